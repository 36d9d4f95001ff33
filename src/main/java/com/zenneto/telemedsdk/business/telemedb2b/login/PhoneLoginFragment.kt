/*
 * Shows the phone-number step of the B2B login. The country picker and number field together yield
 * one full number. The submit button stays off until the field holds non-blank text. A tap hands
 * the number to the host activity with the SMS method, and the host answers through a callback
 * that ends the button's loading state with or without an error text.
 */
package com.zenneto.telemedsdk.business.telemedb2b.login

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.telemedsdk.ResourceIds
import com.zenneto.telemedsdk.api.telemedbusinessapi.IPhoneValidator
import com.zenneto.telemedsdk.api.telemedbusinessapi.PhoneMethod
import com.zenneto.telemedsdk.databinding.PhoneInputBinding
import com.zenneto.telemedsdk.utils.BaseFragment

/**
 * First step of the phone login: the user picks the country and types the number, and the host
 * sends the code by SMS.
 */
class PhoneLoginFragment : BaseFragment() {

    private var _binding: PhoneInputBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var mCallback: IPhoneValidator

    companion object {
        fun newInstance() = PhoneLoginFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement IPhoneValidator.
        mCallback = context as IPhoneValidator
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PhoneInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.avatarImage.setImageByName("tlm_sendcode_logo_image_small")
        // Registering the field lets fullNumber combine the picked country code with the digits
        // typed.
        binding.countryCodePicker.registerCarrierNumberEditText(binding.phoneInput)
        // Disabled at start because afterTextChanged runs only on an edit, so an empty field would
        // otherwise leave the button usable.
        binding.submitButton.isEnabled = false
        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.submitButton.isEnabled = !s.isNullOrBlank()
            }
        })
        binding.submitButton.setOnClickListener { sendCode() }
    }

    private fun sendCode() {
        notifyActivity()
        binding.submitButton.startLoading(listOf(binding.phoneInput))
        // The answer may come after the view is gone, so the callback reads _binding and does
        // nothing when it is null. Success passes 0 and failure passes the generic error string.
        mCallback.sendCode(binding.countryCodePicker.fullNumber, PhoneMethod.SMS) { success ->
            _binding?.submitButton?.stopLoading(if (success) 0 else ResourceIds.genericError)
        }
    }

    override fun onDestroyView() {
        // Clearing the binding releases the destroyed views, and the null check in sendCode's
        // callback depends on it.
        _binding = null
        super.onDestroyView()
    }
}
