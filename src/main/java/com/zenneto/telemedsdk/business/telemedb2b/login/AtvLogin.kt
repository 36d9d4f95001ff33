/*
 * Drives a two-step phone login and acts as the IPhoneValidator that the login fragments call.
 * Calls from the fragments go to LoginViewModel, and their listeners are kept in fields. Three
 * LiveData observers hand results back to those listeners and handle navigation. A successful code
 * request moves from PhoneLoginFragment to PhoneCodeFragment. Verification then leads to one of
 * two places. A known user is saved to the session and AtvHomeB2B opens. For an unregistered
 * number, the business fields are loaded and AtvClientValidation starts with them.
 */
package com.zenneto.telemedsdk.business.telemedb2b.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import com.zenneto.telemedsdk.ViewIds
import com.zenneto.telemedsdk.ResourceIds
import com.zenneto.telemedsdk.TelemedHelper
import com.zenneto.telemedsdk.api.telemedbusinessapi.IPhoneValidator
import com.zenneto.telemedsdk.api.telemedbusinessapi.PhoneMethod
import com.zenneto.telemedsdk.business.telemedb2b.home.AtvHomeB2B
import com.zenneto.telemedsdk.business.telemedb2b.registeruser.AtvClientValidation
import com.zenneto.telemedsdk.business.telemedb2b.registeruser.FormField
import com.zenneto.telemedsdk.databinding.FrameBinding2
import com.zenneto.telemedsdk.utils.SessionPreferences
import com.zenneto.telemedsdk.utils.TelemedActivity

class AtvLogin : TelemedActivity(), IPhoneValidator {

    companion object {

        fun getIntent(ctx: Context) = Intent(ctx, AtvLogin::class.java)
    }

    private val viewModel: LoginViewModel by viewModels()

    private lateinit var binding: FrameBinding2

    /**
     * Only the most recent sendCode listener is kept. onSendCodeStateChanged invokes it, and a
     * later request replaces it.
     */
    private var sendCodeListener: ((Boolean) -> Unit)? = null

    private var validateListener: ((LoginResult?) -> Unit)? = null

    override fun getContainerId() = ViewIds.contentFrame

    /**
     * These three properties expose the view model's LiveData, so the fragments observe the same
     * state that this activity reacts to.
     */
    override val sendCodeStatus: MutableLiveData<RequestCodeInfo>
        get() = viewModel.codeRequest

    override val validationStatus: MutableLiveData<LoginResult>
        get() = viewModel.loginResult

    override val timeToRetry: MutableLiveData<TimerState>
        get() = viewModel.retryTimer

    /**
     * Popping the back stack leaves the code screen and returns to the phone entry fragment.
     */
    override fun changePhoneNumber() {
        supportFragmentManager.popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FrameBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        // Observers are registered before the first fragment is shown, so no emission from the
        // view model is missed.
        viewModel.codeRequest.observe(this, this::onSendCodeStateChanged)
        viewModel.loginResult.observe(this, this::onLoginResultChanged)
        viewModel.businessFields.observe(this, this::onFormFieldsLoaded)

        showFragment(PhoneLoginFragment.newInstance(), false, TelemedActivity.Transition.NINGUNA)
    }

    override fun sendCode(
        phoneNumber: String,
        phoneMethod: PhoneMethod,
        listener: (Boolean) -> Unit
    ) {

        sendCodeListener = listener

        // The loading indicator stays visible until codeRequest emits and onSendCodeStateChanged
        // hides it.
        showLoading()

        viewModel.requestLoginCode(phoneNumber, phoneMethod)
    }

    override fun sendCodeAgain(
        phoneMethod: PhoneMethod,
    ) {
        // Reuses the phone number from the last code request. A prior request must exist, or the
        // non-null assertion throws.
        sendCode(viewModel.codeRequest.value!!.phoneNumber, phoneMethod, this::onCodeResent)
    }

    /**
     * The resend result is ignored. Because the code fragment is already on top,
     * onSendCodeStateChanged neither calls a listener on success nor pushes another screen.
     */
    private fun onCodeResent(success: Boolean) {
        // No further action needed
    }

    override fun validateCode(pin: String, listener: (LoginResult?) -> Unit) {

        validateListener = listener

        viewModel.verifyCode(pin)
    }

    private fun onSendCodeStateChanged(info: RequestCodeInfo) {
        hideLoading()

        // An empty requestCodeId is treated as a failed request.
        if (info.requestCodeId.isEmpty()) {
            sendCodeListener?.invoke(false)
        } else {

            // The code fragment is pushed only while the phone fragment is on top. This keeps
            // repeated emissions or resends from stacking code screens.
            if (supportFragmentManager.fragments.last() is PhoneLoginFragment) {
                sendCodeListener?.invoke(true)

                showFragment(
                    PhoneCodeFragment.newInstance(),
                    true,
                    TelemedActivity.Transition.ENTRAR_DERECHA
                )
            }
        }
    }

    private fun onLoginResultChanged(loginResult: LoginResult?) {

        if (loginResult != null) {

            // Return the result to the listener
            validateListener?.invoke(loginResult)

            // If any other error show a toast
            when (loginResult.status) {

                ValidationStatus.USER -> {
                    // The USER status requires loginResult.user to be non-null, or the assertion
                    // throws.
                    SessionPreferences().saveBusinessUser(this, loginResult.user!!)

                    startActivity(AtvHomeB2B.getIntent(this))
                    // Finishing removes the login activity from the back stack once the home
                    // screen is open.
                    finish()
                }

                ValidationStatus.REGISTERUSER -> {
                    intent.putExtra("KEY_TELEPHONE_NUMBER", viewModel.phoneNumber)
                    // The businessFields emission that follows arrives in onFormFieldsLoaded,
                    // which starts registration.
                    viewModel.loadBusinessFields()
                }

                ValidationStatus.INVALIDCODE -> {
                    // No further action needed
                }

                else -> Toast.makeText(this, ResourceIds.genericError, Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, ResourceIds.genericError, Toast.LENGTH_SHORT).show()
        }
    }

    private fun onFormFieldsLoaded(fields: List<FormField>?) {

        if (!fields.isNullOrEmpty()) {

            // The list is stored in TelemedHelper.waitingList, and that same list is passed to the
            // registration intent.
            TelemedHelper.waitingList = fields as ArrayList<FormField>

            startActivity(
                AtvClientValidation.createIntent(
                    this,
                    TelemedHelper.waitingList,
                    viewModel.phoneNumber
                )
            )
        } else {
            // A null or empty list stops registration here and only shows a toast.
            Toast.makeText(this, ResourceIds.formFieldsError, Toast.LENGTH_LONG).show()
        }
    }
}
