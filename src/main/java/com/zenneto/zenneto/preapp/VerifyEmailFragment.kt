/*
 * Validates an e-mail and passes it to the host's requestAccessCode, releasing the send button
 * when the host reports back. Submission comes from either the send button or the keyboard's Done
 * action, and both go through submitEmail, which does its own empty and format checks. The
 * form-completeness listener only switches the button's enabled state and its red or grey look, so
 * it does not block the Done path.
 */
package com.zenneto.zenneto.preapp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import com.zenneto.zenneto.R
import com.zenneto.zenneto.data.MyUtils
import com.zenneto.zenneto.databinding.FragmentRequestAccesscodeBinding
import com.zenneto.zenneto.miassistcard.clienteunico.StatusView
import com.zenneto.zenneto.utiles.BaseACFragment

/**
 * Screen for requesting an access code by e-mail. The host activity must implement StatusView,
 * which sends the request and reports back; on success the host shows the code-sent screen.
 */
class VerifyEmailFragment : BaseACFragment() {
    private var binding: FragmentRequestAccesscodeBinding? = null
    private val requireBinding get() = binding!!
    private lateinit var mCallback: StatusView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mCallback = context as StatusView
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentRequestAccesscodeBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Starts with the e-mail typed on the portal login screen.
        requireBinding.emailInput.setText(mCallback.getUserEmail())
        // Only IME_ACTION_DONE submits and consumes the event; any other action returns false,
        // leaving it to the default handling.
        requireBinding.emailInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitEmail()
                true
            } else false
        }
        requireBinding.sendButton.setOnClickListener { submitEmail() }
        // While the form reports complete the button is enabled with the red style; otherwise it
        // is disabled with the grey style.
        requireBinding.form.setOnFormCompleteListener { isComplete ->
            requireBinding.sendButton.isEnabled = isComplete
            requireBinding.sendButton.setBackgroundResource(
                if (isComplete) R.drawable.boton_redondeado_rojo_fondo_blanco else R.drawable.boton_redondeado_gris_fondo_blanco
            )
            requireBinding.sendButton.setTextAppearance(
                if (isComplete) R.style.botonBlancoTextoRojoGrande else R.style.botonBlancoTextoGrisGrande
            )
        }
    }

    private fun submitEmail() {
        // A null text is treated as empty, so it takes the missing-data branch.
        val email = requireBinding.emailInput.text?.toString() ?: ""
        if (email.isEmpty()) {
            requireBinding.sendButton.stopLoading(R.string.faltacompletar, requireBinding.emailInput)
        } else if (!MyUtils.isValidEmail(email)) {
            requireBinding.sendButton.stopLoading(R.string.AC_INICIAR_SESION_EMAIL_INCORRECTO, requireBinding.emailInput)
        } else {
            requireBinding.sendButton.startLoading(listOf(requireBinding.emailInput))
            // Only the error code is used; the first callback value is ignored. The activity check
            // skips view work once the fragment is detached.
            mCallback.requestAccessCode(email) { _, errorCode ->
                if (activity != null) {
                    requireBinding.sendButton.stopLoading()
                    // Only 500 gets a service-error toast; any other outcome just releases the
                    // button here.
                    if (errorCode == 500) {
                        Toast.makeText(activity, R.string.AC_RESTAURAR_PASSWORD_ERROR_SERVICIO, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    override fun getScreenName(): String = getString(R.string.screenNameLogIn)

    companion object {
        fun newInstance() = VerifyEmailFragment()
    }
}
