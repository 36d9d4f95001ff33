/*
 * Shows a Compose onboarding screen with a logo, an illustration, an HTML-formatted message and
 * two buttons, hosted in a fragment through a ComposeView. The host activity must implement
 * SummaryView, which onAttach stores so that the buttons can call into it. The continue button
 * drives two pieces of remembered Compose state. On click it disables itself and shows its loader,
 * then passes loadSummary a completion lambda that re-enables it and clears the loader. The other
 * button calls showLoading and disables the continue button.
 */
package com.zenneto.zenneto.preapp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.zenneto.zenneto.R
import com.zenneto.zenneto.miassistcard.clienteunico.SummaryView
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.ui.Styles

class OnboardingPermissionFragment : BaseACFragment() {

    /**
     * Set in onAttach. Reading it before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCallback: SummaryView

    override fun getScreenName(): String {
        return getString(R.string.screenNameLogIn)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the host context does not implement SummaryView,
        // so this fragment can only be attached to such a host.
        mCallback = context as SummaryView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            // Ties disposal of the composition to the lifecycle owner of the view tree rather than
            // to window detachment. The remembered button state therefore lasts as long as the
            // fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    PermissionCompose()
                }
            }
        }
    }

    /**
     * Acá podemos modificar los views
     */
    @Composable
    private fun PermissionCompose() {
        ScreenCompose()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun ScreenCompose() {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.white))
                .semantics { testTagsAsResourceId = true }
        ) {
            // The content column is linked to the top of the parent and the button row to its
            // bottom. Neither is linked to the other, so each is placed on its own.
            val (buttonsRef, contentRef) = createRefs()

            Column(
                modifier = Modifier
                    .constrainAs(contentRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Modifier order matters here. The width is fixed at 160 dp first, and the top
                // padding then adds 150 dp of space above the logo inside that width.
                Image(
                    painter = painterResource(R.drawable.ac_logo_login),
                    contentDescription = stringResource(R.string.app_name),
                    modifier = Modifier
                        .width(160.dp)
                        .padding(top = 150.dp)
                        .semantics(mergeDescendants = true) { testTag = "acImageView_onboarding_1" }
                        .testTag("acImageView_onboarding_1"),
                    contentScale = ContentScale.Fit
                )
                Image(
                    painter = painterResource(R.drawable.icon_permittion_notification_location),
                    contentDescription = stringResource(R.string.app_name),
                    modifier = Modifier
                        .width(130.dp)
                        .padding(top = 115.dp)
                        .semantics(mergeDescendants = true) { testTag = "acImageView_onboarding_2" }
                        .testTag("acImageView_onboarding_2"),
                    contentScale = ContentScale.Fit
                )
                // The arguments are passed by position, so their order must match the HtmlText
                // signature.
                Styles.HtmlText(
                    R.string.AC_ONBOARDING_PERMISOS_MENSAJE,
                    Modifier.padding(start = 25.dp, top = 80.dp, end = 25.dp),
                    R.color.black,
                    R.color.Transparent,
                    R.dimen.texto_grande,
                    17,
                    "tv_onboarding_message",
                    { }
                )
            }

            // isLoading: a permission request is running; isEnabled: the continue button accepts clicks
            var isLoading by remember { mutableStateOf(false) }
            var isEnabled by remember { mutableStateOf(true) }

            Row(
                modifier = Modifier.constrainAs(buttonsRef) {
                    // Keeps the button row 60 dp above the bottom edge. Linking both start and end
                    // to the parent centres it horizontally.
                    bottom.linkTo(parent.bottom, margin = 60.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                horizontalArrangement = Arrangement.Center
            ) {
                Styles.TextButtonAC(
                    Modifier
                        .padding(10.dp)
                        .width(150.dp)
                        .height(45.dp),
                    R.string.AC_ONBOARDING_PERMISOS_BOTONAHORANO,
                    {
                        // Only the continue button reads isEnabled, so this click disables that
                        // button. Nothing in this lambda sets it back to true.
                        isEnabled = false
                        mCallback.showLoading()
                    },
                    R.color.white,
                    R.color.black,
                    R.dimen.texto_chico,
                    contentDescription = "frgpermission_btnnotnow"
                )
                Styles.LoadingButtonAC(
                    Modifier
                        .padding(10.dp)
                        .width(180.dp)
                        .height(45.dp),
                    R.string.AC_ONBOARDING_SLIDE_BOTONCONTINUAR,
                    {
                        // Both flags change before loadSummary is called, so the button stops
                        // taking clicks at once and repeated taps cannot start a second call.
                        isEnabled = false
                        isLoading = true
                        // The lambda runs only when SummaryView invokes it. It restores both
                        // flags, and writing these Compose states triggers recomposition, so the
                        // button is enabled again and its loader hides. If it is never invoked,
                        // the button stays disabled.
                        mCallback.loadSummary {
                            isEnabled = true
                            isLoading = false
                        }
                    },
                    R.color.white,
                    R.color.ac_primary,
                    R.color.ac_primary,
                    R.dimen.texto_chico,
                    enabled = isEnabled,
                    loaderLocal = isLoading,
                    contentDescription = "frgpermission_btncontinue"
                )
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment carries no argument Bundle and gets its host only
         * through onAttach.
         */
        fun create(): OnboardingPermissionFragment = OnboardingPermissionFragment()
    }
}
