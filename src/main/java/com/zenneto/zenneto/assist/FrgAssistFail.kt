/*
 * Shows the outcome screen after an assistance request fails, choosing one of three layouts in
 * onViewCreated. The failed argument selects a retry layout. Otherwise the host's
 * expressCaseRequest decides between a Cuba warning and a connectivity message, and both of these
 * draw their clickable text with Compose. The host activity, cast in onAttach to
 * ExpressCaseFormView, supplies the country title, the request and the actions: the toolbar, back,
 * close and cancel buttons call finishSubmit, retry calls loadDetails, and the call button calls
 * submit and closes the activity on success.
 */
package com.zenneto.zenneto.assist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zenneto.zenneto.R
import com.zenneto.zenneto.data.ACCountry
import com.zenneto.zenneto.databinding.AssistFailBinding
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.ui.Styles
import com.zenneto.telemedsdk.ConfigCache

class FrgAssistFail : BaseACFragment() {
    private var binding: AssistFailBinding? = null
    /**
     * Assigned in onAttach; the cast throws ClassCastException if the host does not implement
     * ExpressCaseFormView, and any use before then throws for an uninitialized lateinit.
     */
    private lateinit var mCallback: ExpressCaseFormView
    /**
     * Read from the arguments on every access; missing arguments or a missing key both give false,
     * which selects one of the non-retry layouts.
     */
    private val failed get() = arguments?.getBoolean("FAILED") ?: false

    /**
     * Regresa el nombre de esta pantalla
     */
    override fun getScreenName(): String = getString(R.string.screenNameAutogestion)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mCallback = context as ExpressCaseFormView
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AssistFailBinding.inflate(inflater, container, false)
        return binding!!.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = binding!!.toolbarTransparente
        toolbar.setTitle(mCallback.selectedCountry)
        toolbar.setActionVolver { view -> onToolbarBackClick(view) }
        binding!!.backButton.setOnClickListener { view -> onCloseClick(view) }
        binding!!.closeButton.setOnClickListener { view -> onHelpClick(view) }
        binding!!.cancelButton.setOnClickListener { view -> onCancelClick(view) }
        // Each branch hides the other branches' buttons, so one set of actions is shown: back and
        // retry here, close in the Cuba case, cancel and call otherwise.
        if (failed) {
            binding!!.failIcon.setImageResource(R.drawable.icons_create_error)
            binding!!.title.setTextRes(R.string.AC_ASISTENCIA_MEDICA_FAIL_SUBTITULO)
            binding!!.subtitle.setTextRes(R.string.AC_REINTEGRO_NOENVIADO_SUBTITULO_REINTENTAR)
            binding!!.subtitle.visibility = View.VISIBLE
            binding!!.subtitle.isClickable = false
            binding!!.subtitleLink.visibility = View.GONE
            binding!!.backButton.visibility = View.VISIBLE
            binding!!.retryButton.visibility = View.VISIBLE
            binding!!.closeButton.visibility = View.GONE
            binding!!.cancelButton.visibility = View.GONE
            binding!!.callButton.visibility = View.GONE
            binding!!.assistenciaLink.visibility = View.GONE
        } else {
            // A null request falls through to the generic failure layout, not the Cuba one.
            val rcec = mCallback.expressCaseRequest
            if (rcec != null && rcec.locationCountryCode == ACCountry.COUNTRY_CUBA) {
                // Caso Cuba.
                binding!!.failIcon.setImageResource(R.drawable.icon_warning)
                binding!!.title.setTextRes(R.string.AC_ASISTENCIA_FAIL_SUBTITULO_CUBA)
                binding!!.subtitle.visibility = View.GONE
                binding!!.backButton.visibility = View.GONE
                binding!!.closeButton.visibility = View.VISIBLE
                binding!!.retryButton.visibility = View.GONE
                binding!!.cancelButton.visibility = View.GONE
                binding!!.callButton.visibility = View.GONE
                binding!!.assistenciaLink.visibility = View.GONE
                val subtitleLink = binding!!.subtitleLink
                // The composition is disposed when the lifecycle owner found in the view tree is
                // destroyed.
                subtitleLink.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                subtitleLink.setContent {
                    MaterialTheme {
                        CubaFailMessage(subtitleLink)
                    }
                }
            } else {
                // Todos los demas tipos de falla.
                binding!!.failIcon.setImageResource(R.drawable.icon_call_wifi)
                binding!!.title.setTextRes(R.string.AC_ASISTENCIA_FAIL_SUBTITULO)
                binding!!.subtitle.setTextRes(R.string.AC_ASISTENCIA_FAIL_MENSAJE)
                binding!!.subtitle.visibility = View.VISIBLE
                binding!!.subtitle.isClickable = false
                binding!!.subtitleLink.visibility = View.GONE
                binding!!.backButton.visibility = View.GONE
                binding!!.closeButton.visibility = View.GONE
                binding!!.retryButton.visibility = View.GONE
                binding!!.cancelButton.visibility = View.VISIBLE
                binding!!.callButton.visibility = View.VISIBLE
                binding!!.assistenciaLink.visibility = View.VISIBLE
                // The call button is wired to onRetryClick, which resubmits the request through
                // the host's submit.
                binding!!.callButton.setOnClickListener { view -> onRetryClick(view) }
                val messageLink = binding!!.assistenciaLink
                messageLink.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                messageLink.setContent {
                    MaterialTheme {
                        WifiFailMessage(messageLink)
                    }
                }
            }
        }
        // This listener is set in every case, but the retry button is made visible only in the
        // failed branch.
        binding!!.retryButton.setOnClickListener { view -> onSubmitClick(view) }
    }

    private fun onToolbarBackClick(view: View) {
        mCallback.finishSubmit()
    }

    private fun onCloseClick(v: View) {
        mCallback.finishSubmit()
    }

    private fun onSubmitClick(v: View) {
        // The back button is passed to startLoading together with the retry button; loading ends
        // in onSubmitFinished whatever loadDetails reports.
        binding!!.retryButton.startLoading(listOf(binding!!.backButton))
        mCallback.loadDetails { success: Boolean -> onSubmitFinished(success) }
    }

    private fun onSubmitFinished(success: Boolean) {
        binding!!.retryButton.stopLoading()
    }

    /**
     * Wired to closeButton, so in the Cuba layout closing ends the flow through finishSubmit.
     */
    private fun onHelpClick(view: View) {
        mCallback.finishSubmit()
    }

    private fun onCancelClick(view: View) {
        mCallback.finishSubmit()
    }

    private fun onRetryClick(v: View) {
        // The link and both buttons stay disabled while submit is pending, so no further click
        // reaches these handlers until onRetryFinished re-enables them.
        binding!!.progressBar.visibility = View.VISIBLE
        binding!!.assistenciaLink.isEnabled = false
        binding!!.cancelButton.isEnabled = false
        binding!!.callButton.isEnabled = false
        mCallback.submit { success: Boolean -> onRetryFinished(success) }
    }

    private fun onRetryFinished(success: Boolean) {
        binding!!.progressBar.visibility = View.GONE
        binding!!.assistenciaLink.isEnabled = true
        binding!!.cancelButton.isEnabled = true
        binding!!.callButton.isEnabled = true
        // On false the controls are enabled again and the screen stays, so the user can call again
        // or cancel.
        if (success) {
            // Si se logro enviar la solicitud se cierra la pantalla
            requireBaseActivity().finish()
            requireBaseActivity().applyTransition(BaseACActivity.SlideDirection.ENTRAR_IZQUIERDA)
        }
    }

    ////////////////////////
    // Cuba
    ////////////////////////
    @Composable
    private fun CubaFailMessage(context: ComposeView) {
        // The message text is fetched from ConfigCache by resource id using the ComposeView's
        // context, and a click on any link index goes to onCubaChannelsClick.
        Styles.TextClickableACLink(
            ConfigCache.getStringById(
                context.context,
                R.string.AC_ASISTENCIA_FAIL_MENSAJE_CUBA
            ),
            Modifier.padding(start = 35.dp, end = 35.dp, bottom = 40.dp),
            TextAlign.Center
        ) { index -> onCubaChannelsClick(index) }
    }

    /**
     * The index is not consulted, so every link in the text opens the same channels URL under the
     * channels webview title, with false as the third argument.
     */
    private fun onCubaChannelsClick(index: Int) {
        requireBaseActivity().openUrlIntent(
            getString(R.string.AC_WEB_CANALES_ASISTENCIA),
            getString(R.string.AC_WEBVIEW_TITULO_CANALES_DE_ASISTENCIA),
            false
        )
    }

    ////////////////////////
    // Resto de fallas
    ////////////////////////
    @Composable
    private fun WifiFailMessage(context: ComposeView) {
        // Same link behaviour as the Cuba message, with narrower side padding, more bottom padding
        // and the normal text size.
        Styles.TextClickableACLink(
            ConfigCache.getStringById(
                context.context,
                R.string.AC_ASISTENCIA_FAIL_WIFI_CANALES_ASISTENCIA
            ),
            Modifier.padding(start = 30.dp, end = 30.dp, bottom = 45.dp),
            TextAlign.Center,
            textSizeID = R.dimen.texto_normal
        ) { index -> onSupportChannelsClick(index) }
    }

    /**
     * Opens the same page as onCubaChannelsClick, regardless of index.
     */
    private fun onSupportChannelsClick(index: Int) {
        requireBaseActivity().openUrlIntent(
            getString(R.string.AC_WEB_CANALES_ASISTENCIA),
            getString(R.string.AC_WEBVIEW_TITULO_CANALES_DE_ASISTENCIA),
            false
        )
    }

    companion object {
        /**
         * Use this instead of the constructor so failed is set before the view is built; the flag
         * is kept in the arguments, so a recreated fragment keeps it.
         */
        fun newInstance(failed: Boolean): FrgAssistFail {
            val f = FrgAssistFail()
            // The key must match the one read by failed, or the flag falls back to false.
            f.arguments = Bundle().apply { putBoolean("FAILED", failed) }
            return f
        }
    }
}
