package com.zenneto.zenneto.home

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.api.model.ObtenerVoucherBody
import com.zenneto.zenneto.api.model.Pasajero
import com.zenneto.zenneto.api.model.TemplateBody
import com.zenneto.zenneto.api.model.TemplateSectionItems
import com.zenneto.zenneto.databinding.ActivityHomeBinding
import com.zenneto.zenneto.assist.AtvSelfService
import com.zenneto.zenneto.miassistcard.AtvMiZenneTo
import com.zenneto.zenneto.miassistcard.AtvMiZenneTo.MiZennetoOpcion
import com.zenneto.zenneto.miassistcard.history.AtvHistory
import com.zenneto.zenneto.reimbursement.AtvReintegros
import com.zenneto.zenneto.reimbursement.update.AtvReintegroModificar
import com.zenneto.zenneto.utiles.AppPreferences
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.UrlLauncher
import retrofit2.Call

/**
 * Home of a signed-in customer: the coverage card, the notifications and the profile as sections
 * of a pager, chosen from the bottom navigation. A destination from a push or deep link opens on
 * top of it.
 */
class AtvHome : BaseACActivity(), HomeSectionsView {

    companion object {
        /** Home types, from the template type of the loaded home. */
        const val HOME_COBERTURA = 1
        const val HOME_COBERTURA_FUTURA = 2
        const val HOME_SIN_COBERTURA = 3

        /** Sections, in the order of the pager and the bottom navigation. */
        const val SECCION_COBERTURA = 0
        const val SECCION_NOTIFICACIONES = 1
        const val SECCION_PERFIL = 2

        /**
         * Loads the home of the current customer (ObtenerHomeCallback saves it for the sections to
         * read) and gives its type, or null when no home came back.
         */
        fun loadHomeType(ctx: Context, location: Location?, callback: (homeType: Int?) -> Unit) {
            // A null home or a home without a response entity gives the callback null.
            MyACApiClient.getHome(ctx, AppPreferences.getCurrentIdCu(ctx), AppPreferences.getPushToken(ctx), location) { home, _ ->
                callback(home?.responseEntity?.let { homeTypeOf(it.template) })
            }
        }

        /**
         * Future coverage is checked first, so a template with both in force and future coverage
         * counts as future. A missing template means no coverage.
         */
        private fun homeTypeOf(template: TemplateBody?): Int = when {
            template == null -> HOME_SIN_COBERTURA
            template.vaAtenerCobertura() -> HOME_COBERTURA_FUTURA
            template.tieneCobertura() -> HOME_COBERTURA
            else -> HOME_SIN_COBERTURA
        }

        /** Home on its first section, with no home type (for example as telemed's return). */
        fun buildIntent(ctx: Context): Intent = Intent(ctx, AtvHome::class.java)

        /**
         * A null homeType adds no extra, so onCreate falls back to HOME_COBERTURA.
         */
        fun createIntent(ctx: Context, homeType: Int?): Intent =
            buildIntent(ctx).apply { if (homeType != null) putExtra("HOMETYPE", homeType) }

        /** A push's destination (see MyFirebaseMessagingService), passed on by the splash. */
        fun createIntent(
            ctx: Context, homeType: Int, destination: String, caseId: String?, url: String?,
            urlTitle: String?, reintegroId: Long
        ): Intent = createIntent(ctx, homeType)
            .putExtra("DESTINATION", destination)
            .putExtra("GEMSCASEID", caseId)
            .putExtra("URL", url)
            .putExtra("URLTITLE", urlTitle)
            .putExtra("REINTEGROID", reintegroId)

        /** A deep link to a case of the traveller given by country and national id. */
        fun createCaseIntent(ctx: Context, homeType: Int, country: Int, nationalId: String?, caseId: String?): Intent =
            createIntent(ctx, homeType)
                .putExtra("COUNTRYCODE", country)
                .putExtra("NATIONALID", nationalId)
                .putExtra("GEMSCASEID", caseId)

        /** A deep link's type of assistance, with the reimbursement it is about. */
        fun createAssistanceIntent(ctx: Context, homeType: Int, typeOfAssistance: Int, benefitId: Long?): Intent =
            createIntent(ctx, homeType)
                .putExtra("TYPEOFASSISTANCE", typeOfAssistance)
                .putExtra("REINTEGROID", benefitId ?: 0L)
    }

    private lateinit var binding: ActivityHomeBinding
    private var voucherCall: Call<*>? = null
    private var sectionItems: TemplateSectionItems? = null

    override fun getContainerId() = R.id.fragmentcontainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val titles = listOf(R.string.menudrawer_miassistcard, R.string.menudrawer_notificaciones, R.string.menudrawer_perfil)
        // Each item's id and order equal its pager position. scrollToSection(item.itemId) and
        // menu.getItem(position) depend on this.
        titles.forEachIndexed { i, title -> binding.navigation.menu.add(Menu.NONE, i, i, title) }
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // The pager and the menu share this list, so they always have the same number of
            // sections.
            override fun getItemCount() = titles.size
            override fun createFragment(position: Int): Fragment = when (position) {
                SECCION_NOTIFICACIONES -> NotificacionesFragment.newInstance(false)
                SECCION_PERFIL -> HomeFragment2()
                else -> MiZenneToFragment()
            }
        }
        binding.navigation.setOnItemSelectedListener { item ->
            scrollToSection(item.itemId)
            true
        }
        // Swiping the pager checks the matching navigation item, keeping both in step.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.navigation.menu.getItem(position).isChecked = true
            }
        })

        // On recreation the pager restores its page, and the destination is not opened a second
        // time.
        if (savedInstanceState == null) {
            // A home without coverage opens on the profile; the card is for a coverage in force
            // or to come.
            val homeType = intent.getIntExtra("HOMETYPE", HOME_COBERTURA)
            scrollToSection(if (homeType == HOME_SIN_COBERTURA) SECCION_PERFIL else SECCION_COBERTURA)
            openDestination()
        }
    }

    override fun onDestroy() {
        // Stops a voucher request still in flight once the screen is gone.
        voucherCall?.cancel()
        super.onDestroy()
    }

    /**
     * Opens on top of the home what a push (through the splash, as its foreground path would
     * open it directly) or a deep link's type of assistance or case asks for.
     */
    private fun openDestination() {
        // An absent case id becomes empty, so the caseId.isNotBlank() branch below fails.
        val caseId = intent.getStringExtra("GEMSCASEID") ?: ""
        // 0 when absent, as createAssistanceIntent also sends for no reimbursement.
        val reintegroId = intent.getLongExtra("REINTEGROID", 0L)
        // 0 when absent, which matches no type below.
        val type = intent.getIntExtra("TYPEOFASSISTANCE", 0)
        val destino: Intent? = when (intent.getStringExtra("DESTINATION")) {
            "CASEDETAIL" -> AtvHistory.buildIntentWithCase(this, AtvHistory.HistoryDestination.MISASISTENCIAS, caseId)
            "RB-MISSINGDOCS" -> AtvReintegroModificar.createIntent(this, reintegroId, 7)
            "RB-PAYMENT" -> AtvReintegroModificar.createIntent(this, reintegroId, 8)
            "CLOSETORENEW" -> AtvMiZenneTo.newIntent(this, MiZennetoOpcion.RENOVACION_AUTOMATICA)
            "LANDING" -> intent.getStringExtra("URL")?.let {
                UrlLauncher.createUrlIntent(this, it, intent.getStringExtra("URLTITLE"))
            }
            "WIFICALL" -> {
                // Loading stays visible until checkWifiCall's callback. Nothing is started from
                // here, so the branch gives null.
                setLoading(true)
                checkWifiCall(Pasajero.usuarioActual(this)) { setLoading(false) }
                null
            }
            // Deep-link types: 1, 2 and 4 request medical, baggage or other assistance, 3 a
            // reimbursement, 5 is the renewal, 7 and 8 update a reimbursement's documents or bank
            // account. A case id opens that case.
            else -> when {
                // A type is checked before the case id, so it wins when both are present. An
                // unknown DESTINATION also ends up in these checks.
                type == 1 -> AtvSelfService.newIntent(this, AtvSelfService.AssistWhat.MEDICO)
                type == 2 -> AtvSelfService.newIntent(this, AtvSelfService.AssistWhat.EQUIPAJE)
                type == 4 -> AtvSelfService.newIntent(this, AtvSelfService.AssistWhat.OTROS)
                type == 3 -> AtvReintegros.newIntent(this)
                type == 5 -> AtvMiZenneTo.newIntent(this, MiZennetoOpcion.RENOVACION_AUTOMATICA)
                // The same mode numbers the RB-MISSINGDOCS and RB-PAYMENT pushes use are passed on
                // as they are.
                type == 7 || type == 8 -> AtvReintegroModificar.createIntent(this, reintegroId, type)
                caseId.isNotBlank() -> AtvHistory.buildIntentWithCase(this, AtvHistory.HistoryDestination.MISASISTENCIAS, caseId)
                else -> null
            }
        }
        // Without a destination, the home simply stays on its section.
        if (destino != null) {
            startActivity(destino)
            applyTransition(SlideDirection.ENTRAR_DERECHA)
        }
    }

    /** The account deletion answers RESULT_OK with LOGOUT once the account is gone: the session ends here. */
    private val deleteAccountLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK && result.data?.getBooleanExtra("LOGOUT", false) == true) logoutAndOpenPreApp()
    }

    private fun openOpcion(opcion: MiZennetoOpcion) {
        startActivity(AtvMiZenneTo.newIntent(this, opcion))
        applyTransition(SlideDirection.ENTRAR_DERECHA)
    }

    private fun setLoading(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.loadingLayout.visibility = visibility
        binding.loadingProgress.visibility = visibility
    }

    // region HomeSectionsView
    /** HomeFragment2's close-account button: the account deletion. */
    override fun showEmptyState() {
        deleteAccountLauncher.launch(AtvMiZenneTo.newIntent(this, MiZennetoOpcion.BORRAR_CUENTA))
        applyTransition(SlideDirection.ENTRAR_DERECHA)
    }

    override fun hideEmptyState() {}

    override fun showErrorDialog() {}

    /** A home card (TarjetaHome): its link. */
    override fun showSection(section: TemplateSectionItems) {
        // Kept so getSectionItems gives the last card opened.
        sectionItems = section
        openUrlIntent(section.externalLink, section.title, false)
    }

    override fun showLoading() = setLoading(true)

    /** MiZenneToFragment's Capita certificate buttons. */
    override fun hideLoading() = openOpcion(MiZennetoOpcion.DESCARGAR_CAPITA)

    override fun scrollToSection(position: Int) {
        binding.viewPager.setCurrentItem(position, false)
    }

    override fun refreshSections() {
        binding.viewPager.adapter?.notifyDataSetChanged()
    }

    override fun clearSections() {}

    override fun showRetry() {}

    override fun hideRetry() {}

    /**
     * MiZenneToFragment's conditions: the voucher of the current customer in the language
     * chosen, which goes as the request's UI culture.
     */
    override fun loadSection(type: String, callback: (ObtenerVoucherBody?) -> Unit) {
        // Kept so onDestroy can cancel it. A failed call or one without a response entity gives
        // the callback null.
        voucherCall = MyACApiClient.getVoucher(this, AppPreferences.getCurrentIdCu(this), type) { voucher ->
            callback(voucher?.responseEntity)
        }
    }

    /** HomeFragment2's survey banner: the survey's page. */
    override fun showToast(message: String) = openUrlIntent(message, null, false)

    override fun showOffline() {}

    override fun hideSections() {}

    override fun getSectionItems() = sectionItems

    override fun setRefreshing(refreshing: Boolean, color: Boolean) = setLoading(refreshing)
    // endregion
}
