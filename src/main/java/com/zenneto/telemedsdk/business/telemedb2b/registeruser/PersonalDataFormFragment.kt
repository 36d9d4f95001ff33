/*
 * Shows the personal data form for one business user, built from that user's FormField list. On
 * submit, it sends the fields with the user and business ids to the host activity for updating.
 * The arguments carry the ids, fields and a phone number, and lazy properties read them on first
 * use. When TelemedHelper.isCloseSessionOnHangUp is false, a CellPhone field is prefilled with
 * that number and locked. The submit button follows the form's completeness, and a link calls the
 * host to open the terms of use.
 */
package com.zenneto.telemedsdk.business.telemedb2b.registeruser

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.telemedsdk.ResourceIds
import com.zenneto.telemedsdk.StyleRes
import com.zenneto.telemedsdk.TelemedHelper
import com.zenneto.telemedsdk.api.telemedbusinessapi.BusinessUserInfo
import com.zenneto.telemedsdk.api.telemedbusinessapi.IBusinessAndUserValidator
import com.zenneto.telemedsdk.api.telemedbusinessapi.UpdateWithRequiredFieldsParams
import com.zenneto.telemedsdk.databinding.FormLayoutBinding
import com.zenneto.telemedsdk.utils.BaseFragment

class PersonalDataFormFragment : BaseFragment() {

    companion object PersonalDataFormFactory {
        private const val USER_ID: String = "USER_ID"
        private const val USER_BUSINESS_ID: String = "USER_BUSINESS_ID"
        private const val KEY_PERSONAL_DATA_FORM_FIELDS: String = "KEY_PERSONAL_DATA_FORM_FIELDS"
        private const val KEY_TELEPHONE_NUMBER: String = "KEY_TELEPHONE_NUMBER"

        /**
         * oneUser.businessUserInfoFields must be an ArrayList for the cast to succeed. The phone
         * number is kept only for prefilling CellPhone.
         */
        fun newInstance(oneUser: BusinessUserInfo, telephoneNumber: String): PersonalDataFormFragment {
            val args = Bundle().apply {
                putInt(USER_ID, oneUser.id)
                putInt(USER_BUSINESS_ID, oneUser.businessUserId)
                putParcelableArrayList(
                    KEY_PERSONAL_DATA_FORM_FIELDS, oneUser.businessUserInfoFields as ArrayList<FormField>
                )
                putString(KEY_TELEPHONE_NUMBER, telephoneNumber)
            }
            return PersonalDataFormFragment().apply { arguments = args }
        }
    }

    private var _binding: FormLayoutBinding? = null
    private val binding: FormLayoutBinding
        get() = _binding!!
    /**
     * The lazy values below read the arguments on first use, in onViewCreated or onSubmitClick.
     * getInt yields 0 when an id key is absent.
     */
    private val personalFields: List<FormField> by lazy { fetchPersonalFields() }
    private val userId: Int by lazy { fetchUserId() }
    private val businessId: Int by lazy { fetchBusinessId() }
    /**
     * Assigned in onAttach. The host must implement IBusinessAndUserValidator, or the cast throws.
     */
    private lateinit var mCallback: IBusinessAndUserValidator

    override fun showsToolbar(): Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mCallback = context as IBusinessAndUserValidator
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FormLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getString returns null when no number was stored under the key.
        val phoneNumber = requireArguments().getString(KEY_TELEPHONE_NUMBER)

        // Unlike the business form, every created input is added here, whether or not it is
        // required.
        personalFields.forEach { field ->
            val formField = binding.form.createInput(field, StyleRes.formFieldStyle)
            if (formField != null) {
                if (!TelemedHelper.isCloseSessionOnHangUp) {
                    // The cell phone field is prefilled with the given number and locked
                    when (field.getField()!!) {
                        "CellPhone" -> {
                            formField.setValue(phoneNumber)
                            formField.isEnabled = false
                            formField.setEditable(false)
                        }
                    }
                }
                binding.form.addView(formField)
            }
        }
        binding.form.initInputs()
        binding.form.setOnFormCompleteListener { isFormComplete ->
            setSubmitEnabled(isFormComplete)
        }
        binding.loadingButton.setOnClickListener { onSubmitClick() }
        binding.thirdLink.setOnLinkClickListener {
            onLinkClick(it)
        }
    }

    private fun onLinkClick(uri: Uri) {
        when {
            uri.scheme == "inapp" && uri.host == "terminos" -> {
                mCallback.openTermsOfUseFrag()
            }
        }
    }

    private fun onSubmitClick() {
        binding.loadingButton.startLoading()

        // This cast assumes the form's inputs are FormField instances; otherwise it fails
        // when the list is used.
        val formFields = binding.form.getAllIInputables() as List<FormField>

        // Only the two ids and the fields are filled in. The remaining six constructor arguments
        // are null.
        val info = BusinessUserInfo(
            userId,
            businessId,
            formFields,
            null,
            null,
            null,
            null,
            null,
            null,
        )
        val params = UpdateWithRequiredFieldsParams(businessUserInfo = info)
        // A null callback result is treated the same as false.
        mCallback.updateWithRequiredFields(params) { onUpdateResult(it == true) }
    }

    private fun onUpdateResult(isSuccessful: Boolean) {
        // On failure, the button stops loading with ResourceIds.updateErrorText. On success, 0 is
        // passed instead.
        binding.loadingButton.stopLoading(if (!isSuccessful) ResourceIds.updateErrorText else 0)
    }

    private fun setSubmitEnabled(isFormComplete: Boolean) {
        binding.loadingButton.isEnabled = isFormComplete
    }

    private fun fetchPersonalFields(): ArrayList<FormField> =
        requireArguments().getParcelableArrayList<FormField>(KEY_PERSONAL_DATA_FORM_FIELDS)!!

    private fun fetchUserId(): Int = requireArguments().getInt(USER_ID)
    private fun fetchBusinessId(): Int = requireArguments().getInt(USER_BUSINESS_ID)
}
