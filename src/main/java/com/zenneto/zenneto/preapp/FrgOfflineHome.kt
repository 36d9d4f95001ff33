/*
 * Shows an offline home screen built with Compose inside a fragment. LoginCompose builds the
 * greeting from a configured string and the customer name in the saved home, then passes it as
 * styled text to ScreenCompose. ScreenCompose lays out the logo, three text blocks and two
 * buttons. Button presses go to the host activity, which onAttach casts to MessageView, so
 * onAttach must run before either button is pressed. The UI lives in a ComposeView created by
 * onCreateView and is disposed along with the view tree's lifecycle.
 */
package com.zenneto.zenneto.preapp

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.unit.dp

import com.zenneto.zenneto.R
import com.zenneto.zenneto.miassistcard.clienteunico.MessageView
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.ui.Styles
import com.zenneto.zenneto.utiles.AppPreferences
import com.zenneto.telemedsdk.ConfigCache

/**
 * A fragment whose whole view is the Compose tree started in onCreateView.
 */
class FrgOfflineHome : BaseACFragment() {

    /**
     * Set only in onAttach; reading it earlier throws because it is lateinit.
     */
    private lateinit var mCallback: MessageView

    companion object {
        fun create(): FrgOfflineHome {
            return FrgOfflineHome()
        }
    }

    @Composable
    private fun LoginCompose() {
        // The greeting text may contain a [NOMBRE] placeholder, which is replaced further down.
        val titulo = ConfigCache.getStringById(requireContext(), R.string.AC_HOME_OFFLINE_SALUDO)
        val savedHome = AppPreferences.getSavedHome(context)
        // Every step is null-safe, so a missing saved home or customer gives empty names rather
        // than a crash.
        val customer = savedHome?.responseEntity?.customer
        val customerName = customer?.socialName.orEmpty()
        val fallbackName = customer?.name.orEmpty()
        // The social name is only used when the customer has one and it is not blank
        val nombre = when {
            // For example, hasSocialName true with socialName "  " falls back to name, and a null
            // customer gives an empty name.
            customerName.isBlank() || customer == null || !customer.hasSocialName -> fallbackName
            else -> customerName
        }
        // Every occurrence is replaced, so "Hola [NOMBRE]" with the name Ana becomes "Hola Ana".
        // The name is inserted before HTML parsing, so it is parsed together with the markup.
        val tituloFinal = titulo.replace("[NOMBRE]", nombre)
        // The parsed Spanned keeps bold and similar tags so that Styles.HtmlText can render them.
        val html = Html.fromHtml(tituloFinal, Html.FROM_HTML_MODE_LEGACY)
        ScreenCompose(titulo = html)
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun ScreenCompose(titulo: Spanned) {
        // Both buttons share this flag, so pressing the enter button disables both. Nothing here
        // sets it back to true, so they stay disabled until this composition is recreated.
        val isButtonEnabled = remember { mutableStateOf(true) }
        // Drives the loader on the enter button only; the coverage button never receives it.
        var isLoading = remember { mutableStateOf(false) }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.white))
                .semantics { testTagsAsResourceId = true },
            contentAlignment = Alignment.TopCenter,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.login_margin_imagen_top)))

                val logo = painterResource(id = R.drawable.ac_logo_login)
                Image(
                    logo,
                    contentDescription = stringResource(id = R.string.app_name),
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.login_size_imagen))
                        .fillMaxWidth()
                        .aspectRatio(logo.intrinsicSize.width / logo.intrinsicSize.height),
                    contentScale = ContentScale.Fit,
                )

                Styles.HtmlText(
                    text = titulo,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 25.dp, vertical = 5.dp),
                    contentDescription = "HomeTituloId",
                    colorRes = R.color.ac_textview_subtitle,
                    textSizeID = R.dimen.textSizeBig,
                    gravity = 17,
                )

                Styles.HtmlText(
                    htmlTextRes = R.string.AC_HOME_OFFLINE_SALUDO_SUBTITULO,
                    modifier = Modifier
                        .padding(horizontal = 25.dp, vertical = 25.dp)
                        .fillMaxWidth(),
                    contentDescription = "HomeSubtituloId",
                    colorRes = R.color.textcolor_item_menu,
                    textSizeID = R.dimen.texto_normal,
                    gravity = 17,
                )

                Styles.HtmlText(
                    htmlTextRes = R.string.AC_HOME_OFFLINE_MENSAJE,
                    modifier = Modifier
                        .padding(
                            start = 30.dp,
                            top = dimensionResource(
                                id = R.dimen.interlineado,
                            ),
                            end = 30.dp,
                            bottom = 0.dp,
                        )
                        .fillMaxWidth(),
                    colorRes = R.color.textcolor_item_menu,
                    textSizeID = R.dimen.texto_normal,
                    gravity = 17,
                    contentDescription = "HomeMensajeId",
                )

                Styles.LoadingButtonAC(
                    textoID = R.string.AC_HOME_OFFLINE_BOTON_INGRESAR,
                    modifier = Modifier
                        .padding(start = 30.dp, top = 100.dp, end = 30.dp, bottom = 20.dp),
                    textSizeID = R.dimen.texto_extrachico,
                    colorFondoID = R.color.ac_primary,
                    colorTextoID = R.color.white,
                    colorBorderID = R.color.ac_primary,
                    enabled = isButtonEnabled.value,
                    loaderLocal = isLoading.value,
                    contentDescription = "HomeButtonIngresar",
                    onBtnClick = {
                        isButtonEnabled.value = false
                        isLoading.value = true
                        mCallback.goToHome()
                    },
                )

                Styles.LoadingButtonAC(
                    textoID = R.string.AC_HOME_OFFLINE_BOTON_COBERTURA,
                    modifier = Modifier
                        .padding(horizontal = 30.dp),
                    textSizeID = R.dimen.texto_extrachico,
                    colorFondoID = R.color.white,
                    colorTextoID = R.color.button_text_secondary,
                    colorBorderID = R.color.button_text_secondary,
                    enabled = isButtonEnabled.value,
                    contentDescription = "HomeButtonCobertura",
                    onBtnClick = {
                        mCallback.showCoverage()
                    },
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context does not implement MessageView, so any
        // activity hosting this fragment must implement it.
        mCallback = context as MessageView
    }

    override fun shouldShowToolbar(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition, and the state it remembers, is dropped when the view tree's
            // lifecycle is destroyed. A recreated view starts again with the buttons enabled.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // LoginCompose calls requireContext, so this content is valid only while the
                // fragment is attached.
                MaterialTheme { LoginCompose() }
            }
        }
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameHome)
    }
}
