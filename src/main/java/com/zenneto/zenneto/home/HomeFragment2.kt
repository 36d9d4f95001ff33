/*
 * Builds the profile tab from the customer data cached in AppPreferences: name, photo or initials
 * avatar, optional change-password and renewal cards, a survey banner and the app version.
 * onViewCreated sets the static parts and every click handler; onResume, which runs after it,
 * refreshes name, avatar and survey banner on every return. Most cards start AtvMiZenneTo with a
 * chosen option, while auto-renewal and history use result launchers that can make the host scroll
 * to section 0. The host, captured as callback in onAttach, also handles survey toasts and
 * sign-out. The overflow menu's logout item calls the API before logging out.
 */
package com.zenneto.zenneto.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.api.model.ObtenerHomeBody
import com.zenneto.zenneto.api.model.Pasajero
import com.zenneto.zenneto.data.MyUrls
import com.zenneto.zenneto.databinding.FragmentHomePerfilBinding
import com.zenneto.zenneto.miassistcard.AtvMiZenneTo
import com.zenneto.zenneto.miassistcard.history.AtvHistory
import com.zenneto.zenneto.utiles.AppPreferences
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.ButtonStyler
import com.zenneto.telemedsdk.utils.loadImageSimple

internal class HomeFragment2 : BaseACFragment() {
    /**
     * Host-provided handler for scrolling to a home section, showing toasts and the empty state.
     * It is assigned in onAttach, so using it before attachment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback: HomeSectionsView
    override fun onAttach(context: Context) {
        super.onAttach(context)
        //Si el context no implementa HomeSectionsView lanza una excepción
        //para que el context se asegure de implementar la interfaz
        callback = context as HomeSectionsView
    }

    override fun isLightStatusBar(): Boolean = false

    //region Variables
    private val miZenneToLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            handleMiZenneToResult(it)
        }

    private val historyLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleHomeResult(result)
        }

    private var binding: FragmentHomePerfilBinding? = null

    /**
     * Any RESULT_OK from AtvMiZenneTo scrolls the host to section 0; the returned data is not
     * read.
     */
    private fun handleMiZenneToResult(
        result: androidx.activity.result.ActivityResult,
    ) {
        if (result.resultCode == Activity.RESULT_OK) callback.scrollToSection(0)
    }

    /**
     * Draws the initials as black bold Roboto text at the texto_muygrande size on an
     * ac_button_secundary background, using ButtonStyler's step builder. onViewCreated uses it as
     * the placeholder while the profile photo loads.
     */
    private fun createInitialsDrawable(initials: String): Drawable {
        val textSizePx = resources.getDimensionPixelSize(R.dimen.texto_muygrande)

        val roboto = Typeface.create("Roboto", Typeface.NORMAL)

        return ButtonStyler.createTextStep().toOptionsStep()
            .setTextColor(Color.BLACK)
            .setFont(roboto)
            .setFontSize(textSizePx)
            .bold()
            .toTextStep()
            .build(
                initials,
                ContextCompat.getColor(requireContext(), R.color.ac_button_secundary)
            )

    }


    /**
     * Throws NullPointerException if used before onCreateView has set binding.
     */
    private fun getBinding(): FragmentHomePerfilBinding {
        return binding!!
    }


    /**
     * Scrolls home only when history returns RESULT_OK with GO-HOME set to true. A missing intent
     * or a missing extra counts as false, so RESULT_OK alone does nothing.
     */
    private fun handleHomeResult(result: ActivityResult) {
        val goHome = result.data?.getBooleanExtra("GO-HOME", false) ?: false
        if (result.resultCode == Activity.RESULT_OK && goHome) {
            callback.scrollToSection(0)
        }
    }

    /**
     * Both survey handlers pass the survey URL to the host's showToast. They are attached only
     * when onResume found a non-blank URL, and they use the home object captured at that time.
     */
    private fun openSurveyBanner(
        home: ObtenerHomeBody,
        v: View,
    ) {
        callback.showToast(home.generalSurveyUrl!!)
    }

    private fun openSurveyButton(
        home: ObtenerHomeBody,
        v: View,
    ) {
        callback.showToast(home.generalSurveyUrl!!)
    }

    /**
     * Hides the banner at once, then clears generalSurveyUrl in the cached home and saves it back,
     * so the next onResume finds no URL and keeps the banner hidden. If nothing is cached, only
     * the view is hidden.
     */
    private fun dismissSurveyBanner(
        v: View,
    ) {
        // Ocultar banner en UI
        getBinding().perfilSurveyLayout.visibility = View.GONE
        val appPrefs = AppPreferences
        val saved = appPrefs.getSavedHome(requireContext())
        if (saved != null && saved.responseEntity != null) {
            saved.responseEntity.generalSurveyUrl = null
            appPrefs.saveHome(requireContext(), saved)
        }
    }

    /**
     * Opens the privacy-policy URL and title from string resources through the base activity, with
     * false as the third argument.
     */
    private fun openPrivacyPolicy(v: View) {

        requireBaseActivity().openUrlIntent(
            getString(R.string.AC_WEB_POLITICAS_PRIVACIDAD),
            getString(R.string.AC_POLITICAS_PRIVACIDAD_TITULO),
            false
        )
    }

    /**
     * Starts AtvMiZenneTo on the change-password option without awaiting a result, then has the
     * base activity apply the ENTRAR_DERECHA slide. openEditProfile, openViewProfile and
     * openGroupTrip follow the same pattern with other options.
     */
    private fun openChangePassword(v: View) {
        startActivity(
            AtvMiZenneTo.newIntent(
                requireContext(),
                AtvMiZenneTo.MiZennetoOpcion.CAMBIAR_CONTRASENIA
            )
        )
        requireBaseActivity().applyTransition(BaseACActivity.SlideDirection.ENTRAR_DERECHA)
    }

    private fun openEditProfile(v: View) {
        startActivity(
            AtvMiZenneTo.newIntent(
                requireContext(),
                AtvMiZenneTo.MiZennetoOpcion.PERFIL_EDITAR
            )
        )
        requireBaseActivity().applyTransition(BaseACActivity.SlideDirection.ENTRAR_DERECHA)
    }

    /**
     * The account-closing button only hands control to the host's empty state; the logout request
     * itself is made from the overflow menu.
     */
    private fun onSignOut(v: View) {
        callback.showEmptyState()
    }

    private fun openViewProfile(v: View) {
        startActivity(
            AtvMiZenneTo.newIntent(
                requireContext(),
                AtvMiZenneTo.MiZennetoOpcion.PERFIL_VER
            )
        )
        requireBaseActivity().applyTransition(BaseACActivity.SlideDirection.ENTRAR_DERECHA)
    }

    private fun openAutoRenewal(v: View) {
        // Goes through the launcher instead of startActivity so handleMiZenneToResult receives
        // the result. The animation is passed as launch options.
        miZenneToLauncher.launch(
            AtvMiZenneTo.newIntent(
                requireContext(),
                AtvMiZenneTo.MiZennetoOpcion.RENOVACION_AUTOMATICA
            ),
            ActivityOptionsCompat.makeCustomAnimation(
                requireBaseActivity(),
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )
        )
    }

    private fun openGroupTrip(v: View) {
        startActivity(
            AtvMiZenneTo.newIntent(
                requireContext(),
                AtvMiZenneTo.MiZennetoOpcion.GRUPODEVIAJE
            )
        )
        requireBaseActivity().applyTransition(BaseACActivity.SlideDirection.ENTRAR_DERECHA)
    }

    /**
     * Uses historyLauncher so handleHomeResult can act on the GO-HOME extra, passing the same
     * slide animations as launch options.
     */
    private fun openHistory(v: View) {
        historyLauncher.launch(
            AtvHistory.buildIntent(
                requireContext(),
                AtvHistory.HistoryDestination.MIHISTORIAL
            ),
            ActivityOptionsCompat.makeCustomAnimation(
                requireBaseActivity(),
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )
        )
    }

    /**
     * Builds the overflow popup once, from onViewCreated, and makes the anchor view show it on
     * each click, so item styling and the listener are set a single time.
     */
    private fun showOverflowMenu(view: View) {
        val popupMenu = PopupMenu(requireContext(), view)
        popupMenu.menuInflater.inflate(R.menu.menu_exit_my_account, popupMenu.menu)

        // Fuerza a mostrar los íconos del menú mediante reflexión
        try {
            // The reflection looks for PopupMenu's declared mPopup field, reads the helper object
            // it holds and invokes that object's public setForceShowIcon(boolean) with true. If
            // the field is absent or anything throws, the stack trace is printed and the menu
            // still works without forced icons.
            val fields = popupMenu.javaClass.declaredFields

            for (field in fields) {
                if ("mPopup" == field.name) {
                    field.isAccessible = true
                    val menuPopupHelper = field[popupMenu]
                    val classPopupHelper = Class.forName(menuPopupHelper.javaClass.name)
                    val setForceIcons = classPopupHelper.getMethod(
                        "setForceShowIcon",
                        Boolean::class.javaPrimitiveType
                    )
                    setForceIcons.invoke(menuPopupHelper, true)
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val color = ContextCompat.getColor(requireContext(), R.color.ac2021_blue)

        // Each title is replaced by a SpannableString coloured ac2021_blue over its full length;
        // for example, a 6-character title gets the span from 0 to 6.
        for (i in 0 until popupMenu.menu.size()) {
            val item = popupMenu.menu.getItem(i)
            val s = SpannableString(item.title)
            s.setSpan(ForegroundColorSpan(color), 0, s.length, 0)
            item.title = s
        }

        popupMenu.setOnMenuItemClickListener { item: MenuItem? ->
            this.onExitMenuItemClick(
                item
            )
        }

        view.setOnClickListener { v: View -> this.showMenu(popupMenu, v) }
    }

    /**
     * Only menu_item_1 is handled. It disables the four account buttons and shows the loading view
     * so nothing else can be tapped during the request, then calls subscribeNotifications for the
     * current passenger's id with an empty string. Returning true marks the click as consumed;
     * other ids return false.
     */
    private fun onExitMenuItemClick(item: MenuItem?): Boolean {
        // Manejar clicks de acuerdo al id del item seleccionado
        return when (item!!.getItemId()) {
            R.id.menu_item_1 -> {
                getBinding().homeperfilBtnMisDatos.isEnabled = false
                getBinding().homeperfilBtnGrupoDeViaje.isEnabled = false
                getBinding().homeperfilBtnMisHistorial.isEnabled = false
                getBinding().homeperfilBtnCerrarCuenta.isEnabled = false
                getBinding().homeperfilLoading.visibility = View.VISIBLE
                val id = Pasajero.CREATOR.usuarioActual(requireContext()).id
                MyACApiClient.subscribeNotifications(
                    context,
                    id,
                    "",
                ) { result: Boolean, errorCode: Int ->
                    this.onLogoutResponse(
                        result,
                        errorCode,
                    )
                }
                true
            }

            else -> false
        }
    }

    /**
     * Logs out whatever result and errorCode hold. It uses the base activity's logoutAndOpenPreApp
     * when that is available and otherwise finishes a plain host activity; with no activity
     * attached nothing happens.
     */
    private fun onLogoutResponse(result: Boolean, errorCode: Int) {
        if (getBaseActivity() != null) {
            getBaseActivity()!!.logoutAndOpenPreApp()
        } else if (activity != null) {
            requireActivity().finish()
        }
    }

    private fun showMenu(popupMenu: PopupMenu, view: View?) {
        popupMenu.show()
    }

    //endregion
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        binding = FragmentHomePerfilBinding.inflate(inflater, container, false)

        return getBinding().getRoot()
    }

    /**
     * Rereads the cache on every resume so any update to the cached home since the last visit is
     * shown. With no cached home or response entity it returns early and leaves the views as they
     * were. A null picture URL gets the same initials drawable that createInitialsDrawable builds.
     */
    override fun onResume() {
        super.onResume()

        val appPrefs = AppPreferences
        val saved = appPrefs.getSavedHome(context) ?: return
        val home = saved.responseEntity ?: return
        val customer = home.customer
        if (customer != null) {
            getBinding().homeperfilTvNombrePerfil.text = customer.fullName
            if (customer.profilePictureUrl == null) {
                val textSizePx = resources.getDimensionPixelSize(R.dimen.texto_muygrande)

                val roboto = Typeface.create("Roboto", Typeface.NORMAL)

                val d = ButtonStyler.createTextStep().toOptionsStep()
                    .setTextColor(Color.BLACK)
                    .setFont(roboto)
                    .setFontSize(textSizePx)
                    .bold()
                    .toTextStep()
                    .build(
                        customer.initials,
                        ContextCompat.getColor(requireContext(), R.color.ac_button_secundary)
                    )
                getBinding().homeperfilFotoPerfil.setImageDrawable(d)
            }
        }

        // --- Banner de encuesta (home superior) ---
        val surveyUrl = home.generalSurveyUrl
        // Blank strings count as no survey; for example, "  " hides the banner just like null.
        if (surveyUrl != null && surveyUrl.isNotBlank()) {
            getBinding().perfilSurveyLayout.visibility = View.VISIBLE
            getBinding().perfilSurveyLayout.setOnClickListener { v ->
                openSurveyBanner(home, v)
            }
            getBinding().perfilSurveyTitle.setOnClickListener { v ->
                openSurveyButton(home, v)
            }
            getBinding().perfilSurveyBtnClose.setOnClickListener { v ->
                dismissSurveyBanner(v)
            }

        } else {
            getBinding().perfilSurveyLayout.visibility = View.GONE
        }
    }

    /**
     * Hides the change-password button and the renewal card first and reveals each only when its
     * condition holds, so missing data leaves them hidden. Example: hasPortalUser null or false,
     * or a blank portal email, keeps change password hidden, while coverage with isRenewableRate
     * true shows the renewal card.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var profilePicUrl: String? = null
        val appPrefs = AppPreferences
        val saved = appPrefs.getSavedHome(context)
        if (saved != null) {
            val home = saved.responseEntity
            if (home != null) {

                getBinding().frgHomePerfilBtnChangePass.visibility = View.GONE
                getBinding().homeperfilCardRenovacion.visibility = View.GONE
                val customer = home.customer
                if (customer != null) {
                    val roundDrawable: Drawable? = this.createInitialsDrawable(customer.initials)
                    // A remote photo is loaded with the initials drawable as placeholder; without
                    // a URL, onResume sets the avatar instead.
                    if (customer.profilePictureUrl != null) {
                        profilePicUrl = customer.profilePictureUrl
                        val fotoPerfilTarget = getBinding().homeperfilFotoPerfil
                        fotoPerfilTarget.loadImageSimple(profilePicUrl, placeholderDrawable = roundDrawable)
                    }
                    if (customer.hasPortalUser == true) {
                        if (customer.portalUserEmail != null && !customer.portalUserEmail!!.isBlank()) {
                            getBinding().frgHomePerfilBtnChangePass.visibility = View.VISIBLE
                        }
                    }
                }
                val subscription = home.coverage
                if (subscription != null && subscription.isRenewableRate) {
                    getBinding().homeperfilCardRenovacion.visibility = View.VISIBLE
                }
            }
        }
        // The loading view starts hidden; only the logout menu item shows it.
        getBinding().homeperfilLoading.visibility = View.GONE
        getBinding().homeperfilCardMisDatos.setOnClickListener { v1 -> this.openViewProfile(v1) }
        getBinding().homeperfilCardRenovacion.setOnClickListener { v1 -> this.openAutoRenewal(v1) }
        getBinding().homeperfilCardGrupoViaje.setOnClickListener { v1 -> this.openGroupTrip(v1) }
        getBinding().homeperfilCardMiHistorial.setOnClickListener { v1 -> this.openHistory(v1) }
        // The version text is the settings_version format filled with MyUrls.getAppVersionLabel.
        getBinding().homeperfilTvVersion.text = getString(
            R.string.settings_version,
            MyUrls.getAppVersionLabel(requireContext())
        )
        getBinding().tvProfileWebviewPolicies.setOnClickListener { v1 ->
            this.openPrivacyPolicy(
                v1
            )
        }
        getBinding().frgHomePerfilBtnChangePass.setOnClickListener { v1 -> this.openChangePassword(v1) }
        getBinding().frghomePerfilBtnEditarPerfil.setOnClickListener { v1 -> this.openEditProfile(v1) }
        getBinding().homeperfilBtnCerrarCuenta.setOnClickListener { v1 -> this.onSignOut(v1) }
        showOverflowMenu(getBinding().buttonMenu)
        // Starts hidden because onResume, which runs after this, sets the banner's visibility from
        // the cached survey URL.
        getBinding().perfilSurveyLayout.visibility = View.GONE
    }

    /**
     * Reports the same screen-name resource as ChangePasswordFragment.
     */
    override fun getScreenName(): String? = getString(R.string.screenNameHome)

    companion object
}
