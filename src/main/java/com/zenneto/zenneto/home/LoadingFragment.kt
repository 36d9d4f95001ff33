/*
 * Shows a full-screen loading screen built with Compose inside a Fragment: a logo, a white spinner
 * and a status line taken from LoadingViewModel. Callers build the fragment through create(),
 * which stores two options in its arguments. onCreate reads those options once and may start the
 * view model's status sequence. The composable reads statusText.value while composing and passes
 * the text down to the layout.
 */
package com.zenneto.zenneto.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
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
import androidx.lifecycle.ViewModelProvider

import com.zenneto.zenneto.R
import com.zenneto.zenneto.preapp.LoadingViewModel
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.ui.Styles

class LoadingFragment : BaseACFragment() {

    /**
     * ViewModelProvider(this) scopes the view model to this fragment. The lazy delegate delays the
     * lookup until onCreate first touches it, after the fragment is attached.
     */
    private val viewModel: LoadingViewModel by lazy { ViewModelProvider(this)[LoadingViewModel::class.java] }
    /**
     * These values are set only through create(), in the arguments Bundle.
     */
    private val finishOnStart get() = arguments?.getBoolean("FINISH_ON_START") ?: false
    /**
     * Both getters read the arguments on every access. A missing Bundle yields false and 0, and
     * onCreate treats that pair as "start nothing".
     */
    private val messageResId get() = arguments?.getInt("MESSAGE_RES_ID") ?: 0

    override fun getScreenName(): String = ""

    companion object {
        /**
         * With both defaults, onCreate starts no sequence. For example, create(messageResId =
         * someStringId) passes that string to the view model instead.
         */
        fun create(finishOnStart: Boolean = false, messageResId: Int = 0): LoadingFragment {
            return LoadingFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("FINISH_ON_START", finishOnStart)
                    putInt("MESSAGE_RES_ID", messageResId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order of the branches matters: finishOnStart wins, so create(true, someId) calls
        // runStatusSequence with 1 and ignores the message. Only ids above 0 reach the second
        // branch.
        when {
            finishOnStart -> viewModel.runStatusSequence(requireContext(), 1)
            messageResId > 0 -> viewModel.runStatusSequence(requireContext(), -1, getString(messageResId))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each call builds a fresh ComposeView in place of an XML layout, and the composition
        // lives only as long as that view's lifecycle owner.
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    CargandoCompose()
                }
            }
        }
    }


    @Composable
    private fun CargandoCompose() {
        // The message is read here at composition time and handed down, so ScreenCompose stays a
        // plain function of its text argument.
        val msg = viewModel.statusText.value

        ScreenCompose(msg)
    }

    @Composable
    private fun ScreenCompose(screenText: String) {
        // Both gradient stops are the same colour, so the background is a single flat fill.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(Color(4293132331), Color(4293132331)),
                    )
                )
        ) {
            // The Box sets no contentAlignment, so this column sits at its top-start corner.
            // CenterHorizontally centres the children only against the widest of them.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.logo_zenneto_blanco),
                    contentDescription = stringResource(id = R.string.app_name),
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.login_size_imagen))
                        .padding(dimensionResource(id = R.dimen.margin_large))
                )

                // Padding follows the background in the modifier chain. This spaces the spinner
                // from the logo and the text, and the indicator draws inside what remains.
                CircularProgressIndicator(
                    modifier = Modifier
                        .background(colorResource(id = R.color.Transparent))
                        .padding(
                            start = dimensionResource(id = R.dimen.margin_large),
                            top = dimensionResource(id = R.dimen.margin_xxlarge),
                            end = dimensionResource(id = R.dimen.margin_large),
                            bottom = dimensionResource(id = R.dimen.margin_40)
                        ),
                    color = Color.White
                )

                // Shows the text passed in from CargandoCompose, coloured with the app's white
                // colour resource.
                Styles.TextAC(
                    text = screenText,
                    colorTextoID = R.color.white
                )
            }
        }
    }
}
