/*
 * Error screen for the telemed turn flow. The title comes from a ConfigCache key chosen by the
 * REQUEST_TURN argument, which is set through create. There are four buttons. Retry and support
 * start a loader on their own button, passing the other three to startLoading, and stop it when
 * the TurnConfirmCallbacks lambda fires. Exit and problem call their callbacks directly without a
 * loader. The host activity must implement TurnConfirmCallbacks.
 */
package com.zenneto.zenneto.requesttelemed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.RequestTelemedErrorBinding
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.telemedsdk.ConfigCache

class TurnoErrorFragment : BaseACFragment() {
    companion object {
        fun create(requestTurn: Boolean): TurnoErrorFragment {
            val fragment = TurnoErrorFragment()

            // The flag is stored in fragment arguments rather than a field, so it remains
            // available if the fragment is recreated.
            fragment.arguments = Bundle().apply { putBoolean("REQUEST_TURN", requestTurn) }

            return fragment
        }
    }

    private var binding: RequestTelemedErrorBinding? = null
    private val getBinding get() = binding!!

    /**
     * If there are no arguments, or the key is absent, the value is false, and the generic error
     * title is used.
     */
    private val requestTurn get() = arguments?.getBoolean("REQUEST_TURN") ?: false

    private lateinit var mCallback: TurnConfirmCallbacks

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws ClassCastException if the host activity does not implement TurnConfirmCallbacks.
        this.mCallback = context as TurnConfirmCallbacks
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RequestTelemedErrorBinding.inflate(inflater, container, false)

        return this.getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // true selects the request-turn title key. false selects the general turn error key.
        if (requestTurn) {
            getBinding.telemedTurnoErrorTitulo.text = ConfigCache
                .getString2(requireContext(), "AC_TELEMED_TURNO_ERROR_PEDIRTURNO_TITULO")
        } else {
            getBinding.telemedTurnoErrorTitulo.text =
                ConfigCache.getString2(requireContext(), "AC_TELEMED_TURNO_ERROR_TITULO")
        }

        this.getBinding.telemedTurnoErrorReintentar.setOnClickListener(this::onReintentarClick)
        this.getBinding.telemedTurnoErrorSalir.setOnClickListener(this::onCancelClick)
        this.getBinding.telemedTurnoErrorProblema.setOnClickListener(this::onProblemaClick)
        this.getBinding.telemedTurnoErrorSoporte.setOnClickListener(this::onSoporteClick)
    }

    private fun onReintentarClick(view: View) {
        this.getBinding.telemedTurnoErrorReintentar.startLoading(
            listOf(
                getBinding.telemedTurnoErrorSalir,
                getBinding.telemedTurnoErrorProblema,
                getBinding.telemedTurnoErrorSoporte
            )
        )

        // Retry goes through onBackToPrevious, and the loader stops whatever ok value comes back.
        this.mCallback.onBackToPrevious { ok -> hideReintentarLoader(ok) }
    }

    private fun hideReintentarLoader(ok: Boolean) {
        this.getBinding.telemedTurnoErrorReintentar.stopLoading()
    }

    private fun onCancelClick(view: View) {
        this.mCallback.onCancel()
    }

    private fun onProblemaClick(view: View) {
        // The problem button starts no loader, so the other buttons stay usable while onTurnRetry
        // runs.
        this.mCallback.onTurnRetry { ok -> onProblemaShown(ok) }
    }

    private fun onProblemaShown(ok: Boolean) {

    }

    private fun onSoporteClick(view: View) {
        this.getBinding.telemedTurnoErrorSoporte.startLoading(
            listOf(
                getBinding.telemedTurnoErrorSalir,
                getBinding.telemedTurnoErrorProblema,
                getBinding.telemedTurnoErrorReintentar
            )
        )

        this.mCallback.onSupportRequested { ok -> hideSoporteLoader(ok) }
    }

    private fun hideSoporteLoader(ok: Boolean) {
        this.getBinding.telemedTurnoErrorSoporte.stopLoading()
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameAutogestion)
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }
}
