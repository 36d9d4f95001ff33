/*
 * Lets the user ask for a password-reset email, with the actual request made by the host activity,
 * which onAttach casts to StatusView. Because mCallback is set in onAttach, it is ready before
 * onViewCreated pre-fills the email field and wires both the keyboard Done action and the send
 * button to submitEmail. The form's completeness listener switches the button between an enabled
 * style and a disabled style. submitEmail checks the text locally, puts the button into its
 * loading state and hands the address to requestPasswordReset. The callback clears the loading
 * state and reacts to the result with an analytics event or a toast.
 */
package com.zenneto.zenneto.preapp

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import com.zenneto.zenneto.R
import com.zenneto.zenneto.data.MyUtils
import com.zenneto.zenneto.databinding.FragmentForgotPasswordBinding
import com.zenneto.zenneto.miassistcard.clienteunico.StatusView
import com.zenneto.zenneto.utiles.BaseACFragment

/**
 * Screen for requesting a password-reset email. The host activity must implement
 * StatusView, which performs the request and reports back.
 */
class ForgotPasswordFragment : BaseACFragment() {
    /**
     * Set in onCreateView; every read goes through binding.
     */
    private var _binding: FragmentForgotPasswordBinding? = null
    /**
     * The non-null assertion throws NullPointerException if this is read while _binding is still
     * null, for example before onCreateView.
     */
    private val binding get() = _binding!!
    private lateinit var mCallback: StatusView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException at attach time if the host does not implement StatusView,
        // instead of failing later on the first call.
        mCallback = context as StatusView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Safe to call here because onAttach has already set mCallback by the time the view
        // exists.
        binding.emailInput.setText(mCallback.getUserEmail())

        // Returning true marks the Done action as handled. Any other action returns false, so the
        // default editor handling still runs.
        binding.emailInput.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitEmail()
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }
        binding.sendButton.setOnClickListener { v: View? -> submitEmail() }

        // The enabled flag, background and text appearance always change together, so a disabled
        // button never keeps the active style.
        binding.form.setOnFormCompleteListener { isComplete: Boolean ->
            if (isComplete) {
                binding.sendButton.setEnabled(true)
                binding.sendButton.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
                binding.sendButton.setTextAppearance(R.style.botonBlancoTextoRojoGrande)
            } else {
                binding.sendButton.setEnabled(false)
                binding.sendButton.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
                binding.sendButton.setTextAppearance(R.style.botonBlancoTextoGrisGrande)
            }
        }
    }

    private fun submitEmail() {
        // The empty check runs first, so a blank field gets the missing-field message rather than
        // the invalid-email one.
        if (binding.emailInput.getText() == null || binding.emailInput.getText()!!.isEmpty()) {
            binding.sendButton.stopLoading(R.string.faltacompletar, binding.emailInput)
        } else if (!MyUtils.isValidEmail(binding.emailInput.getText().toString())) {
            binding.sendButton.stopLoading(R.string.AC_RESTAURAR_PASSWORD_ERROR, binding.emailInput)
        } else {
            // Loading starts only after both local checks pass.
            binding.sendButton.startLoading(listOf(binding.emailInput))
            mCallback.requestPasswordReset(
                binding.emailInput.getText().toString()
            ) { success: Boolean, errorCode: Int ->
                if (getActivity() != null) {
                    binding.sendButton.stopLoading()
                    // Success only logs an analytics event.
                    if (success) {
                        requireBaseActivity().mFirebaseAnalytics.logEvent("EnvioCorreoOlvideContraseniaOK", Bundle())
                    } else if (errorCode == 500) {
                        Toast.makeText(
                            getActivity(),
                            R.string.AC_RESTAURAR_PASSWORD_ERROR_SERVICIO,
                            Toast.LENGTH_LONG
                        ).show()
                        requireBaseActivity().mFirebaseAnalytics
                            .logEvent("EnvioCorreoOlvideContraseniaFallido", Bundle())
                    }
                }
            }
        }
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameForgotPwd)
    }

    override fun getActivityTitle(): String? {
        return null
    }

    companion object {
        /**
         * Factory with no arguments. The fragment takes everything it needs from the host and the
         * layout.
         */
        fun create(): ForgotPasswordFragment {
            return ForgotPasswordFragment()
        }
    }
}
