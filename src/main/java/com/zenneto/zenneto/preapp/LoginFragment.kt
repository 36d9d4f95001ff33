/*
 * Shows the login screen as a Compose UI inside a fragment and passes every button press to the
 * host activity through the ReimbursementTypeView interface. onAttach stores the host as
 * mCallback. onCreateView builds a ComposeView whose content reads a config flag and two texts,
 * then draws ScreenCompose. Each Google, Facebook, Portal or Register press clears one shared
 * remembered flag that disables the Google, Facebook and Portal buttons, may turn on that button's
 * own spinner, and hands the host a Boolean callback. The matching result method sets the flag
 * back and, on every path except Google, shows an error toast when the host reports false.
 */
package com.zenneto.zenneto.preapp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.zenneto.zenneto.R
import com.zenneto.zenneto.miassistcard.clienteunico.ReimbursementTypeView
import com.zenneto.zenneto.utiles.ConfigStore
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.ui.Styles
import com.zenneto.telemedsdk.ConfigCache

/**
 * Hosts the login UI and holds no login logic of its own. All authentication work is left to the
 * host activity reached through mCallback.
 */
class LoginFragment: BaseACFragment() {

    companion object {
        /**
         * Takes no arguments, so the fragment carries no Bundle state of its own.
         */
        fun newInstance() = LoginFragment()
    }

    /**
     * Supplies the screen name for the BaseACFragment hook from a string resource, so the name
     * follows the app's localisation.
     */
    override fun getScreenName(): String = getString(R.string.screenNameLogIn)

    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView. Every click handler
     * therefore finds it initialised. Any read before attachment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCallback: ReimbursementTypeView

    @Composable
    private fun LoginCompose(){
        // ConfigStore.getBoolean can yield null. The elvis operator turns an absent or unset flag
        // into true, so the Facebook button is shown unless the config explicitly says false.
        val isLoginFacebookOn = ConfigStore.getBoolean(requireContext(), "LOGIN_FACEBOOK_IS_ON") ?: true
        // The title and subtitle are looked up through ConfigCache by resource id rather than read
        // with stringResource, so the displayed text comes from whatever ConfigCache returns for
        // that id.
        val loginTitulo = ConfigCache.getStringById(requireContext(), R.string.AC_LOGIN_INICIO_SESION_TITULO)
        val loginSubtitulo = ConfigCache.getStringById(requireContext(), R.string.AC_LOGIN_SUBTITULO)
        // These values are read on every composition of LoginCompose and passed down as plain
        // parameters. ScreenCompose itself never touches the config.
        ScreenCompose(isLoginFacebookOn, loginTitulo, loginSubtitulo)
    }

    /**
     * This is called during composition as the loaderLocal argument. Reading .value there
     * subscribes the composition to the state, so a later write from a click or result recomposes
     * the button with the new spinner state.
     */
    private fun loadingState(isLoading: MutableState<Boolean>) = isLoading.value

    private fun changeLoadingState(isLoading: MutableState<Boolean>, variable: Boolean) {
        isLoading.value = variable
    }

    private fun onLoadingGoogleClick(isGoogleLoading: MutableState<Boolean>,
                                     isLoading: MutableState<Boolean>)
    {
        // The lock is applied before the host is called. If loginWithGoogle runs its callback
        // synchronously, onLoadingGoogleResult happens after these writes and leaves the buttons
        // enabled. In the reverse order the lock would land after the reset and remain in place.
        changeGoogleLoadingState(isGoogleLoading, false)
        changeLoadingState(isLoading, true)
        // The callback is the only place that re-enables the buttons and clears the spinner. If
        // loginWithGoogle never invokes it, the screen stays locked until the view is recreated.
        mCallback.loginWithGoogle { isLoadingResult: Boolean ->
            onLoadingGoogleResult(isGoogleLoading, isLoading, isLoadingResult) }
    }

    /**
     * isLoadingResult is not consulted here. Whether the host reports true or false, the Google
     * path only re-enables the buttons and clears the spinner, with no toast.
     */
    private fun onLoadingGoogleResult(isGoogleLoading: MutableState<Boolean>,
                                      isLoading: MutableState<Boolean>,
                                      isLoadingResult: Boolean)
    {
        // Setting the shared flag to true re-enables the Google, Facebook and Portal buttons
        // together, because all three read the same state for enabled.
        changeGoogleLoadingState(isGoogleLoading, true)
        changeLoadingState(isLoading, false)
    }

    /**
     * Like loadingState, this reads the state during composition, so toggling isLoadingFacebook
     * recomposes only what depends on it.
     */
    private fun loadingFacebookState(isLoading: MutableState<Boolean>): Boolean {
        return isLoading.value
    }

    private fun changeFacebookLoadingState(isLoading: MutableState<Boolean>,
                                           isLoadingFacebook: Boolean)
    {
        isLoading.value = isLoadingFacebook
    }

    private fun onLoadingFacebookClick(isGoogleLoading: MutableState<Boolean>,
                                       isLoading: MutableState<Boolean>)
    {
        // The order matches the Google path: lock and spinner first, then the host call. A
        // synchronous callback still ends in the unlocked state.
        changeGoogleLoadingState(isGoogleLoading, false)
        changeFacebookLoadingState(isLoading, true)
        // The fragment is passed along as CtxClass. The result method uses it only to reach the
        // private showErrorToast.
        mCallback.loginWithFacebook { isLoadingFacebookResult: Boolean ->
            onLoadingFacebookResult(this@LoginFragment, isGoogleLoading, isLoading,
                isLoadingFacebookResult)
        }
    }

    private fun onLoadingFacebookResult(CtxClass: LoginFragment,
                                        isGoogleLoading: MutableState<Boolean>,
                                        isLoading: MutableState<Boolean>,
                                        isLoadingResult: Boolean)
    {
        changeGoogleLoadingState(isGoogleLoading, true)
        changeFacebookLoadingState(isLoading, false)
        // For example, if the host calls back with false, the buttons become enabled, the Facebook
        // spinner stops, and then the toast appears. With true, only the first two steps happen.
        if (!isLoadingResult) {
            CtxClass.showErrorToast(R.string.dialog_loading_toast_error)
        }
    }

    /**
     * Reads the Portal spinner state inside composition, so writes from onLoadingPortalClick and
     * onLoadingPortalResult recompose the Portal button.
     */
    private fun loadingPortalState(isLoading: MutableState<Boolean>): Boolean {
        return isLoading.value
    }

    private fun changeLoadingPortalState(isLoading: MutableState<Boolean>, isLoadingPortal: Boolean) {
        isLoading.value = isLoadingPortal
    }

    private fun onLoadingPortalClick(isGoogleLoading: MutableState<Boolean>,
                                     isLoading: MutableState<Boolean>)
    {
        // Portal uses the same lock-then-call order as the other login paths. A synchronous reply
        // from openPortalLogin therefore leaves the screen unlocked.
        changeGoogleLoadingState(isGoogleLoading, false)
        changeLoadingPortalState(isLoading, true)
        mCallback.openPortalLogin { isLoadingPortalResult: Boolean ->
            onLoadingPortalResult(this@LoginFragment, isGoogleLoading, isLoading,
                isLoadingPortalResult)
        }
    }

    /**
     * Mirrors onLoadingFacebookResult. It unlocks, stops the Portal spinner, and toasts only when
     * the host passes false.
     */
    private fun onLoadingPortalResult(CtxClass: LoginFragment, isGoogleLoading: MutableState<Boolean>,
                                      isLoading: MutableState<Boolean>,
                                      isLoadingResult: Boolean)
    {
        changeGoogleLoadingState(isGoogleLoading, true)
        changeLoadingPortalState(isLoading, false)
        if (!isLoadingResult) {
            CtxClass.showErrorToast(R.string.dialog_loading_toast_error)
        }
    }

    private fun onRegisterClick(CtxClass: LoginFragment,
                                isGoogleLoading: MutableState<Boolean>){
        // Registering has no spinner of its own. It only locks the shared button state until
        // openRegister reports back.
        changeGoogleLoadingState(isGoogleLoading, false)
        // The lambda captures the same isGoogleLoading instance that ScreenCompose remembered, so
        // the result writes back into the state that the buttons read.
        mCallback.openRegister { isLoadingResult: Boolean ->
            onRegisterResult(CtxClass,isGoogleLoading, isLoadingResult)
        }
    }

    /**
     * Only the shared flag is reset here, because the register flow never set a spinner.
     */
    private fun onRegisterResult(CtxClass: LoginFragment,
                                 isGoogleLoading: MutableState<Boolean>,
                                 isLoadingResult: Boolean){
        changeGoogleLoadingState(isGoogleLoading, true)
        // A false result from openRegister shows the same generic error toast used by the Facebook
        // and Portal flows.
        if (!isLoadingResult){
            CtxClass.showErrorToast(R.string.dialog_loading_toast_error)
        }
    }

    /**
     * The CtxClass parameter is not used. Privacy only forwards to openPrivacyPolicy on the host.
     */
    private fun onPrivacyClick(CtxClass: LoginFragment){
        mCallback.openPrivacyPolicy()
    }

    /**
     * The CtxClass parameter is not used. Support only forwards to openSupport on the host.
     */
    private fun onSupportClick(CtxClass: LoginFragment){
        mCallback.openSupport()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun ScreenCompose(usaFacebook: Boolean, loginTitulo: String, loginSubtitulo: String) {
        // Despite its name, this state is the shared enable flag for the Google, Facebook and
        // Portal buttons, starting at true. remember keeps it across recompositions. It is lost
        // when the composition is disposed, which resets the screen to unlocked.
        val isGoogleLoading = remember { mutableStateOf(true) }

        Box(
            contentAlignment = Alignment.TopCenter,
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.white))
                .semantics {
                    // Lets test tags set inside this tree appear as resource IDs to UI Automator
                    // based tests.
                    testTagsAsResourceId = true
                },
        ) {
            // The Column wraps its content, and the surrounding Box places it at the top centre of
            // the white full-screen background.
            Column(
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                //Image hacen referencia a las imagenes y su tamano
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.login_margin_imagen_top))) //Espaciado
                // The painter is held in a local variable because its intrinsicSize is needed
                // below to compute the aspect ratio.
                val logo = painterResource(id = R.drawable.ac_logo_login)
                // The ratio is the drawable's intrinsic width divided by its height. A 300 by 100
                // drawable gives 3.0. ContentScale.FillBounds then stretches the image to the
                // resulting box.
                Image(
                    painter = logo,
                    contentDescription = stringResource(R.string.app_name),
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.login_size_imagen))
                        .fillMaxWidth()
                        .aspectRatio(logo.intrinsicSize.width /
                                     logo.intrinsicSize.height),
                    contentScale = ContentScale.FillBounds,
                )

                //--------------------- Titulo Login y subtitulo ----------------------------//
                Styles.TextAC(
                    modifier = Modifier.fillMaxWidth(),
                    text = loginTitulo,
                    colorTextoID = R.color.black,
                    textSizeID = R.dimen.textSizeBig,
                    textAlign = TextAlign.Center,
                    contentDescription = "LoginTituloId"
                )
                Styles.TextAC(
                    modifier = Modifier
                        .padding(
                            start = 30.dp,
                            top = dimensionResource(R.dimen.interlineado),
                            end = 30.dp,
                            bottom = 0.dp
                        )
                        .fillMaxWidth(),

                    text = loginSubtitulo,
                    colorTextoID = R.color.black,
                    textSizeID = R.dimen.texto_normal,
                    textAlign = TextAlign.Center,
                    contentDescription = "LoginSubtituloId"
                )

                //---------------------Boton Google ----------------------------//
                val isLoading = remember { mutableStateOf(false) }
                // enabled follows the shared lock, while loaderLocal follows only this button's
                // own spinner state. While Facebook or Portal is pending, the Google button is
                // disabled without showing a spinner.
                Styles.LoadingIconButtonAC(
                    //Modifier hacen referencia a las lineas y valores del diseno
                    modifier = Modifier
                        .padding(
                            start = 30.dp,
                            top = dimensionResource(R.dimen.interlineado),
                            end = 30.dp,
                            bottom = 0.dp
                        ),
                    iconID = R.drawable.icon_google,
                    textoID = R.string.AC_LOGIN_BOTON_GOOGLE,
                    onBtnClick = {
                        onLoadingGoogleClick(
                            isGoogleLoading = isGoogleLoading,
                            isLoading = isLoading)
                    },
                    colorFondoID = R.color.white,
                    colorTextoID = R.color.black,
                    enabled = isGoogleLoading.value,
                    loaderLocal = loadingState(isLoading),
                    contentDescription = "LoginButtonGoogleId"
                )

                //---------------------Boton Facebook ----------------------------//
                val isLoadingFacebook = remember { mutableStateOf(false) }
                // isLoadingFacebook is remembered before this check on every composition. Its
                // state is therefore kept whether the button is shown or not, and usaFacebook only
                // decides whether the button is drawn.
                if (usaFacebook) {
                    // When shown, this button is locked by the same shared flag as Google and
                    // Portal. A pending Facebook login disables the other two buttons.
                    Styles.LoadingIconButtonAC(
                        //Modifier hacen referencia a las lineas y valores del diseno
                        modifier = Modifier
                            .padding(
                                start = 30.dp,
                                top = dimensionResource(R.dimen.interlineado),
                                end = 30.dp,
                                bottom = 0.dp
                            ),
                        iconID = R.drawable.icon_facebook,
                        textoID = R.string.AC_LOGIN_BOTON_FACEBOOK,
                        onBtnClick = {
                            onLoadingFacebookClick(isGoogleLoading, isLoadingFacebook)
                        },
                        colorFondoID = R.color.white,
                        colorTextoID = R.color.black,
                        enabled = isGoogleLoading.value,
                        loaderLocal = loadingFacebookState(isLoadingFacebook),
                        contentDescription = "LoginButtonFacebookId"
                    )
                }

                //---------------------Imagen con separacion ----------------------------//
                Image(
                    painter = painterResource(R.drawable.barra_separadora),
                    contentDescription = stringResource(R.string.app_name),
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 30.dp,
                            vertical = 5.dp
                        )
                )

                //---------------------Boton Portal ----------------------------//
                val isLoadingPortal = remember { mutableStateOf(false) }
                // The text and border share one colour, so the Portal button only shows it is
                // disabled through its dimming and spinner.
                Styles.LoadingButtonAC(
                    //Modifier hacen referencia a las lineas y valores del diseno
                    modifier = Modifier
                        .padding(
                            start = 30.dp,
                            top = dimensionResource(R.dimen.interlineado),
                            end = 30.dp,
                            bottom = dimensionResource(R.dimen.interlineado)
                        ),
                    textoID = R.string.AC_LOGIN_BOTON_PORTAL_B ,
                    onBtnClick = { onLoadingPortalClick(
                        isGoogleLoading = isGoogleLoading,
                        isLoading = isLoadingPortal)
                    },
                    colorFondoID = R.color.white,
                    colorTextoID = R.color.ac_primary,
                    colorBorderID = R.color.ac_primary,
                    textSizeID = R.dimen.texto_extrachico,
                    enabled = isGoogleLoading.value,
                    loaderLocal = loadingPortalState(isLoadingPortal),
                    contentDescription = "LoginButtonPortalId"
                )

                //---------------------Boton registrarse ----------------------------//
                Styles.TextButtonAC(
                    //Modifier hacen referencia a las lineas y valores del diseno
                    textoID = R.string.AC_LOGIN_BOTON_REGISTRARSE,
                    modifier = Modifier
                        .padding(
                            start = 10.dp,
                            top = dimensionResource(R.dimen.dobleinterlineado),
                            end = 10.dp,
                            bottom = dimensionResource(R.dimen.dobleinterlineado)
                        ),
                    colorFondoID = R.color.ac_edittext_enabled,
                    colorTextoID = R.color.white,
                    textSizeID = R.dimen.texto_normal,
                    contentDescription = "LoginButtonRegisterId",
                    onBtnClick = { onRegisterClick(
                        CtxClass = this@LoginFragment,
                        isGoogleLoading = isGoogleLoading,)
                    },
                )

                //---------------------Fila de dos botones ----------------------------//

                Row(
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 15.dp,
                            vertical = 30.dp
                        ),
                ) {
                    // fillMaxWidth(0.5f) claims half of the Row's width inside its 15dp padding.
                    // On a 360dp-wide screen that is (360 - 30) / 2 = 165dp, and the support
                    // button then fills the 165dp that remain.
                    Styles.TextButtonAC(
                        //Modifier hacen referencia a las lineas y valores del diseno
                        modifier = Modifier
                            .fillMaxWidth(0.5f)
                            .padding(
                                start = 0.dp,
                                top = dimensionResource(R.dimen.interlineado),
                                end = 0.dp,
                                bottom = dimensionResource(R.dimen.dobleinterlineado)
                            ),
                        textoID = R.string.AC_LOGIN_PRIVACIDAD,
                        onBtnClick = { onPrivacyClick(this@LoginFragment) },
                        colorFondoID = R.color.white,
                        colorTextoID = R.color.textcolor_item_menu,
                        textSizeID = R.dimen.texto_extrachico,
                        subrayado = true,
                        contentDescription = "LoginButtonPoliciesId",
                        fontWeight = FontWeight(600),
                    )
                    // Because the privacy button is measured first, fillMaxWidth here takes only
                    // the width left over in the Row.
                    Styles.TextButtonAC(
                        //Modifier hacen referencia a las lineas y valores del diseno
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 0.dp,
                                top = dimensionResource(R.dimen.interlineado),
                                end = 0.dp,
                                bottom = dimensionResource(R.dimen.dobleinterlineado)
                            ),
                        textoID = R.string.AC_LOGIN_SOPORTE,
                        onBtnClick = { onSupportClick(this@LoginFragment) },
                        colorFondoID = R.color.white,
                        colorTextoID = R.color.textcolor_item_menu,
                        textSizeID = R.dimen.texto_extrachico,
                        subrayado = true,
                        contentDescription = "LoginButtonSupportId",
                        fontWeight = FontWeight(600),
                    )
                }
            }
        }
    }

    /**
     * Every login and register path writes this flag. false disables the three login buttons, and
     * true enables them again.
     */
    private fun changeGoogleLoadingState(isLoading: MutableState<Boolean>,
                                         variableNueva: Boolean)
    {
        isLoading.value = variableNueva
    }

    //--------------------------------- Mostrar Login ----------------------------------//

    override fun onAttach(context: Context) {
        // super.onAttach runs first so the base fragment completes its own attachment before the
        // host is cast.
        super.onAttach(context)
        // The cast fails with ClassCastException if the hosting activity does not implement
        // ReimbursementTypeView, so this fragment can only be attached to such a host.
        mCallback = context as ReimbursementTypeView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code rather than inflated, so inflater and container are not used.
        return ComposeView(requireContext()).apply {
            // The composition, along with every remembered state in ScreenCompose, is disposed
            // when the fragment's view lifecycle is destroyed. A recreated view starts unlocked
            // with no spinners.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MaterialTheme {
                    // LoginCompose runs inside setContent, after the fragment is attached, so its
                    // requireContext calls have a context to return.
                    LoginCompose()
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val evento = Bundle()
        // Logs the event with an empty Bundle each time the view is created. Returning to this
        // screen with a new view therefore logs it again.
        requireBaseActivity().mFirebaseAnalytics.logEvent("MetodosDeLogin", evento)
    }

    /**
     * The login screen is drawn without the toolbar that BaseACFragment can show.
     */
    override fun shouldShowToolbar(): Boolean = false

    private fun showErrorToast(textError: Int) {
        // The toast is skipped when the fragment has no activity or the activity is finishing.
        // This matters because the host may call back after the user has left the screen.
        if (activity != null && !requireActivity().isFinishing){
            val context = this.requireContext()
            val text = textError
            val duration = Toast.LENGTH_LONG

            // This uses the makeText overload that takes a string resource id, so textError must
            // be a valid string resource.
            val toast = Toast.makeText(context, text, duration)
            toast.show()
        }
    }


}
