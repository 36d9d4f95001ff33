/*
 * Lets a signed-in customer change their password through a form with three password fields, live
 * rule indicators and a confirm button. The button stays disabled until the form reports valid and
 * both new-password fields match. onViewCreated reads the cached home data from AppPreferences and
 * wires the button to submitPasswordChange with the customer's portal email. The form's completion
 * listener drives onFormValidated, which also hooks per-rule feedback into onPasswordRuleResult.
 * The request itself goes through the hosting context, captured as callback in onAttach, and its
 * Int result comes back to onChangePasswordResult, which closes the activity on 200.
 */
package com.zenneto.zenneto.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.FragmentHomePerfilChangePassBinding
import com.zenneto.zenneto.miassistcard.clienteunico.AddressSaveView
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.AppPreferences
import com.zenneto.telemedsdk.utils.ACPasswordInput
import com.zenneto.telemedsdk.utils.ACPasswordInput.PasswordRule

internal class ChangePasswordFragment : BaseACFragment() {


    //region Variables
    private lateinit var callback: AddressSaveView

    /**
     * Holds the view binding from onCreateView onward; getBinding asserts it is non-null, so any
     * view access before onCreateView throws NullPointerException.
     */
    private var binding: FragmentHomePerfilChangePassBinding? = null
    //endregion

    //region Overrides
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = FragmentHomePerfilChangePassBinding.inflate(inflater, container, false)

        return getBinding().getRoot()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        //Si el context no implementa AddressSaveView lanza una excepción
        //para que el context se asegure de implementar la interfaz
        callback = context as AddressSaveView
    }

    /**
     * Without a cached home that has a customer, no click listener is attached and tapping the
     * confirm button does nothing. The button is disabled here in every case, and only
     * onFormValidated enables it again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val appPrefs = AppPreferences
        val saved = appPrefs.getSavedHome(
            context
        )
        if (saved != null) {
            val home = saved.responseEntity
            if (home != null && home.customer != null) {
                val customer = home.customer!!
                val email = customer.portalUserEmail
                // The email is read once here and captured by the listener, so later changes to
                // the cached home do not reach this screen.
                getBinding().frgchangePassBtnConfirm.setOnClickListener { v: View ->
                    this.onSaveClick(
                        email,
                        v
                    )
                }
            }
        }
        getBinding().frgchangePassBtnConfirm.setEnabled(false)
        // onFormValidated receives the form's own validity verdict as a Boolean each time the form
        // reports completion.
        getBinding().frgchangePassForm.setOnFormCompleteListener(::onFormValidated)
    }

    //endregion
    private fun getBinding(): FragmentHomePerfilChangePassBinding {
        return binding!!
    }

    //region Métodos privados
    private fun onSaveClick(email: String?, v: View) {
        submitPasswordChange(email)
    }

    /**
     * Combines the form's verdict with a match check on the two new-password fields, updates the
     * match indicator and the button, then registers rule validation on the new-password field.
     * Example: a valid form with "Abc12345" in both fields gives a check icon and an enabled,
     * red-styled button. With "Abc1234" in the second field the icon becomes an uncheck, valid
     * drops to false and the button turns grey and disabled.
     */
    private fun onFormValidated(valid: Boolean) {
        // Shadows the parameter so a mismatch can downgrade the form's verdict; a false verdict is
        // never raised to true here.
        var valid = valid
        // Validar confirmación de contraseña
        if (getBinding().frgchangePassEtPassword.getText() != null &&
            !getBinding().frgchangePassEtPassword.getText()!!
                .isBlank() &&
            getBinding().frgchangePassEtPassword.getText().toString() ==
            getBinding().frgchangePassEtPassword2.getText().toString()
        ) {
            getBinding().frgchangePassValidCoinciden.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_check),
                null,
                null,
                null
            )
        } else {
            getBinding().frgchangePassValidCoinciden.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_uncheck),
                null,
                null,
                null
            )
            valid = false
        }

        // Enabled state, background and text appearance are set together in both branches, so a
        // disabled button is always the grey style.
        if (valid) {
            getBinding().frgchangePassBtnConfirm.setEnabled(true)
            getBinding().frgchangePassBtnConfirm.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
            getBinding().frgchangePassBtnConfirm.setTextAppearance(R.style.botonBlancoTextoRojoGrande)
        } else {
            getBinding().frgchangePassBtnConfirm.setEnabled(false)
            getBinding().frgchangePassBtnConfirm.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
            getBinding().frgchangePassBtnConfirm.setTextAppearance(R.style.botonBlancoTextoGrisGrande)
        }

        // Evaluar las reglas de la contraseña
        getBinding().frgchangePassEtPassword.setupValidation(
            MIN_LENGTH,
            true,
            true,
            true,
            true
        ) { onPasswordRuleResult(it) }
    }

    /**
     * Maps each PasswordRule result to the check or uncheck icon of one indicator row. OK and
     * MIN_LENGTH_OK both mark the minimum-length row, and each other pair targets the lowercase,
     * uppercase, number or special-character row. Rows not named in a result keep their previous
     * icon.
     */
    private fun onPasswordRuleResult(result: ACPasswordInput.PasswordRule) {
        when (result) {
            PasswordRule.OK -> getBinding().frgchangePassValidMinlength.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_check),
                null,
                null,
                null
            )


            PasswordRule.MIN_LENGTH_ERROR -> getBinding().frgchangePassValidMinlength.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_uncheck),
                null,
                null,
                null
            )

            PasswordRule.MIN_LENGTH_OK -> getBinding().frgchangePassValidMinlength.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_check),
                null,
                null,
                null
            )


            PasswordRule.LOWERCASE_LETTER_ERROR -> getBinding().frgchangePassValidLowercase.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_uncheck),
                null,
                null,
                null
            )


            PasswordRule.LOWERCASE_LETTER_OK -> getBinding().frgchangePassValidLowercase.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_check),
                null,
                null,
                null
            )

            PasswordRule.UPPERCASE_LETTER_ERROR -> getBinding().frgchangePassValidUppercase.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_uncheck),
                null,
                null,
                null
            )

            PasswordRule.UPPERCASE_LETTER_OK -> getBinding().frgchangePassValidUppercase.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_check),
                null,
                null,
                null
            )

            PasswordRule.NUMBER_LETTER_ERROR -> getBinding().frgchangePassValidNumber.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_uncheck),
                null,
                null,
                null
            )

            PasswordRule.NUMBER_LETTER_OK -> getBinding().frgchangePassValidNumber.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_check),
                null,
                null,
                null
            )

            PasswordRule.SPECIAL_LETTER_ERROR -> getBinding().frgchangePassValidEspecial.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_uncheck),
                null,
                null,
                null
            )

            PasswordRule.SPECIAL_LETTER_OK -> getBinding().frgchangePassValidEspecial.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_check),
                null,
                null,
                null
            )
        }
    }

    /**
     * Checks the current, new and confirmation fields in that order and stops at the first empty
     * one, reporting faltacompletar against that field. For example, with only the new password
     * empty, the confirmation field is never checked. Once all three are filled, the button enters
     * its loading state with the three inputs, and the host receives the email, current password
     * and new password. The Int outcome is routed to onChangePasswordResult.
     */
    private fun submitPasswordChange(email: String?) {
        // Valido los datos ingresados
        if (getBinding().frgchangePassEtActualPassword.getText() == null ||
            getBinding().frgchangePassEtActualPassword.getText()!!.length == 0
        ) {
            getBinding().frgchangePassBtnConfirm.stopLoading(
                R.string.faltacompletar,
                getBinding().frgchangePassEtActualPassword
            )
            return
        }
        if (getBinding().frgchangePassEtPassword.getText() == null ||
            getBinding().frgchangePassEtPassword.getText()!!.length == 0
        ) {
            getBinding().frgchangePassBtnConfirm.stopLoading(R.string.faltacompletar, getBinding().frgchangePassEtPassword)
            return
        }
        if (getBinding().frgchangePassEtPassword2.getText() == null ||
            getBinding().frgchangePassEtPassword2.getText()!!.length == 0
        ) {
            getBinding().frgchangePassBtnConfirm.stopLoading(
                R.string.faltacompletar,
                getBinding().frgchangePassEtPassword2
            )
            return
        }
        getBinding().frgchangePassBtnConfirm.startLoading(
            listOf<View>(
                getBinding().frgchangePassEtActualPassword,
                getBinding().frgchangePassEtPassword,
                getBinding().frgchangePassEtPassword2
            )
        )


        // The confirmation value is not sent; its equality with the new password is enforced only
        // through the button state set in onFormValidated.
        this.callback.saveAddress(
            email!!,
            getBinding().frgchangePassEtActualPassword.getText().toString(),
            getBinding().frgchangePassEtPassword.getText().toString(),
        ) { apiResult: Int ->
            this.onChangePasswordResult(
                apiResult
            )
        }
    }

    /**
     * Loading stops first for every outcome. 200 shows the success toast, finishes the host
     * activity and applies the ENTRAR_IZQUIERDA slide. -1 just ends loading with no message. Any
     * other code, for example 401, ends loading with the AC_REGISTRARSE_ERROR message.
     */
    private fun onChangePasswordResult(apiResult: Int) {
        getBinding().frgchangePassBtnConfirm.stopLoading()
        when (apiResult) {
            -1 -> {
                // Ocurrio un error que no pudimos manejar
                getBinding().frgchangePassBtnConfirm.stopLoading()
            }


            200 -> {
                // El password fue cambiado de manera exitosa
                Toast.makeText(
                    requireContext(),
                    R.string.AC_PERFIL_CAMBIAR_CONTRASEÑA_TOAST,
                    Toast.LENGTH_SHORT
                ).show()
                requireBaseActivity().finish()
                requireBaseActivity().applyTransition(BaseACActivity.SlideDirection.ENTRAR_IZQUIERDA)
            }


            else -> {
                getBinding().frgchangePassBtnConfirm.stopLoading(R.string.AC_REGISTRARSE_ERROR)
            }
        }
    }

    companion object {
        /**
         * Minimum new-password length passed to setupValidation in onFormValidated.
         */
        private const val MIN_LENGTH = 8

        /**
         * Takes no arguments, so the fragment's input comes entirely from the cached home data and
         * its host.
         */
        fun newInstance(): ChangePasswordFragment {
            return ChangePasswordFragment()
        }
    }

    /**
     * Reports the same screen-name resource as the profile fragment in this package.
     */
    override fun getScreenName(): String? = getString(R.string.screenNameHome)
}
