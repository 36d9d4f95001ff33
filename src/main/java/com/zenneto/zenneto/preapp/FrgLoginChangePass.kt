/*
 * Implements a password-change screen. The user enters a new password twice, and the confirm
 * button stays disabled until the form reports complete and both entries match. The password is
 * then handed to the host activity through changePassword. onAttach casts the host to
 * DocumentLoadView, and onCreateView inflates the binding. onViewCreated wires the back action,
 * the confirm click, a help link that depends on the locale, and the form and password-rule
 * listeners; submitNewPassword runs when confirm is tapped. Every view is reached through
 * getBinding, so nothing may touch the views before onCreateView has run, and the rule checks take
 * their minimum length from SignUpFragment.MIN_PASSWORD_LENGTH.
 */
package com.zenneto.zenneto.preapp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.LoginChangePassBinding
import com.zenneto.zenneto.miassistcard.clienteunico.DocumentLoadView
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.ui.Styles
import com.zenneto.telemedsdk.ConfigCache
import com.zenneto.telemedsdk.utils.ACPasswordInput
import java.util.Locale

/**
 * Password-change screen. The host activity must implement DocumentLoadView, and the new password
 * is delivered through changePassword.
 */
open class FrgLoginChangePass : BaseACFragment() {

    /**
     * Set in onCreateView; until then it is null.
     */
    private var binding: LoginChangePassBinding? = null
    /**
     * Reading this before onCreateView has assigned binding throws a NullPointerException through
     * the !! operator.
     */
    private val getBinding get() = binding!!
    /**
     * A lateinit field that is filled in onAttach, so calling submitNewPassword before the
     * fragment is attached would throw UninitializedPropertyAccessException.
     */
    private lateinit var mCallback: DocumentLoadView

    companion object {
        fun newInstance(): FrgLoginChangePass = FrgLoginChangePass()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast throws ClassCastException when the host activity does not implement
        // DocumentLoadView, so any activity that shows this screen has to implement it.
        mCallback = context as DocumentLoadView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LoginChangePassBinding.inflate(inflater, container, false)
        val view = getBinding.root

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The toolbar's back action goes through the activity's handleBackPress, so back behaves
        // the same as the activity's own back handling.
        getBinding.toolbar.setActionVolver {
            requireBaseActivity().handleBackPress()
        }

        getBinding.confirmButton.apply {
            setOnClickListener {
                submitNewPassword()
            }
        }

        // The help link is shown only for the languages "es" and "pt". For example, a default
        // locale of es-AR gives "es" and shows the link, while en-US gives "en" and hides it.
        val mostrarAyuda =
            Locale.getDefault().language.lowercase() == "es" || Locale.getDefault().language.lowercase() == "pt"

        if (mostrarAyuda) {

            getBinding.assistanceLink.apply {
                // The composition is disposed when the view tree's lifecycle is destroyed. The
                // Compose content therefore follows the fragment's view, which can be destroyed
                // and recreated while the fragment lives on.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    MaterialTheme {
                        // The link text is looked up through ConfigCache.getStringById by resource
                        // id, not through getString. The padding leaves 45dp below the text.
                        Styles.TextClickableACLink(
                            texto = ConfigCache.getStringById(
                                context,
                                R.string.AC_RESTABLECER_PASSWORD_MENSAJE_AYUDA
                            ),
                            modifier = Modifier.padding(
                                start = 30.dp,
                                end = 30.dp,
                                top = 10.dp,
                                bottom = 45.dp
                            ),
                            textAlign = TextAlign.Center,
                            textSizeID = R.dimen.texto_chico,
                            listener = {
                                val langCode = Locale.getDefault().language.lowercase()
                                if (langCode == "pt") {
                                    // The locale is read again at click time. "pt" opens one help
                                    // page, and every other language opens the second page, which
                                    // by the check above can only mean "es". Both calls pass the
                                    // help-centre title and false.
                                    requireBaseActivity().openUrlIntent(
                                        "https://help.example/br/contatenos-brasil",
                                        getString(R.string.AC_CENTRO_AYUDA_TITULO),
                                        false
                                    )
                                } else {
                                    requireBaseActivity().openUrlIntent(
                                        "https://help.example/ar/contactanos-argentina",
                                        getString(R.string.AC_CENTRO_AYUDA_TITULO),
                                        false
                                    )
                                }
                            }
                        )
                    }
                }
            }
        } else {
            // INVISIBLE, unlike GONE, keeps the link's space in the layout, so the views below do
            // not shift for other languages.
            getBinding.assistanceLink.visibility = View.INVISIBLE
        }

        // The button starts disabled. Only the form-complete listener below enables it again.
        getBinding.confirmButton.isEnabled = false

        // The listener receives the form's own completeness flag as it. The password checks can
        // only turn that flag to false, never to true.
        getBinding.form.setOnFormCompleteListener {
            var complete = it

            // A password made only of spaces counts as not entered, so the match indicator stays
            // unchecked even when the confirm field holds the same spaces.
            val validPassComplete =
                getBinding.passwordInput.text != null && !getBinding.passwordInput.text!!.isBlank()

            if (validPassComplete) {
                // The comparison is exact and case-sensitive. For example, "Abc12345!" against
                // "abc12345!" shows the uncheck icon and keeps the button disabled.
                if (getBinding.passwordInput.text.toString() == getBinding.confirmPasswordInput.text.toString()) {
                    getBinding.matchValidation.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_check),
                        null,
                        null,
                        null
                    )
                } else {
                    getBinding.matchValidation.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_uncheck),
                        null,
                        null,
                        null
                    )
                    // The entries do not match, so the button stays disabled even when the form
                    // reports complete.
                    complete = false
                }
            } else {
                getBinding.matchValidation.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_uncheck
                    ), null, null, null
                )
                complete = false
            }

            // Enabled state and styling change together: enabled uses the red drawable and text
            // style, and disabled uses the grey ones.
            if (complete) {
                getBinding.confirmButton.apply {
                    isEnabled = true
                    setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
                    setTextAppearance(R.style.botonBlancoTextoRojoGrande)
                }
            } else {
                getBinding.confirmButton.apply {
                    isEnabled = false
                    setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
                    setTextAppearance(R.style.botonBlancoTextoGrisGrande)
                }

            }

            // The password field's rule checks use the shared minimum length and four true flags.
            // Each PasswordRule value that the callback reports is shown as a check or uncheck
            // icon on the indicator row for that rule.
            getBinding.passwordInput.setupValidation(
                SignUpFragment.MIN_PASSWORD_LENGTH,
                true, true, true, true
            ) {
                when (it) {

                    ACPasswordInput.PasswordRule.MIN_LENGTH_OK -> {
                        getBinding.minLengthValidation.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_check),
                            null,
                            null,
                            null
                        )
                    }

                    ACPasswordInput.PasswordRule.MIN_LENGTH_ERROR -> {
                        getBinding.minLengthValidation.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_uncheck),
                            null,
                            null,
                            null
                        )
                    }

                    ACPasswordInput.PasswordRule.LOWERCASE_LETTER_OK -> {
                        getBinding.lowercaseValidation.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_check),
                            null,
                            null,
                            null
                        )
                    }

                    ACPasswordInput.PasswordRule.LOWERCASE_LETTER_ERROR -> {
                        getBinding.lowercaseValidation.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_uncheck),
                            null,
                            null,
                            null
                        )
                    }

                    ACPasswordInput.PasswordRule.UPPERCASE_LETTER_OK -> {
                        getBinding.uppercaseValidation.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_check),
                            null,
                            null,
                            null
                        )
                    }

                    ACPasswordInput.PasswordRule.UPPERCASE_LETTER_ERROR -> {
                        getBinding.uppercaseValidation.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_uncheck),
                            null,
                            null,
                            null
                        )
                    }

                    ACPasswordInput.PasswordRule.NUMBER_LETTER_OK -> {
                        getBinding.numberValidation.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_check),
                            null,
                            null,
                            null
                        )
                    }

                    ACPasswordInput.PasswordRule.NUMBER_LETTER_ERROR -> {
                        getBinding.numberValidation.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_uncheck),
                            null,
                            null,
                            null
                        )
                    }

                    ACPasswordInput.PasswordRule.SPECIAL_LETTER_OK -> {
                        getBinding.specialCharValidation.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_check),
                            null,
                            null,
                            null
                        )
                    }

                    ACPasswordInput.PasswordRule.SPECIAL_LETTER_ERROR -> {
                        getBinding.specialCharValidation.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_uncheck),
                            null,
                            null,
                            null
                        )
                    }

                    ACPasswordInput.PasswordRule.OK -> {
                        getBinding.minLengthValidation.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_check),
                            null,
                            null,
                            null
                        )
                    }
                }
            }
        }
    }

    /**
     * Checks the password field and then the confirm field, and stops at the first empty one by
     * passing the faltacompletar message and that field to stopLoading. It does not compare the
     * two entries; it relies on the button being enabled only after the form listener has seen
     * them match.
     */
    private fun submitNewPassword() {
        // isEmpty is used here rather than isBlank, so a password of spaces gets past this check,
        // although the form listener would have kept the button disabled for it.
        if (getBinding.passwordInput.text == null || getBinding.passwordInput.text!!.isEmpty()) {
            getBinding.confirmButton.stopLoading(R.string.faltacompletar, getBinding.passwordInput)
        } else if (getBinding.confirmPasswordInput.text == null || getBinding.confirmPasswordInput.text!!.isEmpty()) {
            getBinding.confirmButton.stopLoading(
                R.string.faltacompletar,
                getBinding.confirmPasswordInput
            )
        } else {
            // The loading state is started with both input fields.
            getBinding.confirmButton.startLoading(
                listOf(
                    getBinding.passwordInput,
                    getBinding.confirmPasswordInput
                )
            )

            // The completion lambda calls stopLoading with no message whatever the outcome.
            // Because it reads getBinding, it has to run while the fragment's view still exists.
            mCallback.changePassword(getBinding.passwordInput.text.toString()) {
                getBinding.confirmButton.stopLoading()
            }
        }
    }

    /**
     * The screen name comes from the screenNameHome resource.
     */
    override fun getScreenName(): String = getString(R.string.screenNameHome)
}
