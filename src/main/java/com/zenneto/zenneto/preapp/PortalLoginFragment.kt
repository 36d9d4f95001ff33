/*
 * Email and password login screen. The sign-in button stays disabled until the form reports itself
 * complete. A click, or the keyboard Done action, runs validateAndLogin. That method checks the
 * fields locally, puts the button into its loading state and hands the credentials to the host
 * through InvoiceView.loginWithEmail. The numeric result that comes back chooses between a plain
 * stop, an error message on the button, a dialog, or an analytics error event. The get-code and
 * forgot-password buttons pass the typed email, which may be empty, to the host. Analytics events
 * are logged on entry, on forgot password and on unrecognized login results.
 */
package com.zenneto.zenneto.preapp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.zenneto.zenneto.R
import com.zenneto.zenneto.data.MyUtils
import com.zenneto.zenneto.databinding.FragmentLoginPortalBinding
import com.zenneto.zenneto.miassistcard.clienteunico.InvoiceView
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.DialogHelper

class PortalLoginFragment : BaseACFragment() {

    private var binding: FragmentLoginPortalBinding? = null
    private lateinit var mCallback: InvoiceView

    private val requireBinding: FragmentLoginPortalBinding
        get() = binding!!

    override fun getScreenName(): String = getString(R.string.screenNameLogIn)
    override fun shouldShowToolbar(): Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity does not implement InvoiceView.
        mCallback = context as InvoiceView
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentLoginPortalBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val bundle = Bundle()
        // Logged on every view creation, so returning to this screen logs the event again.
        requireBaseActivity().mFirebaseAnalytics.logEvent("IngresarPortal", bundle)

        // Done goes through performClick, so the keyboard path shares the sign-in click handling.
        // Returning true consumes the action; other actions return false and keep their default
        // handling.
        requireBinding.passwordInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    requireBinding.signInButton.performClick()
                    true
                }

                else -> false
            }
        }

        requireBinding.signInButton.setOnClickListener {
            validateAndLogin()
        }

        requireBinding.getCodeButton.setOnClickListener {
            // The current email text is passed even if empty, with an empty callback.
            mCallback.showVerifyEmail(requireBinding.emailInput.text.toString()) {}
        }

        requireBinding.forgotPasswordButton.setOnClickListener {
            requireBaseActivity().mFirebaseAnalytics
                .logEvent("InicioOlvideContrasenia", Bundle())
            mCallback.showConfirmEmail(requireBinding.emailInput.text.toString()) {}
        }

        // Each branch sets the enabled state, the background and the text style together, so the
        // button's look always matches whether it can be pressed.
        requireBinding.signInButton.setEnabled(false)
        requireBinding.loginForm.setOnFormCompleteListener { formComplete ->
            if (formComplete) {
                requireBinding.signInButton.setEnabled(true)
                requireBinding.signInButton.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
                requireBinding.signInButton.setTextAppearance(R.style.botonBlancoTextoRojoGrande)
            } else {
                requireBinding.signInButton.setEnabled(false)
                requireBinding.signInButton.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
                requireBinding.signInButton.setTextAppearance(R.style.botonBlancoTextoGrisGrande)
            }
        }
    }

    /**
     * The checks run in order: email empty, email format, then password empty. Each failing check
     * returns before startLoading, so only the first problem is reported. For example, an empty
     * email and an empty password report only the email.
     */
    private fun validateAndLogin() {
        if (requireBinding.emailInput.text.isNullOrEmpty()) {
            requireBinding.signInButton.stopLoading(R.string.faltacompletar, requireBinding.emailInput)
            return
        }
        if (!MyUtils.isValidEmail(requireBinding.emailInput.text.toString())) {
            requireBinding.signInButton.stopLoading(R.string.AC_INICIAR_SESION_EMAIL_INCORRECTO, requireBinding.emailInput)
            return
        }
        if (requireBinding.passwordInput.text.isNullOrEmpty()) {
            requireBinding.signInButton.stopLoading(R.string.faltacompletar, requireBinding.passwordInput)
            return
        }

        // The sign-in button itself is not in this list; only these three views are handed to
        // startLoading.
        val controls = listOf<View>(
            requireBinding.emailInput, requireBinding.passwordInput,
            requireBinding.forgotPasswordButton
        )
        requireBinding.signInButton.startLoading(controls)

        // Result codes: 0 and 200 stop loading with no message, and 403 shows the inactive-account
        // message. Code 5 stops loading and opens a dialog saying the attempts are used up. Any
        // other code shows the wrong-credentials message and logs that code to analytics.
        mCallback.loginWithEmail(
            requireBinding.emailInput.text.toString(), requireBinding.passwordInput.text.toString()
        ) { result ->
            when (result) {
                0, 200 -> requireBinding.signInButton.stopLoading()
                403 ->
                    requireBinding.signInButton.stopLoading(R.string.AC_INICIAR_SESION_INACTIVO)
                5 -> {
                    requireBinding.signInButton.stopLoading()
                    // The result can arrive after the fragment has left its activity, so the
                    // dialog is shown only while an activity is attached and not finishing.
                    if(activity != null && !requireBaseActivity().isFinishing) {
                        // The title argument is 0, and show is called only if the helper returned
                        // a dialog.
                        DialogHelper.showMessageDialogFromResources(
                            requireBaseActivity(),
                            0,
                            R.string.AC_INICIAR_SESION_INTENTOS_AGOTADOS,
                            R.string.dialog_accept
                        )?.show()
                    }
                }

                else -> {
                    requireBinding.signInButton.stopLoading(
                        R.string.AC_INICIAR_SESION_INCORRECTO
                    )
                    if (activity != null) {
                        val bundle = Bundle()
                        // For example, a result of 401 is logged as ErrorCode 401 under
                        // IngresarPortalError.
                        bundle.putInt("ErrorCode", result)
                        requireBaseActivity().mFirebaseAnalytics
                            .logEvent("IngresarPortalError", bundle)
                    }
                }
            }
        }
    }

    companion object {
        fun create() = PortalLoginFragment()
    }
}
