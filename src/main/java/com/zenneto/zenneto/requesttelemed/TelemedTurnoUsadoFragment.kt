/*
 * Shows the used-turn screen, with four buttons that delegate to a TurnSupportCallbacks host and
 * lock the other buttons while a request runs. The host is cast in onAttach, the layout is
 * inflated in onCreateView, and listeners are attached in onViewCreated. The WhatsApp and support
 * buttons call startLoading with the other three buttons, then stopLoading once the host's
 * callback answers. The problem button disables the other three until onTurnRetry answers, so the
 * host must invoke each callback for the screen to unlock.
 */
package com.zenneto.zenneto.requesttelemed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.TelemedTurnoUsadoBinding
import com.zenneto.zenneto.utiles.BaseACFragment

class TelemedTurnoUsadoFragment : BaseACFragment() {

    companion object {
        fun newInstance() = TelemedTurnoUsadoFragment()
    }

    private var _binding: TelemedTurnoUsadoBinding? = null

    /**
     * Non-null view of _binding; reading it before onCreateView assigns _binding throws.
     */
    private val binding get() = _binding!!

    private lateinit var callback: TurnSupportCallbacks

    /**
     * Passes the three other buttons to startLoading; the spinner stops whether the host reports
     * done as true or false, so only the callback firing matters.
     */
    private val onWhatsappClick = { _: View ->

        binding.telemedTurnoUsadoBtnWhatsapp.startLoading(listOf(binding.telemedTurnoUsadoBtnSalir, binding.telemedTurnoUsadoBtnProblema, binding.telemedTurnoUsadoBtnSoporte))

        callback.onAcknowledge { done ->
            if(done) {
                binding.telemedTurnoUsadoBtnWhatsapp.stopLoading()
            } else {
                binding.telemedTurnoUsadoBtnWhatsapp.stopLoading()
            }
        }
    }

    private val onCancelClick = { _: View ->
        callback.onCancel()
    }

    /**
     * Same pattern as the WhatsApp button, with WhatsApp in the list of buttons handed to
     * startLoading instead of support.
     */
    private val onSupportClick = { _: View ->
        binding.telemedTurnoUsadoBtnSoporte.startLoading(listOf(binding.telemedTurnoUsadoBtnSalir, binding.telemedTurnoUsadoBtnWhatsapp, binding.telemedTurnoUsadoBtnProblema))

        callback.onSupportRequested { done ->
            if(done) {
                binding.telemedTurnoUsadoBtnSoporte.stopLoading()
            } else {
                binding.telemedTurnoUsadoBtnSoporte.stopLoading()
            }
        }
    }

    /**
     * The problem button itself is not disabled here. The other three stay disabled until
     * onTurnRetry reports back.
     */
    private val onProblemClick = { _: View ->
        binding.telemedTurnoUsadoBtnSalir.isEnabled = false
        binding.telemedTurnoUsadoBtnWhatsapp.isEnabled = false
        binding.telemedTurnoUsadoBtnSoporte.isEnabled = false

        callback.onTurnRetry { done ->
            if(done) {
                binding.telemedTurnoUsadoBtnSalir.isEnabled = true
                binding.telemedTurnoUsadoBtnWhatsapp.isEnabled = true
                binding.telemedTurnoUsadoBtnSoporte.isEnabled = true
            } else {
                binding.telemedTurnoUsadoBtnSalir.isEnabled = true
                binding.telemedTurnoUsadoBtnWhatsapp.isEnabled = true
                binding.telemedTurnoUsadoBtnSoporte.isEnabled = true

            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws ClassCastException when the host does not implement TurnSupportCallbacks; every
        // click handler relies on this field.
        callback = context as TurnSupportCallbacks
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = TelemedTurnoUsadoBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Listeners go on here rather than in onCreateView, once binding is set; each handler reads
     * binding when clicked.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.telemedTurnoUsadoBtnWhatsapp.setOnClickListener(onWhatsappClick)
        binding.telemedTurnoUsadoBtnSalir.setOnClickListener(onCancelClick)
        binding.telemedTurnoUsadoBtnSoporte.setOnClickListener(onSupportClick)
        binding.telemedTurnoUsadoBtnProblema.setOnClickListener(onProblemClick)
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameAutogestion)
    }
    override fun isLightStatusBar() = false
}
