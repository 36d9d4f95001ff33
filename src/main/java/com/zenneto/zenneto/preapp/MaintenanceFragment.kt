/*
 * Shows a fixed, full-screen maintenance notice that has no interaction and no state of its own.
 * onCreateView returns a ComposeView whose content is MaterialTheme around ContentCompose, which
 * only calls ScreenCompose. ScreenCompose stacks the app logo, a maintenance icon, a title and a
 * message in a centred column, reading both texts from ConfigCache by string resource id. The
 * fragment hides the toolbar and reports a screen name taken from a string resource.
 */
package com.zenneto.zenneto.preapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.ui.Styles
import com.zenneto.telemedsdk.ConfigCache

class MaintenanceFragment : BaseACFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the lifecycle owner of the view tree, so the
        // composition follows the fragment's view lifecycle and not the window attach state of the
        // ComposeView.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            MaterialTheme {
                ContentCompose()
            }
        }
    }

    @Composable
    private fun ContentCompose() {
        ScreenCompose()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun ScreenCompose() {
        // The white Box fills the screen and centres the column, so the fixed spacers decide how
        // far apart the pieces sit vertically.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.white))
                // Exposes the test tags as resource ids for UI tests
                .semantics { testTagsAsResourceId = true },
            contentAlignment = Alignment.Center
        ){
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ){

                Spacer(modifier = Modifier
                    .height(100.dp))

                val painter = painterResource(R.drawable.ac_logo_login)
                // The aspect ratio is the drawable's intrinsic width divided by its height, so a
                // 200×100 logo gives 2.0 and is fitted at that ratio inside the size given by the
                // dimension resource.
                Image(
                    painter = painter,
                    contentDescription = stringResource(R.string.app_name),
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.login_size_imagen))
                        .fillMaxWidth()
                        .aspectRatio(painter.intrinsicSize.width / painter.intrinsicSize.height),
                    contentScale = ContentScale.Fit)

                Spacer(modifier = Modifier
                    .height(70.dp))

                val painterIcon = painterResource(R.drawable.icon_mantenimiento)

                // The same ratio rule applies to the icon, this time inside a fixed 65 dp box.
                Image(
                    painter = painterIcon,
                    contentDescription = stringResource(R.string.app_name),
                    modifier = Modifier
                        .size(65.dp)
                        .fillMaxWidth()
                        .aspectRatio(painterIcon.intrinsicSize.width / painterIcon.intrinsicSize.height),
                    contentScale = ContentScale.Fit)

                Spacer(modifier = Modifier
                    .height(40.dp))


                // The title is read from ConfigCache during composition and is not wrapped in
                // remember, so it is read again each time ScreenCompose recomposes.
                val list = ConfigCache.getStringById(requireContext(), R.string.AC_MANTENIMIENTO_TITULO)
                Styles.TextAC(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 30.dp, vertical = 0.dp),
                    text = list,
                    colorTextoID = R.color.ac_textview_subtitle,
                    textSizeID = R.dimen.textSizeBig,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    contentDescription = "MantenimientoTituloId"
                )

                Spacer(modifier = Modifier
                    .height(60.dp))

                // The message uses the same lookup as the title but has wider side padding (50 dp
                // against 30 dp), so it wraps in a narrower column than the title.
                val name = ConfigCache.getStringById(requireContext(), R.string.AC_MANTENIMIENTO_MENSAJE)
                Styles.TextAC(
                    modifier = Modifier
                        .padding(horizontal = 50.dp, vertical = 0.dp)
                        .fillMaxWidth(),
                    text = name,
                    colorTextoID = R.color.ac_edittext_enabled,
                    textSizeID = R.dimen.texto_normal,
                    textAlign = TextAlign.Center,
                    contentDescription = "MantenimientoSubtituloId"
                )
            }
        }
    }

    /**
     * The screen name comes from the login screen's string resource, not from one for maintenance.
     */
    override fun getScreenName(): String = getString(R.string.screenNameLogIn)

    override fun shouldShowToolbar(): Boolean = false

    companion object {
        /**
         * The factory passes no arguments, because the screen needs nothing beyond the ConfigCache
         * strings.
         */
        fun newInstance() = MaintenanceFragment()
    }
}
