/*
 * Shows a full-screen splash built with Compose: a logo, a progress indicator and a status message
 * taken from a LoadingViewModel shared with the host activity. onCreate starts the view model's
 * status sequence before any view exists. onCreateView then hosts the Compose tree in a
 * ComposeView. SplashCompose reads the view model's statusText State during composition, so each
 * new value redraws the screen with the new message.
 */
package com.zenneto.zenneto.preapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.fragment.app.activityViewModels
import com.zenneto.zenneto.R
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.ui.Styles

class FrgSplash : BaseACFragment() {

    /**
     * activityViewModels scopes the instance to the host activity, so other fragments of that
     * activity get the same object and it outlives this fragment's view.
     */
    private val viewModel: LoadingViewModel by activityViewModels()

    @Composable
    private fun ScreenCompose(message: String) {

        // The Box fills the screen and paints the background. mergeDescendants = false keeps the
        // logo and the message as separate accessibility nodes.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color(0xFFE4002B),
                            Color(0xFFE4002B)
                        )
                    )
                )
                .semantics(
                    mergeDescendants = false,
                    ) {
                    // Marks the box as a traversal group, so screen readers visit its children
                    // together before moving to content outside it.
                    applyScreenSemantics()
                }
        ) {
            // The Column stacks the logo, the indicator and the message from the top, centred
            // horizontally.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(R.drawable.logo_zenneto_blanco),
                    contentDescription = stringResource(R.string.app_name),
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.login_size_imagen))
                        .padding(
                            dimensionResource(R.dimen.margin_large)
                        )
                )
                CircularProgressIndicator(
                    color = Color.Transparent,
                    modifier = Modifier
                        .background(colorResource(R.color.Transparent))
                        .padding(
                            start = dimensionResource(R.dimen.margin_large),
                            end = dimensionResource(R.dimen.margin_large),
                            top = dimensionResource(R.dimen.margin_xxlarge),
                            bottom = dimensionResource(R.dimen.margin_40),
                        )
                )

                // The message text changes with every status update, while the content description
                // passed here stays the same fixed string.
                Styles.TextAC(
                    text = message,
                    colorTextoID = R.color.white,
                    contentDescription = "SplashMessageId",
                )

            }
        }
    }

    @Composable
    private fun SplashCompose() {
        // Reading the State inside this composable subscribes it to statusText, so a new status
        // string triggers recomposition with the updated message.
        ScreenCompose(readMessage(viewModel.statusText))
    }

    /**
     * Returns the current value of the State. Because it is called during composition, the read is
     * still tracked for recomposition.
     */
    private fun readMessage(statusTextState: State<String>): String = statusTextState.value
    private fun SemanticsPropertyReceiver.applyScreenSemantics() {
        isTraversalGroup = true
    }

    companion object {
        fun newInstance() = FrgSplash()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = requireContext()
        // Runs in onCreate rather than onCreateView, so the sequence starts once per fragment
        // instance and not on each view recreation. requireContext is valid here because the
        // fragment is already attached.
        viewModel.runStatusSequence(context, 1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment view's lifecycle, so it is released
            // when the view is destroyed and rebuilt with the next view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MaterialTheme { SplashCompose() }
            }

        }

    }

    /**
     * Resolves the screen name from a string resource, so it needs an attached context.
     */
    override fun getScreenName() = getString(R.string.screenNameSplash)
}
