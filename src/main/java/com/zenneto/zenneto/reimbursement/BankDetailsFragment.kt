/*
 * Builds a payment-details form from the list of PaymentInfo that the shared
 * ReimbursementViewModel publishes, with one input per entry, and keeps the continue button
 * enabled only while the form reports itself complete. On continue, each field is checked for
 * emptiness and then, by its valueType, as a CUIT, a CBU or an e-mail. Only when every field
 * passes are the entries handed to the host through ItemsSaveView.saveItems, whose callback ends
 * the button's loading state. The view model is scoped to the activity, so other fragments of that
 * activity share the same payment data.
 */
package com.zenneto.zenneto.reimbursement

import android.content.Context
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.zenneto.zenneto.R
import com.zenneto.zenneto.data.ACCountry
import com.zenneto.zenneto.databinding.ReimbursementAccountBinding
import com.zenneto.zenneto.miassistcard.clienteunico.ItemsSaveView
import com.zenneto.zenneto.reimbursement.model.createreimbursement.PaymentInfo
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.telemedsdk.ConfigCache
import com.zenneto.telemedsdk.utils.EditTextRCContainer
import com.zenneto.telemedsdk.utils.InputField
import com.zenneto.telemedsdk.utils.Inputable

/**
 * Pantalla de Datos Bancarios: un campo por cada dato de pago que pide el tipo de reintegro.
 * Al continuar valida los campos y los guarda en la actividad huesped.
 */
class BankDetailsFragment : BaseACFragment() {

    private var binding: ReimbursementAccountBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has assigned binding.
     */
    private val b get() = binding!!

    private val viewModel: ReimbursementViewModel by activityViewModels()
    private lateinit var mCallback: ItemsSaveView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ItemsSaveView, or this cast throws ClassCastException.
        mCallback = context as ItemsSaveView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ReimbursementAccountBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Publica los datos de pago y el pasajero actuales para los observadores de abajo
        viewModel.updatePaymentInfos()

        // Starts disabled; only the form-complete listener set in loadPaymentInfos turns it on.
        b.btnContinue.isEnabled = false
        b.btnContinue.setOnClickListener { submitForm() }
        // Leaving is handed to the host through removeSpending rather than closing the fragment
        // here.
        b.btnSalir.setOnClickListener { mCallback.removeSpending("PaymentInformation") }

        // El aviso de CBU/CUIT solo aplica a pasajeros de Argentina (540)
        viewModel.getPasajeroLiveData().observe(viewLifecycleOwner) { pasajero ->
            b.layout540.visibility = if (pasajero?.countryCode == ACCountry.COUNTRY_ARGENTINA) View.VISIBLE else View.GONE
        }
        // Every emission rebuilds the whole form, so a new list replaces the fields instead of
        // adding to them.
        viewModel.getPaymentInfos().observe(viewLifecycleOwner) { loadPaymentInfos(it) }
    }

    private fun loadPaymentInfos(paymentInfos: List<PaymentInfo>?) {
        // Clearing first keeps repeated emissions from stacking duplicate fields; a null list
        // leaves the form empty.
        b.layoutForm.removeAllViews()
        paymentInfos?.forEach { payment ->
            val style = if (payment.inputType == Inputable.InputType.AC_DATE_TIME) R.style.InputDateAC else R.style.InputAC
            // An entry for which createInput returns null gets no field and is skipped.
            val input = b.form.createInput(payment, style)
            if (input != null) {
                // The description is the hint itself, not a ConfigCache key (as in UpdateBankAccountFragment).
                input.setHint(payment.rcPlaceholder)
                val container = EditTextRCContainer(requireContext(), null)
                container.addView(input)
                b.layoutForm.addView(container)
            }
        }
        // Registered again on every rebuild, once the new fields exist.
        b.form.setOnFormCompleteListener { updateSubmitButton(it) }
    }

    /**
     * The enabled state and the look change together: red on white when complete, grey on white
     * otherwise.
     */
    private fun updateSubmitButton(complete: Boolean) {
        b.btnContinue.isEnabled = complete
        if (complete) {
            b.btnContinue.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
            b.btnContinue.setTextAppearance(R.style.botonBlancoTextoRojo)
        } else {
            b.btnContinue.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
            b.btnContinue.setTextAppearance(R.style.botonBlancoTextoGris)
        }
    }

    private fun submitForm() {
        // Loading starts before validation, and each path below ends it: directly on failure, or
        // through the saveItems callback on success.
        b.btnContinue.startLoading(b.form.allRequiredView)
        val values = ArrayList<PaymentInfo>()
        // Values are collected before validation, and each inputable must be a PaymentInfo or the
        // cast throws ClassCastException.
        b.form.getAllIInputables().forEach { values.add(it as PaymentInfo) }
        if (validateFields(b.form.listOfACTexInput)) {
            mCallback.saveItems(values, false) { b.btnContinue.stopLoading() }
        } else {
            b.btnContinue.stopLoading()
        }
    }

    /**
     * Visits every field, so each invalid one shows its own error.
     */
    private fun validateFields(views: List<InputField>): Boolean {
        // formValid is only ever cleared, so the loop keeps going after the first failure and the
        // result is true only if every field passed.
        var formValid = true
        for (view in views) {
            val payment = view.getIInputable() as PaymentInfo
            val value = payment.value
            // A missing paymentRequieredInfo gives an empty type, which matches no case and falls
            // to the else branch, so only emptiness is checked.
            val type = payment.paymentRequieredInfo?.valueType ?: ""
            val valid = when {
                // The blank check runs first, so an empty field gets the generic error whatever
                // its type, and no format validator sees it.
                value.isNullOrBlank() -> {
                    view.setError(getString(R.string.faltacompletar))
                    false
                }
                // Type names are compared ignoring case, so "CBU" and "cbu" pick the same
                // validator.
                type.equals("cuitar", true) -> validateCuit(requireContext(), view, value)
                type.equals("cbu", true) -> validateCbu(requireContext(), view, value)
                type.equals("email", true) -> validateEmail(requireContext(), view, value)
                else -> true
            }
            if (!valid) formValid = false
        }
        return formValid
    }

    override fun getScreenName(): String = getString(R.string.screenNameTipoDePago)

    override fun getActivityTitle(): String = getString(R.string.AC_REINTEGRO_TITULO)

    companion object {
        fun newInstance() = BankDetailsFragment()

        /**
         * CUIT/CUIL: 11 digits, the last one the modulo-11 check digit of the first ten.
         */
        fun validateCuit(context: Context, input: InputField, cuit: String): Boolean {
            // Applied in order to the first ten digits; the eleventh digit is compared with the
            // result.
            val weights = intArrayOf(5, 4, 3, 2, 7, 6, 5, 4, 3, 2)
            var valid = cuit.length == 11 && cuit.all { it.isDigit() }
            if (valid) {
                val sum = weights.indices.sumOf { weights[it] * (cuit[it] - '0') }
                // Example: 20123456786 gives 2x5+0x4+1x3+2x2+3x7+4x6+5x5+6x4+7x3+8x2 = 148; 148 %
                // 11 = 5 and 11 - 5 = 6, which matches the last digit, so it passes. A remainder
                // of 0 gives 11, mapped to 0; a remainder of 1 gives 10, which no single digit can
                // equal, so such numbers always fail.
                val check = when (val rest = 11 - sum % 11) {
                    11 -> 0
                    else -> rest
                }
                valid = check == cuit[10] - '0'
            }
            if (!valid) showError(context, input, R.string.AC_CUENTABANCO_ERROR_CUIT)
            return valid
        }

        /**
         * CBU: 22 digits in two blocks (8 and 14), each ending in its own check digit.
         */
        fun validateCbu(context: Context, input: InputField, cbu: String): Boolean {
            // && short-circuits, so the substrings are taken only after the length and digits are
            // confirmed. The first block has 8 digits and 7 weights, the second has the remaining
            // 14 digits and 13 weights, and the extra digit in each block is its check digit.
            val valid = cbu.length == 22 && cbu.all { it.isDigit() } &&
                    cbuBlockValid(cbu.substring(0, 8), intArrayOf(7, 1, 3, 9, 7, 1, 3)) &&
                    cbuBlockValid(cbu.substring(8), intArrayOf(3, 9, 7, 1, 3, 9, 7, 1, 3, 9, 7, 1, 3))
            if (!valid) showError(context, input, R.string.AC_CUENTABANCO_ERROR_CBU)
            return valid
        }

        fun validateEmail(context: Context, input: InputField, email: String): Boolean {
            // matches() requires the whole string to fit the pattern, not just a part of it.
            val valid = Patterns.EMAIL_ADDRESS.matcher(email).matches()
            if (!valid) showError(context, input, R.string.AC_CUENTABANCO_ERROR_MAIL)
            return valid
        }

        private fun cbuBlockValid(block: String, weights: IntArray): Boolean {
            val sum = weights.indices.sumOf { weights[it] * (block[it] - '0') }
            // The outer % 10 turns a sum ending in 0 into check 0 instead of 10. Example: block
            // 28505909 gives 2x7+8x1+5x3+0x9+5x7+9x1+0x3 = 81, and (10 - 1) % 10 = 9, which equals
            // its last digit.
            return (10 - sum % 10) % 10 == block.last() - '0'
        }

        // The text is looked up by the resource's entry name, so a remote string can replace it.
        private fun showError(context: Context, input: InputField, message: Int) {
            input.setError(ConfigCache.getString2(context, context.resources.getResourceEntryName(message)))
        }
    }
}
