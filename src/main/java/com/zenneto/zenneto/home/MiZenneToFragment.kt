/*
 * Shows a coverage summary screen built from the saved home response and routes the user to
 * condition documents, an eVoucher request, add-ons and a membership certificate action. onAttach
 * stores the host as HomeSectionsView, onCreateView inflates the binding, and onViewCreated reads
 * the saved home data and hands its coverage to loadAtenderView. That method fills the dates,
 * passenger and voucher text, wires the click listeners, and chooses an activation or renewal
 * message. The general and particular condition buttons ask for a language, request a section
 * through mCallback.loadSection, then open either a PDF or a fallback screen with no conditions.
 * The host must be attached before any listener runs, because mCallback is lateinit.
 */
package com.zenneto.zenneto.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.model.Coverage
import com.zenneto.zenneto.data.MyUtils
import com.zenneto.zenneto.databinding.FragmentMiacBinding
import com.zenneto.zenneto.miassistcard.AtvMiZenneTo
import com.zenneto.zenneto.utiles.AppPreferences
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.ConfigStore
import com.zenneto.zenneto.utiles.DialogHelper
import com.zenneto.zenneto.utiles.PDFActivity
import com.zenneto.zenneto.utiles.UrlLauncher
import com.zenneto.telemedsdk.ConfigCache
import java.util.Calendar
import java.util.Locale

class MiZenneToFragment : BaseACFragment() {
    /**
     * Backing field for the view binding; it stays null until onCreateView assigns it.
     */
    private var _binding: FragmentMiacBinding? = null
    /**
     * Non-null accessor that throws if it is read before onCreateView has set _binding.
     */
    private val binding: FragmentMiacBinding
        get() = _binding!!
    /**
     * The host activity, cast in onAttach; every section load and every hideLoading call goes
     * through it.
     */
    private lateinit var mCallback: HomeSectionsView

    /* MIASSISTCARD FUNCTIONS */
    private fun requestEvoucher() {
        // Logs the analytics event before navigating, so each tap is counted even if the user
        // backs out of the next screen.
        requireBaseActivity().mFirebaseAnalytics.logEvent("EnvioEkitCard", Bundle())
        val intent = AtvMiZenneTo.newIntent(requireBaseActivity(), AtvMiZenneTo.MiZennetoOpcion.ENVIAR_EVOUCHER)
        startActivity(intent)
        requireBaseActivity().applyTransition(BaseACActivity.SlideDirection.ENTRAR_DERECHA)
    }

    /**
     * Starts the general-conditions flow; nothing happens until the language dialog returns a
     * non-blank choice.
     */
    private fun selectGgcc() {
        showLanguageDialog { selectedLanguage ->
            this.binding.miacCargando.visibility = View.VISIBLE
            // Both condition buttons are disabled while the section loads, so a second request
            // cannot start on either button until the callback re-enables them.
            this.binding.btnMiACCondicionesGenerales.isEnabled = false
            this.binding.btnMiACCondicionesParticulares.isEnabled = false
            this.mCallback.loadSection(selectedLanguage) { response ->
                this.binding.miacCargando.visibility = View.GONE
                this.binding.btnMiACCondicionesGenerales.isEnabled = true
                this.binding.btnMiACCondicionesParticulares.isEnabled = true
                // The response can arrive after the fragment has detached; this check prevents
                // startActivity and requireBaseActivity from running without a host.
                if (isAdded) {
                    if (response != null) {
                        val ggccUrl = response.GGCCUrl
                        // A null, empty or missing response and an empty URL all fall back to the
                        // screen without general conditions.
                        if (ggccUrl?.isNotEmpty() == true) {
                            startActivity(PDFActivity.createIntent(requireBaseActivity(), ggccUrl))
                            requireBaseActivity().applyTransition(BaseACActivity.SlideDirection.ENTRAR_DERECHA)
                        } else {
                            openWithoutGeneralConditions()
                        }
                    } else {
                        openWithoutGeneralConditions()
                    }
                }
            }
        }
    }

    /**
     * Same flow as selectGgcc, but it reads GGPPUrl and falls back to the screen without
     * particular conditions.
     */
    private fun selectGgpp() {
        showLanguageDialog { selectedLanguage ->
            this.binding.miacCargando.visibility = View.VISIBLE
            this.binding.btnMiACCondicionesGenerales.isEnabled = false
            this.binding.btnMiACCondicionesParticulares.isEnabled = false
            this.mCallback.loadSection(selectedLanguage) { response ->
                this.binding.miacCargando.visibility = View.GONE
                this.binding.btnMiACCondicionesGenerales.isEnabled = true
                this.binding.btnMiACCondicionesParticulares.isEnabled = true
                if (isAdded) {
                    if (response != null) {
                        val ggppUrl = response.GGPPUrl
                        if (ggppUrl?.isNotEmpty() == true) {
                            startActivity(PDFActivity.createIntent(requireBaseActivity(), ggppUrl))
                            requireBaseActivity().applyTransition(BaseACActivity.SlideDirection.ENTRAR_DERECHA)
                        } else {
                            openWithoutParticularConditions()
                        }
                    } else {
                        openWithoutParticularConditions()
                    }
                }
            }
        }
    }

    /**
     * Fallback target when no general-conditions PDF is available, and the listener target used
     * when there is no coverage at all.
     */
    private fun openWithoutGeneralConditions() {
        val intent = AtvMiZenneTo.newIntent(
            requireBaseActivity(),
            AtvMiZenneTo.MiZennetoOpcion.SINCONDICIONESGEN
        )
        startActivity(intent)
        requireBaseActivity().applyTransition(BaseACActivity.SlideDirection.ENTRAR_DERECHA)
    }

    private fun openWithoutParticularConditions() {
        val intent = AtvMiZenneTo.newIntent(
            requireBaseActivity(),
            AtvMiZenneTo.MiZennetoOpcion.SINCONDICIONESPAR
        )
        startActivity(intent)
        requireBaseActivity().applyTransition(BaseACActivity.SlideDirection.ENTRAR_DERECHA)
    }

    /**
     * Opens the add-ons URL in a custom tab with white styling and a close icon, after logging its
     * analytics event.
     */
    private fun openAddons(url: String) {
        requireBaseActivity().mFirebaseAnalytics.logEvent("MyAcAdquiriAddons", Bundle())
        UrlLauncher.openCustomTab(requireContext(), url, R.color.white, R.drawable.ic_close)
    }

    /**
     * Fills the screen from myCoverage, and vaAtenerCobertura controls whether add-ons and the
     * activation countdown are considered. A null coverage only wires the condition buttons to
     * their no-conditions screens.
     */
    private fun loadAtenderView(myCoverage: Coverage?, vaAtenerCobertura: Boolean) {
        // Every optional section is hidden first, so the branches below only need to reveal what
        // applies.
        this.binding.miacCargando.visibility = View.GONE
        this.binding.renewAutomaticText.visibility = View.GONE
        this.binding.renewAutomaticMessage.visibility = View.GONE
        this.binding.btnMiACDescargarCapita.visibility = View.GONE
        this.binding.btnAddons.visibility = View.GONE
        this.binding.btnMiEVoucher.visibility = View.GONE
        if (myCoverage != null) {
            val socialSurname = myCoverage.socialSurname
            val socialName = myCoverage.socialName
            // The flag is cleared only when both social names are null or empty; a single social
            // name keeps hasSocialName as it was.
            if (socialSurname.isNullOrEmpty() && socialName.isNullOrEmpty()) {
                myCoverage.hasSocialName = false
            }
            val socialNameValue = myCoverage.socialName
            // Writes "" back into the shared Coverage object in place of null social names, so
            // later readers see empty strings.
            myCoverage.socialName = socialNameValue ?: ""
            val socialSurnameValue = myCoverage.socialSurname
            myCoverage.socialSurname = socialSurnameValue ?: ""

            // Formato corto de fecha: quitar los caracteres 6 y 7 y separar con '/'
            val vigFrom =
                MyUtils.formatYYYYMMDDTHHMMSSdatetoDDMMYYYY(myCoverage.validFrom)
            val vigTo =
                MyUtils.formatYYYYMMDDTHHMMSSdatetoDDMMYYYY(myCoverage.validTo)
            // Drops the characters at indices 6 and 7 and turns dashes into slashes, so
            // "12-34-5678" becomes "12/34/78". Shorter or null values are shown unchanged.
            val validFrom = if (vigFrom != null && vigFrom.length > 6) {
                vigFrom.removeRange(6, 8).replace('-', '/')
            } else {
                vigFrom
            }

            val validTo = if (vigTo != null && vigTo.length > 6) {
                vigTo.removeRange(6, 8).replace('-', '/')
            } else {
                vigTo
            }

            //Captura datos personales de coverage
            val vCountry = myCoverage.businessCountryCode
            val producto = myCoverage.productCode
            val cobertura = myCoverage.coverageCode
            val businessName = myCoverage.businessName
            // Voucher line in the order country, coverage code, product code, separated by single
            // spaces.
            val txt = "$vCountry $cobertura $producto"

            val apellido: String?
            val nombre: String?
            if (myCoverage.hasSocialName) {
                // The passenger line reads surname first in both branches.
                apellido = myCoverage.socialSurname
                nombre = myCoverage.socialName
            } else {
                apellido = myCoverage.surname
                nombre = myCoverage.name
            }
            // Passenger text is surname, a space, then name, taken from the social pair or the
            // legal pair.
            val pax = "$apellido $nombre"
            this.binding.tvMiACDatesFrom.text = validFrom
            this.binding.tvMiACDatesExpiration.text = validTo
            this.binding.tvMiACVoucherValue.text = txt
            this.binding.tvMiACPax.text = pax
            this.binding.btnMiACCondicionesGenerales.setOnClickListener { this.selectGgcc() }
            this.binding.myacGeneralesTitle.setOnClickListener { this.selectGgcc() }
            this.binding.myacGeneralesMensaje.setOnClickListener { this.selectGgcc() }
            this.binding.btnMiACCondicionesParticulares.setOnClickListener { this.selectGgpp() }
            this.binding.myacParticularesTitle.setOnClickListener { this.selectGgpp() }
            this.binding.myacParticularesMensaje.setOnClickListener { this.selectGgpp() }
            // A missing config value counts as authorised, so only an explicit false hides the
            // certificate button.
            val autorizadoCAPITA = ConfigStore.getBoolean(context, "CAPITA_MANAGE_CERTIFICATE") ?: true

            if (myCoverage.enableSelfManagementOfMembershipCertificate == true && autorizadoCAPITA) {
                this.binding.btnMiACDescargarCapita.visibility = View.VISIBLE
                // All three certificate views share one action, which asks the host to hide its
                // loading state.
                this.binding.btnMiACDescargarCapita.setOnClickListener { this.mCallback.hideLoading() }
                this.binding.myacCapitaTitle.setOnClickListener { this.mCallback.hideLoading() }
                this.binding.myacCapitaMensaje.setOnClickListener { this.mCallback.hideLoading() }
            } else {
                this.binding.btnMiACDescargarCapita.visibility = View.GONE
            }
            val orgEvoucher = "zenneto"
            // Case-insensitive comparison, so any capitalisation of "zenneto" shows the eVoucher
            // entry. For other businesses it stays hidden from the reset above.
            if (businessName.lowercase(Locale.ROOT) == orgEvoucher) {
                this.binding.btnMiEVoucher.visibility = View.VISIBLE
                this.binding.btnMiEVoucher.setOnClickListener { this.requestEvoucher() }
                this.binding.myacEvoucherTitle.setOnClickListener { this.requestEvoucher() }
                this.binding.myacEvoucherMensaje.setOnClickListener { this.requestEvoucher() }
            }

            val calendar = Calendar.getInstance()
            val txF = ConfigCache.getStringById(requireContext(), R.string.AC_ASISTENCIA_FUTURO_DIAS)
            // Stays 0 unless vaAtenerCobertura is true, so without it the code always goes to the
            // renewal branch below.
            var activacionDistance: Long = 0
            if (vaAtenerCobertura) {
                // Add-ons views are revealed only for a non-null URL; the listeners capture that
                // URL.
                if (myCoverage.addonsUrl != null) {
                    this.binding.btnAddons.visibility = View.VISIBLE
                    this.binding.myacAddonsTitle.setOnClickListener {
                        this.openAddons(myCoverage.addonsUrl)
                    }
                    this.binding.myacAddonsTexto.setOnClickListener {
                        this.openAddons(myCoverage.addonsUrl)
                    }
                    this.binding.btnAddons.setOnClickListener {
                        this.openAddons(myCoverage.addonsUrl)
                    }
                }
                val startDateCovere = MyUtils.formatYYYYMMDDTHHMMSSdatetoCalendar(myCoverage.validFrom)
                // When vaAtenerCobertura is true, validFrom must parse; a null result throws here.
                calendar.time = startDateCovere!!
                val hoy = Calendar.getInstance().time
                val dateStart = calendar.time
                // A positive distance means the coverage has not started yet, and the countdown
                // message is shown instead of renewal details.
                activacionDistance = MyUtils.getTimeDistance(hoy, dateStart)
            }
            if (activacionDistance > 0) {
                this.binding.renewAutomaticMessage.visibility = View.VISIBLE
                // The template's "/s" marks a plural suffix and "XX" marks the count: 1 gives the
                // singular text with "1", while 3 gives "s" appended and "3".
                if (activacionDistance == 1L) {
                    this.binding.renewAutomaticMessageText.text = txF.replace("/s", "")
                        .replace("XX", activacionDistance.toString())
                } else {
                    this.binding.renewAutomaticMessageText.text = txF.replace("/s", "s")
                        .replace("XX", activacionDistance.toString())
                }
            } else {
                val canceledDate =
                    MyUtils.formatYYYYMMDDTHHMMSSdatetoCalendar(myCoverage.subscriptionDateCanceled)
                // The renewal logic runs only when isRenewableRate is true, despite the local
                // name.
                val isCanceled = myCoverage.isRenewableRate
                if (isCanceled) {
                    // A renewable coverage with no cancellation date shows its renewal date in
                    // place of the validity range, whose views are hidden.
                    if (validTo != null && canceledDate == null) {
                        this.binding.renewAutomaticText.visibility = View.VISIBLE
                        val renoDate =
                            MyUtils.formatYYYYMMDDTHHMMSSdatetoCalendar(myCoverage.validTo)
                        calendar.time = renoDate!!
                        // The renewal date is the day after validTo, formatted with '/' and
                        // inserted at "XX".
                        calendar.add(Calendar.DATE, 1)
                        val dateString =
                            MyUtils.datetoDDMMYYYY(
                                calendar,
                                '/'
                            )
                        this.binding.tvMiACFrom.text =
                            ConfigCache.getString2(requireContext(), "AC_MYAC_RENOVACION_FECHA").replace("XX", dateString)
                        this.binding.tvMiACTo.visibility = View.GONE
                        this.binding.tvMiACDatesFrom.visibility = View.GONE
                        this.binding.tvMiACDatesExpiration.visibility = View.GONE
                    }
                    val finishDate =
                        MyUtils.formatYYYYMMDDTHHMMSSdatetoCalendar(myCoverage.validTo)
                    if (finishDate != null) {
                        val dateNow = Calendar.getInstance().time
                        val dateFinish = MyUtils.getTimeDistance(dateNow, finishDate)
                        // The countdown adds one day so that a coverage ending today reads 1.
                        // dateFinish 0 to 59 gives differenceDate 1 to 60, which is the window
                        // where the message appears.
                        val differenceDate = dateFinish + 1
                        if (differenceDate in 1..60) {
                            this.binding.renewAutomaticMessage.visibility = View.VISIBLE
                            // A cancelled subscription shows "ends in" wording and uses dateFinish
                            // for both the number and the plural choice. The renewing case uses
                            // differenceDate for both.
                            if (canceledDate != null) {
                                val tx = ConfigCache.getString2(requireContext(), "AC_RENOVACION_FINALIZA_DIAS")
                                var txUnic = ""
                                if (dateFinish == 1L) {
                                    txUnic = tx.replace("/s", "")
                                } else {
                                    txUnic = tx.replace("/s", "s")
                                }
                                this.binding.renewAutomaticMessageText.text = txUnic
                                    .replace("XX", dateFinish.toString())
                            } else {
                                val tx = ConfigCache.getString2(requireContext(), "AC_RENOVACION_RENUEVA_DIAS")
                                var txd = ""
                                if (differenceDate == 1L) {
                                    txd = tx.replace("/s", "")
                                } else {
                                    txd = tx.replace("/s", "s")
                                }
                                this.binding.renewAutomaticMessageText.text = txd
                                    .replace("XX", differenceDate.toString())
                            }
                        }
                    }
                }
            }
        } else {
            // With no coverage, each condition entry point opens its no-conditions screen directly
            // and skips the language dialog.
            this.binding.btnMiACCondicionesGenerales.setOnClickListener { this.openWithoutGeneralConditions() }
            this.binding.myacGeneralesTitle.setOnClickListener { this.openWithoutGeneralConditions() }
            this.binding.myacGeneralesMensaje.setOnClickListener { this.openWithoutGeneralConditions() }
            this.binding.btnMiACCondicionesParticulares.setOnClickListener { this.openWithoutParticularConditions() }
            this.binding.myacParticularesTitle.setOnClickListener { this.openWithoutParticularConditions() }
            this.binding.myacParticularesMensaje.setOnClickListener { this.openWithoutParticularConditions() }
        }
    }

    /**
     * Wraps the helper dialog; blank selections are ignored, and a null dialog means nothing is
     * shown and onSelected never runs.
     */
    private fun showLanguageDialog(onSelected: (selectedLanguage: String) -> Unit) {
        val dialog = DialogHelper.createLanguageDialog(requireContext()) {
            if (it.isBlank()) {
                return@createLanguageDialog
            }
            onSelected(it)
        }
        dialog?.show()
    }

    // FRAGMENT LIFECYCLE
    override fun onAttach(context: Context) {
        // Throws ClassCastException if the host does not implement HomeSectionsView. It is set
        // before super.onAttach so the callback exists for the rest of the lifecycle.
        this.mCallback = context as HomeSectionsView
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this._binding = FragmentMiacBinding.inflate(inflater, container, false)
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Upper-cases the layout's initial label; the renewal branch in loadAtenderView may later
        // replace this text.
        val rvigente = this.binding.tvMiACFrom.text.toString().uppercase(Locale.ROOT)
        this.binding.tvMiACFrom.text = rvigente

        /*
         * ATENDER COBERTURA
         * */
        val saved = AppPreferences.getSavedHome(context)
        val resp = saved?.responseEntity

        // Missing saved data, response or template all count as not attending the coverage.
        val vaCobertura = resp?.template?.vaAtenerCobertura() ?: false
        val coverage: Coverage? = resp?.coverage

        // A null coverage is passed through on purpose; loadAtenderView then wires only the
        // no-conditions screens.
        loadAtenderView(coverage, vaCobertura)
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameMiZenneTo)
    }

    override fun getActivityTitle(): String {
        return getString(R.string.menudrawer_miassistcard)
    }

}
