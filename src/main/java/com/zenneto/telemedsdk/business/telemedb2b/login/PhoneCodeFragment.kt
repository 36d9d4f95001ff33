/*
 * A four-digit phone verification code screen whose host activity must implement IPhoneValidator,
 * since onAttach casts the context to it and throws ClassCastException otherwise. The phone number
 * shown on screen comes from the activity-scoped LoginViewModel's codeRequest. Code entry feeds
 * notifyActivity and validateCode. A timeToRetry LiveData from the callback drives the resend
 * button's countdown. Resend choices in a bottom sheet reset the input and start a short coroutine
 * timer that shows a hint link, and that timer's Job is cancelled in onDestroy.
 */
package com.zenneto.telemedsdk.business.telemedb2b.login

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.zenneto.telemedsdk.ColorRes
import com.zenneto.telemedsdk.ConfigCache
import com.zenneto.telemedsdk.ResourceIds
import com.zenneto.telemedsdk.api.telemedbusinessapi.IPhoneValidator
import com.zenneto.telemedsdk.api.telemedbusinessapi.PhoneMethod
import com.zenneto.telemedsdk.databinding.ConstraintButtonsLinksBinding
import com.zenneto.telemedsdk.databinding.PinScreenBinding
import com.zenneto.telemedsdk.utils.BaseFragment
import com.zenneto.telemedsdk.utils.TransparentBottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PhoneCodeFragment : BaseFragment() {

    private var _binding: PinScreenBinding? = null
    /**
     * Non-null view of _binding, which is assigned in onCreateView, so reading it before then
     * throws.
     */
    private val binding get() = _binding!!
    /**
     * activityViewModels returns the host activity's instance, so codeRequest holds whatever
     * earlier login screens stored there.
     */
    private val viewModel: LoginViewModel by activityViewModels()
    private lateinit var mCallback: IPhoneValidator
    private val job = Job()
    /**
     * Coroutines launched here default to the main thread and are children of job, so job.cancel()
     * stops any pending resend-timer delays.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mCallback = context as IPhoneValidator
    }

    override fun isDismissible(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = PinScreenBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showPhoneLabel()
        watchCodeInput()

        // timer for sendAgain
        mCallback.timeToRetry.observe(viewLifecycleOwner) {
            // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
            // handler only updates the current binding.
            onTimeToRetryChanged(it)
        }

        binding.pinView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The keyboard Done action is consumed only at exactly four characters, for
                // example "1234". With "123", false is returned and the IME handles Done itself.
                if (binding.pinView.text?.length == 4) {
                    notifyActivity()
                    true
                } else {
                    false
                }

            } else {
                false
            }
        }

        binding.primaryButton.setOnClickListener {
            showResendDialog()
        }

        binding.secondaryButton.setOnClickListener {
            submitCode()
        }
    }

    private fun submitCode() {
        binding.secondaryButton.startLoading()
        // The result arrives through a callback, and the loading state is cleared whatever it
        // holds. Only an INVALIDCODE status changes the pin styling, while a null result or any
        // other status leaves it as is.
        mCallback.validateCode(binding.pinView.text.toString()) {
            binding.secondaryButton.stopLoading()
            if (it?.status == ValidationStatus.INVALIDCODE) {
                showCodeValidity(false)
            }
        }
    }

    private fun watchCodeInput() {
        binding.pinView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // The submit button is enabled exactly when four characters are present. Typing
                // the fourth digit therefore also calls notifyActivity without a button press, and
                // deleting one character disables the button again.
                binding.secondaryButton.isEnabled = binding.pinView.text?.length == 4
                if (binding.secondaryButton.isEnabled) {
                    notifyActivity()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     * The flag picks both the colour applied to the pin lines and text and whether the linkTwo
     * message is visible, which is shown only for an invalid code.
     */
    private fun showCodeValidity(isValid: Boolean) {
        if (isValid) {
            val colorValid = ContextCompat.getColor(requireContext(), ColorRes.codeValid)
            binding.pinView.setLineColor(colorValid)
            binding.pinView.setTextColor(colorValid)
            binding.linkTwo.visibility = View.INVISIBLE
        } else {
            val colorInvalid = ContextCompat.getColor(requireContext(), ColorRes.codeInvalid)
            binding.pinView.setLineColor(colorInvalid)
            binding.pinView.setTextColor(colorInvalid)
            binding.linkTwo.visibility = View.VISIBLE
        }
    }

    private fun showResendDialog() {
        val dialog = TransparentBottomSheetDialog(requireContext())
        val bottomBinding = ConstraintButtonsLinksBinding.inflate(LayoutInflater.from(context), null, false)
        dialog.setContentView(bottomBinding.root)

        bottomBinding.secondLinkText.text =
            ConfigCache.getString2(
                requireContext(),
                "TLM_VALIDATECODEPHONE_ALERT1_LABEL1"
            ) + " " + viewModel.codeRequest.value?.phoneNumber
        bottomBinding.secondButton.setOnClickListener {
            dialog.dismiss()
            // The input is reset before requesting the new code, so the old code and the error
            // styling are cleared. Changing the number below skips this reset.
            resetInput()
            mCallback.sendCodeAgain(PhoneMethod.SMS)
        }

        bottomBinding.thirdButton.setOnClickListener {
            dialog.dismiss()
            resetInput()
            mCallback.sendCodeAgain(PhoneMethod.VOICE_CALL)
        }

        bottomBinding.firstButton.setOnClickListener {
            dialog.dismiss()
            mCallback.changePhoneNumber()
        }

        dialog.show()
    }

    private fun showPhoneLabel() {
        val string1 = ConfigCache.getString2(
            requireContext(),
            "TLM_VALIDATECODEPHONE_LABEL2"
        )
        val number = viewModel.codeRequest.value?.phoneNumber
        binding.linkFour.text = "$string1 $number"
    }

    companion object {
        fun newInstance(): PhoneCodeFragment {
            return PhoneCodeFragment()
        }
    }

    /**
     * When the timer is running, the button is disabled and shows the configured label plus the
     * time left, for example "<label> 30". Once finished, it is enabled with the resend label.
     */
    private fun onTimeToRetryChanged(timer: TimerState) {
        if (timer.isFinished) {
            binding.primaryButton.isEnabled = true
            ResourceIds.resendLabel.let { binding.primaryButton.setLabel(it) }
        } else {
            binding.primaryButton.isEnabled = false
            binding.primaryButton.text = "${
                ConfigCache.getString2(
                    requireContext(),
                    "TLM_VALIDATECODEPHONE_BUTTON1_DISABLED"
                )
            } ${timer.timeLeft}"
        }
    }

    private fun startResendTimer() {
        // The delays run on IO and each visibility change switches back to Main. linkThree is
        // visible from roughly 1s to 4s after the reset.
        scope.launch(Dispatchers.IO) {
            delay(1000L)
            (withContext(Dispatchers.Main) {
                binding.linkThree.visibility = View.VISIBLE
            })
            delay(3000L)
            (withContext(Dispatchers.Main) {
                binding.linkThree.visibility = View.INVISIBLE
            })
        }
    }

    private fun resetInput() {
        binding.linkTwo.visibility = View.INVISIBLE
        // Clearing the text fires afterTextChanged, which disables the submit button because the
        // length is now 0.
        binding.pinView.setText("")
        binding.pinView.clearFocus()
        startResendTimer()
    }
}
