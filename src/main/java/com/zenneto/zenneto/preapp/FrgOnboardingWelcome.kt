/*
 * Shows a Compose welcome screen inside a fragment: a full-screen image, three HTML text blocks
 * and a progress bar. The bar is driven by a LoadingViewModel shared at activity scope.
 * onViewCreated starts the view model's progress and observes progressComplete. When that value
 * becomes true, it calls showInfo on the host activity, which onAttach casts to SummaryView.
 * ScreenCompose reads the progress state and passes the plain Int to WelcomeCompose, so each
 * change recomposes the bar. The composition is torn down together with the fragment's view.
 */
package com.zenneto.zenneto.preapp

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import com.zenneto.zenneto.R
import com.zenneto.zenneto.miassistcard.clienteunico.SummaryView
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.ui.Styles

/**
 * Welcome screen that shows a progress bar and calls the host's showInfo() once the view
 * model reports it is finished. The host activity must implement SummaryView.
 */
class FrgWelcomeFragment : BaseACFragment() {

    /**
     * Scoped to the host activity, so this instance and its state outlive the fragment's view.
     * Other fragments of the same activity that request it get the same instance.
     */
    private val viewModel: LoadingViewModel by activityViewModels()
    private lateinit var mCallback: SummaryView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException at attach time if the host does not implement SummaryView.
        mCallback = context as SummaryView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, rather
            // than when the view is detached from its window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MaterialTheme {
                    ScreenCompose()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called on every view creation, including re-creation while the activity-scoped view
        // model keeps its earlier state.
        viewModel.startProgress()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // recreated views do not stack observers. LiveData delivers the current value to a new
        // active observer, so a view created after completion gets true at once.
        viewModel.progressComplete.observe(viewLifecycleOwner) { finished ->
            if (finished == true) {
                mCallback.showInfo()
            }
        }
    }

    @Composable
    private fun ScreenCompose() {

        // Reading the State through the delegate during composition subscribes this scope, so
        // every progress change recomposes WelcomeCompose.
        val progress by viewModel.progress

        WelcomeCompose(progress)
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun WelcomeCompose(progress: Int) {
        // BottomCenter alignment pins the text column to the bottom edge, on top of the image
        // behind it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    colorResource(id = R.color.colorPrimary)
                )
                .semantics { testTagsAsResourceId = true },
            contentAlignment = Alignment.BottomCenter
        ) {
            // Crop fills the whole box while keeping the image's aspect ratio, and cuts off
            // whatever overflows.
            Image(
                painter = painterResource(id = R.drawable.onboarding_welcome_image),
                contentDescription = stringResource(id = R.string.app_name),
                modifier = Modifier
                    .fillMaxSize()
                    .semantics(mergeDescendants = true) {
                        contentDescription = "welcomeImage"
                    }
                    .testTag("welcomeImage"),
                contentScale = ContentScale.Crop
            )

            // The children stack in order: first title line, second title line, subtitle, then the
            // progress bar as the lowest element.
            Column {
                Styles.HtmlText(
                    htmlTextRes = R.string.AC_ONBOARDING_BIENVENIDA_TITULO_PARTE1,
                    modifier = Modifier
                        .padding(horizontal = 35.dp, vertical = 4.dp),
                    colorRes = R.color.white,
                    bgTextoDetalleID = R.color.red_exit_button,
                    textSizeID = R.dimen.texto_onboardingwelcome,
                    gravity = Gravity.START,
                    contentDescription = "tv_onboarding_message1",
                ) { }
                Styles.HtmlText(
                    htmlTextRes = R.string.AC_ONBOARDING_BIENVENIDA_TITULO_PARTE2,
                    modifier = Modifier
                        .padding(horizontal = 35.dp, vertical = 4.dp),
                    colorRes = R.color.white,
                    bgTextoDetalleID = R.color.red_exit_button,
                    textSizeID = R.dimen.texto_onboardingwelcome,
                    gravity = Gravity.START,
                    contentDescription = "tv_onboarding_message2",
                ) { }
                // The 130dp bottom padding opens the gap between the subtitle and the progress
                // bar. This block uses a transparent background and a different text size from the
                // two title lines.
                Styles.HtmlText(
                    htmlTextRes = R.string.AC_ONBOARDING_BIENVENIDA_SUBTITULO,
                    modifier = Modifier
                        .padding(
                            start = 35.dp,
                            top = 10.dp,
                            end = 35.dp,
                            bottom = 130.dp),
                    colorRes = R.color.white,
                    bgTextoDetalleID = R.color.Transparent,
                    textSizeID = R.dimen.texto_grande,
                    gravity = Gravity.START,
                    contentDescription = "tv_onboarding_subtitle",
                ) { }

                val progressColor = Color(0xFFE4002B)

                LinearProgressIndicator(
                    progress = { progress.toFloat() / 100 },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(3.dp)
                        .semantics(mergeDescendants = true) {
                            contentDescription = "progressBar"
                        }
                        .testTag("progressBar"),
                    color = progressColor,
                    trackColor = colorResource(id = R.color.white),
                )
            }
        }
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameLogIn)
    }

    companion object {
        /**
         * Factory with no arguments. Progress state comes from the activity-scoped view model, not
         * from fragment arguments.
         */
        fun create(): FrgWelcomeFragment {
            return FrgWelcomeFragment()
        }
    }
}
