/*
 * Collects business identification data in a form built from FormField descriptors passed in the
 * arguments, keeping only required fields. The host activity, cast to IBusinessAndUserValidator in
 * onAttach, receives the entered values as a name-to-value map on submit. The submit button is
 * enabled only while the form reports that it is complete. A negative validation result opens a
 * bottom sheet offering email and phone contact, whose address, number and button text are read
 * from ConfigCache.
 */
package com.zenneto.telemedsdk.business.telemedb2b.registeruser

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.zenneto.telemedsdk.ConfigCache
import com.zenneto.telemedsdk.ResourceIds
import com.zenneto.telemedsdk.StyleRes
import com.zenneto.telemedsdk.api.telemedbusinessapi.IBusinessAndUserValidator
import com.zenneto.telemedsdk.api.telemedbusinessapi.ValidateBusinessUserParams
import com.zenneto.telemedsdk.databinding.LinkListBinding
import com.zenneto.telemedsdk.databinding.SimpleFormLayoutBinding
import com.zenneto.telemedsdk.utils.BaseFragment
import com.zenneto.telemedsdk.utils.TransparentBottomSheetFragment

class BusinessFormFragment : BaseFragment() {

    companion object BusinessFormFactory {
        private const val KEY_BUSINESS_FORM_FIELDS: String = "KEY_BUSINESS_FORM_FIELDS"

        /**
         * The list is stored under KEY_BUSINESS_FORM_FIELDS as a parcelable ArrayList, so the
         * caller must pass an ArrayList for the cast to succeed.
         */
        fun newInstance(listOfClientDataFields: List<FormField>): BusinessFormFragment {
            val args = Bundle().apply {
                putParcelableArrayList(
                    KEY_BUSINESS_FORM_FIELDS, listOfClientDataFields as ArrayList<FormField>
                )
            }
            return BusinessFormFragment().apply { arguments = args }
        }
    }

    private var _binding: SimpleFormLayoutBinding? = null
    private val binding: SimpleFormLayoutBinding
        get() = _binding!!
    /**
     * Read lazily from the arguments on first access, which happens in onViewCreated.
     */
    private val fields: List<FormField> by lazy { fetchFormFields() }
    /**
     * Assigned in onAttach. The host activity must implement IBusinessAndUserValidator, or the
     * cast throws ClassCastException.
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
        _binding = SimpleFormLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A field is skipped when its descriptor is not required or when createInput returns null.
        // Skipped fields are neither shown nor submitted.
        fields.forEach { field ->
            val formField = binding.form.createInput(field, StyleRes.formFieldStyle)
            if (formField != null && field.isRequired()) {
                binding.form.addView(formField)
            }
        }
        binding.form.initInputs()
        binding.form.setOnFormCompleteListener { isFormComplete ->
            setSubmitEnabled(isFormComplete)
        }
        // Submit is wired only after the inputs and the completeness listener are set up.
        binding.loadingButton.setOnClickListener { onSubmitClick() }
    }

    private fun onSubmitClick() {
        // The button stays in the loading state until onValidationResult runs from the callback.
        binding.loadingButton.startLoading()

        // Builds the request map. Inputs with null or empty values are dropped. Each remaining
        // field's name becomes a key (or "" if the name is null), and its value as a string
        // becomes the entry. For example, Name="X1" and Code="" give {Name=X1}. With duplicate
        // names, toMap keeps the last value.
        val formFields = binding.form.getAllIInputables().map { it as FormField }.filter {
            !it.getValue().isNullOrEmpty()
        }.map { field -> Pair(field.getField() ?: "", field.getValue()?.toString() ?: "") }.toMap()

        val params = ValidateBusinessUserParams(businessUser = formFields)
        // A null result is treated the same as false.
        mCallback.validateBusinessUser(params) { onValidationResult(it == true) }
    }

    /**
     * On success this fragment only stops the loading state. On failure it also shows the contact
     * sheet.
     */
    private fun onValidationResult(isValidationValid: Boolean) {
        binding.loadingButton.stopLoading()
        if (!isValidationValid) {
            showContactAlert()
        }
    }

    /**
     * Shown through the activity's fragment manager under the tag "ALERT". Nothing is shown when
     * telemedActivity is null.
     */
    private fun showContactAlert() {
        telemedActivity?.let { activity ->
            val alert = ContactAlertDialogFragment()
            alert.show(activity.supportFragmentManager, "ALERT")
        }
    }

    private fun setSubmitEnabled(isFormComplete: Boolean) {
        binding.loadingButton.isEnabled = isFormComplete
    }

    /**
     * Throws if the arguments are missing or hold no list under the key.
     */
    private fun fetchFormFields(): ArrayList<FormField> =
        requireArguments().getParcelableArrayList<FormField>(KEY_BUSINESS_FORM_FIELDS)!!

    /**
     * Bottom sheet whose second link starts an email, third link opens the dialer, and button
     * dismisses the sheet. Its texts are read from ConfigCache each time a link is tapped or the
     * view is created.
     */
    class ContactAlertDialogFragment : TransparentBottomSheetFragment() {

        private var _binding: LinkListBinding? = null
        private val binding: LinkListBinding
            get() = _binding!!

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
        ): View {
            _binding = LinkListBinding.inflate(inflater, container, false)
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            binding.linkTwo.setOnClickListener { onEmailClick() }
            binding.linkThree.setOnClickListener { onCallClick() }
            binding.submitButton.text = ConfigCache.getString2(requireContext(), "TLM_AFFILIATEDATA_ALERT_BUTTON")
            binding.submitButton.setOnClickListener { onCloseClick() }
        }

        private fun onEmailClick() {
            val email = ConfigCache.getString2(requireContext(), "TLM_AFFILIATEDATA_ALERT_MESSAGE1")
            sendEmail(email)
        }

        private fun onCallClick() {
            val number = ConfigCache.getString2(requireContext(), "TLM_AFFILIATEDATA_ALERT_MESSAGE2")
            dialNumber(number)
        }

        private fun onCloseClick() {
            dismiss()
        }

        /**
         * ACTION_DIAL only opens the dialer with the number filled in. It does not place the call.
         */
        private fun dialNumber(phoneNumber: String) {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel: $phoneNumber")
            startActivity(intent)
        }

        /**
         * An empty address makes the tap a no-op. The message/rfc822 type targets email apps. If
         * starting the chooser throws, the exception message is shown in a long toast instead of
         * crashing.
         */
        private fun sendEmail(address: String) {
            if (address.isNotEmpty()) {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "message/rfc822"
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
                try {
                    startActivity(Intent.createChooser(intent, getString(ResourceIds.emailChooserTitle)))
                } catch (e: Exception) {
                    Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
