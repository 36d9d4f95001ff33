/*
 * Shows a reimbursement's bank-account update form and sends the entered payment data to the host
 * activity. The host must implement BankAccountUpdateView; onViewCreated asks it for the
 * reimbursement, fills the case header and builds one input per payment-info entry, with keyboard
 * and filters set by entry type. The continue button is enabled only when the form reports itself
 * complete. Tapping it runs submitForm, then validateFields, then, for Argentina, a server check
 * and a possible confirmation dialog, and finally the host's upload. paxCountryCode is set in
 * onViewCreated and read later by validateFields.
 */
package com.zenneto.zenneto.reimbursement.update

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.api.model.ValidateBankAccountParams
import com.zenneto.zenneto.api.model.ValidateBankReintegro
import com.zenneto.zenneto.data.ACCountry
import com.zenneto.zenneto.data.MyUtils
import com.zenneto.zenneto.databinding.FragmentReintegroUpdateAccountBinding
import com.zenneto.zenneto.miassistcard.clienteunico.BankAccountUpdateView
import com.zenneto.zenneto.reimbursement.BankDetailsFragment
import com.zenneto.zenneto.reimbursement.model.update.UpdateBankAccount
import com.zenneto.zenneto.reimbursement.model.update.UpdateBankAccountPaymentInfo
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.DialogHelper
import com.zenneto.telemedsdk.utils.ACDateInput
import com.zenneto.telemedsdk.utils.EditTextRCContainer
import com.zenneto.telemedsdk.utils.Inputable
import com.zenneto.telemedsdk.utils.InputField
import java.util.Calendar
import java.util.regex.Pattern

@SuppressLint("ValidFragment")
class UpdateBankAccountFragment : BaseACFragment() {
    private var _binding: FragmentReintegroUpdateAccountBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Assigned by casting the host context in onAttach; using it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCallback: BankAccountUpdateView

    /**
     * Holds 0 until onViewCreated copies the value from the host's reimbursement data.
     */
    private var paxCountryCode: Int = 0

    /**
     * Every form inputable is cast to UpdateBankAccountPaymentInfo, so any other type throws
     * ClassCastException. The button stops loading on both outcomes, and the upload's success flag
     * is not read here.
     */
    private fun submitForm() {
        binding.continueButton.startLoading(binding.accountForm.allRequiredView)
        val inputables = arrayListOf<UpdateBankAccountPaymentInfo>()
        binding.accountForm.getAllIInputables().forEach {
            inputables.add(it as UpdateBankAccountPaymentInfo)
        }

        validateFields(binding.accountForm.listOfACTexInput) { valid ->
            if (valid) {
                mCallback.uploadBankFiles(inputables) { success ->
                    binding.continueButton.stopLoading()
                }
            } else {
                binding.continueButton.stopLoading()
            }
        }
    }

    private fun submitClicked(view: View) {
        submitForm()
    }

    /**
     * Enabled state, background and text style change together so the button looks active or
     * greyed out to match.
     */
    private fun updateSubmitButton(enabled: Boolean) {
        if (enabled) {
            binding.continueButton.isEnabled = true
            binding.continueButton.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
            binding.continueButton.setTextAppearance(R.style.botonBlancoTextoRojo)
        } else {
            binding.continueButton.isEnabled = false
            binding.continueButton.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
            binding.continueButton.setTextAppearance(R.style.botonBlancoTextoGris)
        }
    }

    private fun volverClicked(view: View) {
        mCallback.close()
    }

    private fun helpClicked(view: View) {
        val helpDialog = DialogHelper.showMessageDialogFromResources(context,
                R.string.AC_UPDATE_REFUND_POPUP_TITLE,
                R.string.AC_UPDATE_REFUND_POPUP_MESSAGE,
                R.string.AC_UPDATE_REFUND_POPUP_BUTTON)
        // The helper may return null, so the dialog is shown only when one was built.
        helpDialog?.show()
    }


    /**
     * The copied plain text is the reimbursement id, labelled with the order-number abbreviation
     * string.
     */
    private fun copyTextToClipboard(update: UpdateBankAccount, view: View) {
        val clipboard: ClipboardManager = requireBaseActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText(this.getString(R.string.AC_MISREINTEGROS_NUMERO_PEDIDO_ABREVIATURA), update.reimbursementId.toString())
        clipboard.setPrimaryClip(clip)

        // The toast appears only up to API 32; from Android 13 the system shows its own copy
        // confirmation.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            val toast: Toast = Toast.makeText(context, R.string.text_copied, Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    /**
     * Every field is checked instead of stopping at the first failure, so all errors show at once.
     * The callback runs at once for local-only checks, or later after the server replies.
     */
    private fun validateFields(views: List<InputField>, callback: (Boolean) -> Unit) {
        var cuit: String = ""
        var cbu: String = ""

        var formValid = true
        for (view in views) {
            // Type names match case-insensitively, so "CBU" and "cbu" take the same branch. If
            // several fields share a type, the last one's value is kept in cuit or cbu.
            var inputable = view.iInputable as UpdateBankAccountPaymentInfo
            if (inputable.value.isNullOrBlank()) {
                view.setError(this.getString(R.string.faltacompletar))
                formValid = false
            } else {
                if (inputable.type.equals("cuitar", true)) {
                    cuit = inputable.value ?: ""
                    // The non-null assertion holds because the blank check above rules out null.
                    if (!BankDetailsFragment.validateCuit(requireContext(), view, inputable.value!!)) {
                        formValid = false
                    }
                }
                if (inputable.type.equals("cbu", true)) {
                    cbu = inputable.value ?: ""
                    if (!BankDetailsFragment.validateCbu(requireContext(), view, inputable.value!!)) {
                        formValid = false
                    }
                }
                if (inputable.type.equals("email", true)) {
                    if (!BankDetailsFragment.validateEmail(requireContext(), view, inputable.value!!)) {
                        formValid = false
                    }
                }
            }
        }

        // For pax country 540 the CBU/CUIT pair is checked against the server before continuing
        if (paxCountryCode == ACCountry.COUNTRY_ARGENTINA && !cuit.isNullOrBlank() && !cbu.isNullOrBlank() && formValid) {
                // The callback waits until onBankValidated handles the server result.
                MyACApiClient.validateBankAccount(requireContext(),
                        ValidateBankAccountParams(
                                cbu,
                                cuit,
                                paxCountryCode
                        )) { result -> onBankValidated(callback, result) }
        } else {
            // Used for other countries, when CUIT or CBU is missing, or when local validation
            // already failed.
            callback(formValid)
        }
    }

    /**
     * msgType "ERROR" and "OK_USD" each open a two-button dialog. Any other value, including a
     * null result, passes. If the activity is gone or finishing, no dialog is shown and the
     * callback is never called.
     */
    private fun onBankValidated(callback: (Boolean) -> Unit, result: ValidateBankReintegro?) {
        if (result?.msgType == "ERROR") {
            if (activity?.isFinishing == false) {
                val helpDialog = DialogHelper.showTwoButtonDialogFromResources(context,
                        R.string.AC_CUENTABANCO_ERROR_CUENTABANCARIA_TITULO,
                        R.string.AC_CUENTABANCO_ERROR_CUENTABANCARIA_MENSAJE,
                        R.string.AC_CUENTABANCO_ERROR_CUENTABANCARIA_BOTON_CONTINUAR,
                        R.string.AC_CUENTABANCO_ERROR_CUENTABANCARIA_BOTON_CANCELAR,
                        { view: View -> onErrorRetry(callback, view) },
                        { view: View -> onErrorCancel(callback, view) })
                helpDialog?.show()
            }
        } else if (result?.msgType == "OK_USD") {
            if (activity?.isFinishing == false) {
                val helpDialog = DialogHelper.showTwoButtonDialogFromResources(context,
                        R.string.AC_CUENTABANCO_USD_CUENTABANCARIA_TITULO,
                        R.string.AC_CUENTABANCO_USD_CUENTABANCARIA_MENSAJE,
                        R.string.AC_CUENTABANCO_ERROR_CUENTABANCARIA_BOTON_CONTINUAR,
                        R.string.AC_CUENTABANCO_ERROR_CUENTABANCARIA_BOTON_CANCELAR,
                        { view: View -> onUsdAccept(callback, view) },
                        { view: View -> onUsdReject(callback, view) })
                helpDialog?.show()
            }
        } else {
            callback(true)
        }
    }

    /**
     * Continuing after a server-reported account error still counts as valid, so the user can
     * proceed.
     */
    private fun onErrorRetry(callback: (Boolean) -> Unit, view: View) {
        callback(true)
    }

    private fun onErrorCancel(callback: (Boolean) -> Unit, view: View) {
        callback(false)
    }

    private fun onUsdAccept(callback: (Boolean) -> Unit, view: View) {
        callback(true)
    }

    private fun onUsdReject(callback: (Boolean) -> Unit, view: View) {
        callback(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement BankAccountUpdateView.
        mCallback = context as BankAccountUpdateView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentReintegroUpdateAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.continueButton.setOnClickListener(::submitClicked)


        val update = mCallback.getBankAccount()
        binding.caseNumberValue.text = update.reimbursementId.toString()
        binding.dateValue.text = MyUtils.getDateLocale(update.reimbursementDate)
        binding.typeText.text = update.reimbursementType
        // Stored for validateFields, which runs long after this method returns.
        paxCountryCode = update.paxCountryCode
        // The Argentina-only section is shown only when the country matches.
        if (update.paxCountryCode == ACCountry.COUNTRY_ARGENTINA) {
            binding.layout540.visibility = View.VISIBLE
        } else {
            binding.layout540.visibility = View.GONE
        }

        update.reimbursementPayment?.paymentInfo?.forEach {
            val payment = it
            // Date-time inputs get the date style; every other input type gets the general input
            // style.
            val accountView = binding.accountForm.createInput(payment, if (payment.inputType == Inputable.InputType.AC_DATE_TIME ) R.style.InputDateAC else R.style.InputAC
            )

            // Entries for which createInput returns null are skipped and never added to the
            // layout.
            if (accountView != null) {
                accountView.setHint(payment.rcPlaceholder)
                if (payment.type.equals("int", true)) {
                    accountView.inputType = InputType.TYPE_CLASS_NUMBER
                } else if (payment.type.equals("cuitar", true)) {
                    accountView.inputType = InputType.TYPE_CLASS_NUMBER
                    // Digits only, with at most 11 characters, whether typed or pasted.
                    accountView.filters = arrayOf(digitsFilter, InputFilter.LengthFilter(11))
                } else if (payment.type.equals("cbu", true)) {
                    accountView.inputType = InputType.TYPE_CLASS_NUMBER
                    // Digits only, with at most 22 characters.
                    accountView.filters = arrayOf(digitsFilter, InputFilter.LengthFilter(22))
                } else if (payment.type.equals("array", true)) {

                } else if (payment.type.equals("email", true)) {
                    accountView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                } else if (payment.type.equals("date", true)) {
                    accountView.setPadding(
                        requireContext().resources.getDimensionPixelOffset(R.dimen.mediointerlineado),
                        accountView.paddingTop,
                        requireContext().resources.getDimensionPixelOffset(R.dimen.mediointerlineado),
                        accountView.paddingBottom
                    )
                    if (accountView is ACDateInput) {
                        val maxDate = Calendar.getInstance().timeInMillis
                        // The range runs from epoch time 0 to now, so future dates cannot be
                        // picked.
                        accountView.setDateRange(0, maxDate)
                    }

                } else {
                    accountView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                }
                // Each input is wrapped in its own container before being added.
                val container = EditTextRCContainer(requireContext(), null)
                container.addView(accountView)
                binding.accountFormLayout.addView(container)
            }
        }

        // Stays disabled until the form-complete listener calls updateSubmitButton(true).
        binding.continueButton.isEnabled = false
        binding.accountForm.setOnFormCompleteListener(::updateSubmitButton)

        binding.toolbar.setActionVolver(::volverClicked)
        binding.toolbar.setActionButton(R.drawable.icons_help, ::helpClicked)

        // Inputs are initialised only when at least one payment-info entry exists.
        if (update.reimbursementPayment?.paymentInfo != null && (update.reimbursementPayment?.paymentInfo?.size ?: 0 > 0)) {
            binding.accountForm.initInputs()
        }

        binding.copyCaseButton.setOnClickListener() {
            copyTextToClipboard(update,it)
        }
    }

    /**
     * Checks each inserted character in [start, end). Any non-digit makes it return "", which
     * rejects the whole insertion; returning null accepts the text unchanged. For example, pasting
     * "12-34" inserts nothing, because '-' fails. As a property initializer it is ready before
     * onViewCreated uses it.
     */
    private val digitsFilter = InputFilter { charSequence, firstLimit, lastLimit, _, _, _ ->
        for (i in firstLimit until lastLimit) {
            val charAt = charSequence[i]
            if (!Pattern.compile("[1234567890]*")
                    .matcher(charAt.toString()).matches()
            ) {
                return@InputFilter ""
            }
        }
        null
    }

    override fun getScreenName(): String = this.getString(R.string.screenNameTipoDePago)

    override fun getActivityTitle(): String = this.getString(R.string.AC_REINTEGRO_TITULO)

    companion object {

        // Takes no arguments; all data comes from the host after attachment.
        fun create(): UpdateBankAccountFragment {
            return UpdateBankAccountFragment()
        }
    }

}
