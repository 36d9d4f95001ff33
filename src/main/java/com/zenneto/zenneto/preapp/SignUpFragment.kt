/*
 * Runs a registration form that collects first name, last name, email and a password typed twice.
 * The send button is enabled only while the form reports complete and the two passwords match. On
 * submit every field is validated again, then the values go to the host's registerUser, and the
 * status code that comes back picks the message shown. onAttach casts the host to ClaimSubmitView,
 * and onViewCreated logs an analytics event, routes both the keyboard's done action and the button
 * to submitSignUp, and installs the form listener and the password-rule indicators.
 * MIN_PASSWORD_LENGTH is also read by FrgLoginChangePass.
 */
package com.zenneto.zenneto.preapp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.zenneto.zenneto.R
import com.zenneto.zenneto.data.MyUtils
import com.zenneto.zenneto.databinding.FragmentSignupBinding
import com.zenneto.zenneto.miassistcard.clienteunico.ClaimSubmitView
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.telemedsdk.utils.ACPasswordInput

class SignUpFragment : BaseACFragment() {

    private var binding: FragmentSignupBinding? = null
    /**
     * Throws through the !! operator when it is read before onCreateView.
     */
    private val getBinding get() = binding!!
    /**
     * Set in onAttach. It must be assigned before submitSignUp reaches registerUser.
     */
    private lateinit var mCallback: ClaimSubmitView

    companion object {

        /**
         * The minimum password length, 8, is shared with FrgLoginChangePass through this
         * companion.
         */
        const val MIN_PASSWORD_LENGTH = 8

        fun newInstance(): SignUpFragment = SignUpFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast throws ClassCastException if the host activity does not implement
        // ClaimSubmitView.
        mCallback = context as ClaimSubmitView
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSignupBinding.inflate(inflater, container, false)
        val view = getBinding.root

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Logs the RegistrarPortal event with an empty Bundle each time the view is created,
        // including when the view is recreated.
        requireBaseActivity().mFirebaseAnalytics.logEvent("RegistrarPortal", Bundle())

        getBinding.signupPassword2Input.apply {
            // Pressing done on the second password field submits exactly like the button. It
            // returns true to consume that action; every other action returns false so the default
            // handling continues.
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        submitSignUp()
                        true
                    }

                    else -> false
                }
            }
        }

        getBinding.signupSendButton.apply {
            setOnClickListener {
                submitSignUp()
            }
            // The button starts disabled. The keyboard path above can still call submitSignUp
            // while the button is disabled, so submitSignUp repeats every check itself.
            isEnabled = false
        }

        // The form's completeness flag can only be narrowed to false by the password checks. For
        // example, a complete form with passwords "Abc12345!" and "Abc1234" ends with the button
        // disabled and grey.
        getBinding.signupForm.setOnFormCompleteListener {
            var complete: Boolean = it

            // A password of spaces only counts as missing, so the match indicator shows uncheck.
            val validPassComplete =
                getBinding.signupPasswordInput.text != null && !getBinding.signupPasswordInput.text!!.isBlank()

            if (validPassComplete) {
                if (getBinding.signupPasswordInput.text.toString() == getBinding.signupPassword2Input.text.toString()) {
                    getBinding.signupValidCoincidenceText.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_check),
                        null,
                        null,
                        null
                    )
                } else {
                    getBinding.signupValidCoincidenceText.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_uncheck),
                        null,
                        null,
                        null
                    )
                    complete = false
                }
            } else {
                getBinding.signupValidCoincidenceText.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_uncheck),
                    null,
                    null,
                    null
                )
                complete = false
            }

            // Enabled state and styling change together: red when enabled, grey when disabled.
            if (complete) {
                getBinding.signupSendButton.apply {
                    isEnabled = true
                    setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
                    setTextAppearance(R.style.botonBlancoTextoRojoGrande)
                }
            } else {
                getBinding.signupSendButton.apply {
                    isEnabled = false
                    setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
                    setTextAppearance(R.style.botonBlancoTextoGrisGrande)
                }
            }
        }

        // Each rule state reported for the first password field is shown as a check or uncheck
        // icon on that rule's own indicator row, using the shared minimum length.
        getBinding.signupPasswordInput.setupValidation(
            MIN_PASSWORD_LENGTH,
            true, true, true, true
        ) {
            when (it) {
                ACPasswordInput.PasswordRule.MIN_LENGTH_OK -> {
                    getBinding.signupValidMinlengthText.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_check),
                        null,
                        null,
                        null
                    )
                }

                ACPasswordInput.PasswordRule.MIN_LENGTH_ERROR -> {
                    getBinding.signupValidMinlengthText.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_uncheck),
                        null,
                        null,
                        null
                    )
                }

                ACPasswordInput.PasswordRule.LOWERCASE_LETTER_OK -> {
                    getBinding.signupValidLowercaseText.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_check),
                        null,
                        null,
                        null
                    )
                }

                ACPasswordInput.PasswordRule.LOWERCASE_LETTER_ERROR -> {
                    getBinding.signupValidLowercaseText.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_uncheck),
                        null,
                        null,
                        null
                    )
                }

                ACPasswordInput.PasswordRule.UPPERCASE_LETTER_OK -> {
                    getBinding.signupValidUppercaseText.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_check),
                        null,
                        null,
                        null
                    )
                }

                ACPasswordInput.PasswordRule.UPPERCASE_LETTER_ERROR -> {
                    getBinding.signupValidUppercaseText.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_uncheck),
                        null,
                        null,
                        null
                    )
                }

                ACPasswordInput.PasswordRule.NUMBER_LETTER_OK -> {
                    getBinding.signupValidNumberText.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_check),
                        null,
                        null,
                        null
                    )
                }

                ACPasswordInput.PasswordRule.NUMBER_LETTER_ERROR -> {
                    getBinding.signupValidNumberText.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_uncheck),
                        null,
                        null,
                        null
                    )
                }

                ACPasswordInput.PasswordRule.SPECIAL_LETTER_OK -> {
                    getBinding.signupValidSpecialText.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_check),
                        null,
                        null,
                        null
                    )
                }

                ACPasswordInput.PasswordRule.SPECIAL_LETTER_ERROR -> {
                    getBinding.signupValidSpecialText.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_uncheck),
                        null,
                        null,
                        null
                    )
                }

                ACPasswordInput.PasswordRule.OK -> {
                    getBinding.signupValidMinlengthText.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_check),
                        null,
                        null,
                        null
                    )
                }
            }
        }
    }

    /**
     * Checks run in a fixed order, and only the first failure is reported, with that field passed
     * to stopLoading: first name, last name, empty email, email format, password, confirm, and
     * finally a mismatch. For example, with a first name filled in and the last name empty, it
     * stops at the last name and checks no later field.
     */
    private fun submitSignUp() {

        if (getBinding.signupFirstNameInput.text == null || getBinding.signupFirstNameInput.text!!.isEmpty()) {
            getBinding.signupSendButton.stopLoading(
                R.string.faltacompletar,
                getBinding.signupFirstNameInput
            )
        } else if (getBinding.signupLastNameInput.text == null || getBinding.signupLastNameInput.text!!.isEmpty()) {
            getBinding.signupSendButton.stopLoading(
                R.string.faltacompletar,
                getBinding.signupLastNameInput
            )
        } else if (getBinding.signupEmailInput.text == null || getBinding.signupEmailInput.text!!.isEmpty()) {
            getBinding.signupSendButton.stopLoading(
                R.string.faltacompletar,
                getBinding.signupEmailInput
            )
        } else if (!MyUtils.isValidEmail(getBinding.signupEmailInput.text.toString())) {
            getBinding.signupSendButton.stopLoading(
                R.string.AC_REGISTRARSE_EMAIL_INVALIDO,
                getBinding.signupEmailInput
            )
        } else if (getBinding.signupPasswordInput.text == null || getBinding.signupPasswordInput.text!!.isEmpty()) {
            getBinding.signupSendButton.stopLoading(
                R.string.faltacompletar,
                getBinding.signupPasswordInput
            )
        } else if (getBinding.signupPassword2Input.text == null || getBinding.signupPassword2Input.text!!.isEmpty()) {
            getBinding.signupSendButton.stopLoading(
                R.string.faltacompletar,
                getBinding.signupPassword2Input
            )
        } else if (getBinding.signupPasswordInput.text.toString() != getBinding.signupPassword2Input.text.toString()) {
            getBinding.signupSendButton.stopLoading(
                R.string.AC_REGISTRARSE_PASSWORD_ERROR, getBinding.signupPassword2Input
            )
        } else {

            // The loading state is given all five input fields.
            getBinding.signupSendButton.startLoading(
                listOf(
                    getBinding.signupFirstNameInput,
                    getBinding.signupLastNameInput,
                    getBinding.signupEmailInput,
                    getBinding.signupPasswordInput,
                    getBinding.signupPassword2Input
                )
            )

            // The callback delivers an Int status code. 200 shows the success message and calls
            // resetActivityState. 403 shows the email-exists message, and 0 stops loading with no
            // message. Any other value, for example 500, shows the generic registration error.
            mCallback.registerUser(
                getBinding.signupFirstNameInput.text.toString(),
                getBinding.signupLastNameInput.text.toString(),
                getBinding.signupEmailInput.text.toString(),
                getBinding.signupPasswordInput.text.toString()
            ) { isSuccess ->
                when (isSuccess) {
                    200 -> {
                        getBinding.signupSendButton.stopLoading(R.string.AC_REGISTRARSE_CORRECTO)
                        // resetActivityState is called only for the 200 case.
                        resetActivityState()
                    }

                    403 -> {
                        getBinding.signupSendButton.stopLoading(R.string.AC_REGISTRARSE_EMAIL_EXISTE)
                    }

                    0 -> {
                        getBinding.signupSendButton.stopLoading()
                    }

                    else -> {
                        getBinding.signupSendButton.stopLoading(R.string.AC_REGISTRARSE_ERROR)
                    }
                }
            }

        }
    }

    /**
     * The string template holds only the getString result, so the value equals the
     * screenNameSignUp string.
     */
    override fun getScreenName(): String = "${getString(R.string.screenNameSignUp)}"

    override fun getActivityTitle(): String {
        return getString(R.string.AC_LOGIN_REGISTRARSE)
    }

}
