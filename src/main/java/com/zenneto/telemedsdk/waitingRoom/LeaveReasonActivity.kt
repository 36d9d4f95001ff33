/*
 * Asks the user why they are leaving a turn, using up to six cancellation reasons fetched from the
 * server for the turn token, then moves on to a follow-up screen. onCreate shows a progress state
 * and requests the reasons, and onReasonsLoaded either fills the radio options or skips straight
 * ahead when none come back. The check handlers keep one option selected, store its code in
 * selectedReasonCode and gate the confirm button; confirm sends that code plus any comment, while
 * continue and back skip sending. Every exit goes through proceedToNextScreen. That method either
 * opens the intent passed in at launch, or, when the doctor took the turn and
 * TelemedHelper.isCloseSessionOnHangUp is set, loads business fields, clears session preferences
 * and opens AtvClientValidation. pendingCall holds the latest request so onDestroy can hand it to
 * cancelarRequest.
 */
package com.zenneto.telemedsdk.waitingRoom

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import androidx.activity.OnBackPressedCallback
import com.zenneto.telemedsdk.TelemedHelper
import com.zenneto.telemedsdk.api.TelemedApi
import com.zenneto.telemedsdk.api.cancelarRequest
import com.zenneto.telemedsdk.api.telemedbusinessapi.BusinessFieldsParams
import com.zenneto.telemedsdk.api.telemedbusinessapi.ReasonsCancelation
import com.zenneto.telemedsdk.api.telemedbusinessapi.TelemedBusinessApi
import com.zenneto.telemedsdk.business.telemedb2b.registeruser.AtvClientValidation
import com.zenneto.telemedsdk.business.telemedb2b.registeruser.FormField
import com.zenneto.telemedsdk.databinding.RadioOptionsBinding
import com.zenneto.telemedsdk.utils.SessionPreferences
import com.zenneto.telemedsdk.utils.TelemedActivity
import retrofit2.Call

internal class LeaveReasonActivity : TelemedActivity(){

    companion object{
        /**
         * Builds the only launch intent this screen reads. The three extras are read back lazily
         * by the delegates below, and finalActivityIntent must be present because
         * readFinalActivityIntent dereferences it with !!. FLAG_ACTIVITY_SINGLE_TOP means that if
         * this activity is already on top, Android reuses that instance instead of stacking a
         * second one.
         */
        fun createIntent(ctx: Context, turnToken: String, doctorTakeTurn: Boolean, finalActivityIntent: Intent): Intent {
            return Intent(ctx, LeaveReasonActivity::class.java).apply{
                putExtra("turnToken", turnToken)
                putExtra("doctorTakeTurn", doctorTakeTurn)
                putExtra("finalActivityIntent", finalActivityIntent)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        }
    }

    /**
     * Enables the confirm button only while the comment is non-blank. This matters after a reason
     * with showInput is checked, because the check handlers disable the button in that case and
     * leave re-enabling to this watcher.
     */
    internal class CommentTextWatcher(private val activity: LeaveReasonActivity) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val binding = activity.binding
            binding.secondaryButton.isEnabled = !s.isNullOrBlank()
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    /**
     * Back leaves without sending a reason, exactly like the continue button.
     */
    override val onBackPressedHandler: OnBackPressedCallback = object : OnBackPressedCallback(true) { override fun handleOnBackPressed() {
        proceedToNextScreen()
    } }
    private lateinit var binding: RadioOptionsBinding
    /**
     * Holds whichever request was started last: first the reasons fetch, then the cancellation
     * submit once confirm is pressed.
     */
    private var pendingCall: Call<*>? = null
    /**
     * Lazy, so the extra is read on first use, when intent is already set, rather than during
     * construction.
     */
    private val finalActivityIntent: Intent by lazy { readFinalActivityIntent(this) }
    val turnToken: String by lazy { readTurnToken(this) }
    private val doctorTakeTurn: Boolean by lazy { readDoctorTakeTurn(this) }

    /**
     * Stays "" until a check handler runs. Whatever value it holds is sent as is by
     * submitCancelation.
     */
    private var selectedReasonCode: String = ""
    private var comments: String = ""

    private fun readDoctorTakeTurn(activity: LeaveReasonActivity) =
        activity.intent.getBooleanExtra("doctorTakeTurn", false)


    /**
     * API 33 and later use the typed getParcelableExtra overload, and older versions use the
     * deprecated untyped one. In both branches, a missing extra throws a NullPointerException from
     * !!.
     */
    private fun readFinalActivityIntent(activity: LeaveReasonActivity): Intent {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.intent.getParcelableExtra("finalActivityIntent", Intent::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            activity.intent.getParcelableExtra<Intent>("finalActivityIntent")!!
        }
    }

    /**
     * Routing: when doctorTakeTurn is true and isCloseSessionOnHangUp is true, business fields are
     * requested and navigation waits for the callback. In the other three combinations, the
     * launch-supplied final intent is opened at once.
     */
    private fun proceedToNextScreen() {
        if(isDoctorTakeTurn()){
            if (TelemedHelper.isCloseSessionOnHangUp){
                val params = BusinessFieldsParams();
                TelemedBusinessApi().getBusinessFieldsLogin(params) { result ->
                    onBusinessFieldsLoaded(this, result)
                }
            }
            else{
                navigateTo(getFinalIntent())
            }
        }
        else{
            navigateTo(getFinalIntent())
        }
    }

    /**
     * A null or empty result keeps whatever TelemedHelper.waitingList already held, and only a
     * non-empty list replaces it. Preferences are cleared before navigating, and the last argument
     * to createIntent is passed as "".
     */
    private fun onBusinessFieldsLoaded(activity: LeaveReasonActivity, result: List<FormField>?) {
        if (!result.isNullOrEmpty()) {
            TelemedHelper.waitingList = result as ArrayList<FormField>
        }

        SessionPreferences().clearPreferences(activity)

        activity.navigateTo(
            AtvClientValidation.createIntent(
                activity,
                TelemedHelper.waitingList,
                ""
            )
        )
    }

    private fun isDoctorTakeTurn(): Boolean {
        return doctorTakeTurn
    }

    private fun getFinalIntent(): Intent {
        return finalActivityIntent
    }

    /**
     * When reasons is non-empty, the loading views are swapped for the two buttons. The comment
     * input stays hidden until a reason with showInput is checked. When reasons is null or empty,
     * no option is set up and the screen proceeds immediately.
     */
    private fun onReasonsLoaded(activity: LeaveReasonActivity, reasons: List<ReasonsCancelation>?) {
        if (!reasons.isNullOrEmpty()) {
            activity.binding.divider.visibility = View.GONE
            activity.binding.progressBar.visibility = View.GONE
            activity.binding.primaryButton.visibility = View.VISIBLE
            activity.binding.secondaryButton.visibility = View.VISIBLE
            activity.binding.inputContainer.visibility = View.GONE

            // Hide the options that have no reason to show
            when (reasons.size) {
                1 -> {
                    activity.binding.optionTwo.visibility = View.GONE
                    activity.binding.optionThree.visibility = View.GONE
                    activity.binding.optionFour.visibility = View.GONE
                    activity.binding.optionFive.visibility = View.GONE
                    activity.binding.optionSix.visibility = View.GONE
                }

                2 -> {
                    activity.binding.optionThree.visibility = View.GONE
                    activity.binding.optionFour.visibility = View.GONE
                    activity.binding.optionFive.visibility = View.GONE
                    activity.binding.optionSix.visibility = View.GONE
                }

                3 -> {
                activity.binding.optionFour.visibility = View.GONE
                activity.binding.optionFive.visibility = View.GONE
                activity.binding.optionSix.visibility = View.GONE
                }

                4 -> {
                    activity.binding.optionFive.visibility = View.GONE
                    activity.binding.optionSix.visibility = View.GONE
                }

                5 -> {
                    activity.binding.optionSix.visibility = View.GONE
                }
            }

            // Entry i labels option i+1. Entries past index 5 match no branch and are never shown
            // or selectable.
            for ((index, reason) in reasons.withIndex()) {
                when (index) {
                    0 -> activity.binding.optionOne.text = reason.legend
                    1 -> activity.binding.optionTwo.text = reason.legend
                    2 -> activity.binding.optionThree.text = reason.legend
                    3 -> activity.binding.optionFour.text = reason.legend
                    4 -> activity.binding.optionFive.text = reason.legend
                    5 -> activity.binding.optionSix.text = reason.legend
                }
            }

            // Each listener captures the same reasons list, so the index each handler reads always
            // matches the position whose label it shows.
            activity.binding.optionOne.setOnCheckedChangeListener { buttonView, isChecked ->
                onFirstReasonChecked(activity, reasons, buttonView, isChecked)
            }
            activity.binding.optionTwo.setOnCheckedChangeListener { buttonView, isChecked ->
                onSecondReasonChecked(activity, reasons, buttonView, isChecked)
            }
            activity.binding.optionThree.setOnCheckedChangeListener { buttonView, isChecked ->
                onThirdReasonChecked(activity, reasons, buttonView, isChecked)
            }
            activity.binding.optionFour.setOnCheckedChangeListener { buttonView, isChecked ->
                onFourthReasonChecked(activity, reasons, buttonView, isChecked)
            }
            activity.binding.optionFive.setOnCheckedChangeListener { buttonView, isChecked ->
                onFifthReasonChecked(activity, reasons, buttonView, isChecked)
            }
            activity.binding.optionSix.setOnCheckedChangeListener { buttonView, isChecked ->
                onSixthReasonChecked(activity, reasons, buttonView, isChecked)
            }
        } else {
            activity.proceedToNextScreen()
        }

        // Attached in both branches, so the watcher is also added when the screen has already
        // moved on.
        activity.binding.inputField.addTextChangedListener(LeaveReasonActivity.CommentTextWatcher(activity))
    }

    /**
     * All six check handlers follow this pattern. Uncheck events do nothing; a check records the
     * reason code and clears the other five options by hand to keep the choice exclusive. Clearing
     * them fires their listeners with isChecked false, which are ignored. Confirm is then
     * disabled, and is enabled again either at once (no input needed) or by CommentTextWatcher
     * once text changes.
     */
    private fun onSixthReasonChecked(activity: LeaveReasonActivity, reasons: List<ReasonsCancelation>, buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            activity.selectedReasonCode = reasons[5].dataCode
            activity.binding.optionOne.isChecked = false
            activity.binding.optionTwo.isChecked = false
            activity.binding.optionThree.isChecked = false
            activity.binding.optionFour.isChecked = false
            activity.binding.optionFive.isChecked = false

            activity.binding.secondaryButton.isEnabled = false
            // If the field still holds text from an earlier reason, the button stays disabled
            // until that text is edited, because only a text change triggers the watcher.
            if (reasons[5].showInput) {
                // The reason's placeHolder becomes the hint of the comment container.
                activity.binding.inputContainer.hint = reasons[5].placeHolder
                activity.binding.inputContainer.visibility = View.VISIBLE
            } else {
                activity.binding.secondaryButton.isEnabled = true
                activity.binding.inputContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Handles option one: reads reasons[0] and clears options two through six.
     */
    private fun onFirstReasonChecked(
        activity: LeaveReasonActivity,
        reasons: List<ReasonsCancelation>,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {

            activity.selectedReasonCode = reasons[0].dataCode

            activity.binding.optionTwo.isChecked = false
            activity.binding.optionThree.isChecked = false
            activity.binding.optionFour.isChecked = false
            activity.binding.optionFive.isChecked = false
            activity.binding.optionSix.isChecked = false

            activity.binding.secondaryButton.isEnabled = false
            if (reasons[0].showInput) {
                activity.binding.inputContainer.hint = reasons[0].placeHolder
                activity.binding.inputContainer.visibility = View.VISIBLE
            } else {
                activity.binding.secondaryButton.isEnabled = true

                activity.binding.inputContainer.visibility = View.GONE
            }
        }
    }
    /**
     * Handles option two: reads reasons[1] and clears options one and three through six.
     */
    private fun onSecondReasonChecked(activity: LeaveReasonActivity, reasons: List<ReasonsCancelation>, buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {

            activity.selectedReasonCode = reasons[1].dataCode

            activity.binding.optionOne.isChecked = false
            activity.binding.optionThree.isChecked = false
            activity.binding.optionFour.isChecked = false
            activity.binding.optionFive.isChecked = false
            activity.binding.optionSix.isChecked = false

            activity.binding.secondaryButton.isEnabled = false
            if (reasons[1].showInput) {
                activity.binding.inputContainer.hint = reasons[1].placeHolder
                activity.binding.inputContainer.visibility = View.VISIBLE
            } else {
                activity.binding.secondaryButton.isEnabled = true
                activity.binding.inputContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Handles option three: reads reasons[2] and clears every other option.
     */
    private fun onThirdReasonChecked(activity: LeaveReasonActivity, reasons: List<ReasonsCancelation>, buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {

            activity.selectedReasonCode = reasons[2].dataCode

            activity.binding.optionOne.isChecked = false
            activity.binding.optionTwo.isChecked = false
            activity.binding.optionFour.isChecked = false
            activity.binding.optionFive.isChecked = false
            activity.binding.optionSix.isChecked = false
            activity.binding.secondaryButton.isEnabled = false
            if (reasons[2].showInput) {
                activity.binding.inputContainer.hint = reasons[2].placeHolder
                activity.binding.inputContainer.visibility = View.VISIBLE
            } else {
                activity.binding.secondaryButton.isEnabled = true
                activity.binding.inputContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Handles option four: reads reasons[3] and clears every other option.
     */
    private fun onFourthReasonChecked(activity: LeaveReasonActivity, reasons: List<ReasonsCancelation>, buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            activity.selectedReasonCode = reasons[3].dataCode
            // Uncheck all other options
            activity.binding.optionOne.isChecked = false
            activity.binding.optionTwo.isChecked = false
            activity.binding.optionThree.isChecked = false
            activity.binding.optionFive.isChecked = false
            activity.binding.optionSix.isChecked = false

            activity.binding.secondaryButton.isEnabled = false
            if (reasons[3].showInput) {
                activity.binding.inputContainer.hint = reasons[3].placeHolder
                activity.binding.inputContainer.visibility = View.VISIBLE
            } else {
                activity.binding.secondaryButton.isEnabled = true
                activity.binding.inputContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Handles option five: reads reasons[4] and clears every other option.
     */
    private fun onFifthReasonChecked(activity: LeaveReasonActivity, reasons: List<ReasonsCancelation>, buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            activity.selectedReasonCode = reasons[4].dataCode
            // Uncheck all other options
            activity.binding.optionOne.isChecked = false
            activity.binding.optionTwo.isChecked = false
            activity.binding.optionThree.isChecked = false
            activity.binding.optionFour.isChecked = false
            activity.binding.optionSix.isChecked = false
            activity.binding.secondaryButton.isEnabled = false
            if (reasons[4].showInput) {
                activity.binding.inputContainer.hint = reasons[4].placeHolder
                activity.binding.inputContainer.visibility = View.VISIBLE
            } else {
                activity.binding.secondaryButton.isEnabled = true
                activity.binding.inputContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Continue skips the cancellation request and goes straight to routing. The confirm button is
     * passed to startLoading alongside the primary button.
     */
    private fun onContinueClicked(activity: LeaveReasonActivity, view: View?) {
        activity.binding.primaryButton.startLoading(listOf(activity.binding.secondaryButton))
        activity.proceedToNextScreen()
    }

    /**
     * Confirm sends the selected reason before routing. The continue button is passed to
     * startLoading alongside the secondary button.
     */
    private fun onConfirmClicked(activity: LeaveReasonActivity, view: View?) {
        activity.binding.secondaryButton.startLoading(listOf(activity.binding.primaryButton))
        activity.submitCancelation()
    }

    /**
     * Reset on every submit so that a previous attempt's text never leaks into this one.
     */
    private fun submitCancelation() {
        comments = ""
        // Comment text is only read while the input is visible, meaning the checked reason has
        // showInput. For example, typing a comment for reason one and then checking reason two,
        // which has no input, hides the container, so "" is sent even though the field still holds
        // text.
        if (binding.inputContainer.visibility == View.VISIBLE) {
            comments = binding.inputField.text.toString()
        }
        // Stored in pendingCall, replacing the reasons request, so onDestroy targets the submit
        // call.
        pendingCall = TelemedApi.setCancelationReason(turnToken, selectedReasonCode, comments) { result ->
            onCancelationSubmitted(this, result)
        }
    }

    /**
     * Navigation happens whether the result is true or false.
     */
    private  fun onCancelationSubmitted(activity: LeaveReasonActivity, result: Boolean) {
        activity.proceedToNextScreen()
    }

    /**
     * A missing token becomes "", and that value is then sent with both the reasons fetch and the
     * cancellation.
     */
    private fun readTurnToken(activity: LeaveReasonActivity): String {
        return activity.intent.getStringExtra("turnToken") ?: ""
    }

    /**
     * Returns 0 because this screen's view binding is inflated in onCreate and holds no fragments.
     */
    override fun getContainerId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must be assigned here, before anything touches the lateinit property, including
        // the reason callbacks and the text watcher.
        binding = RadioOptionsBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        // Starts in a loading state with both buttons hidden. onReasonsLoaded reveals the buttons
        // only when reasons arrive.
        binding.progressBar.visibility = View.VISIBLE
        binding.divider.visibility = View.VISIBLE
        binding.primaryButton.visibility = View.GONE
        binding.secondaryButton.visibility = View.GONE

        binding.primaryButton.setOnClickListener { view ->
            onContinueClicked(this, view)
        }

        binding.secondaryButton.setOnClickListener { view ->
            onConfirmClicked(this, view)
        }

        // The turnToken lazy delegate is first read here, so the turn token comes from the launch
        // intent.
        pendingCall = TelemedBusinessApi().getReasonsCancelations(turnToken) { result ->
            onReasonsLoaded(this, result)
        }
    }

    override fun onDestroy() {
        // Does nothing when no request was started. Only the most recently stored call is passed
        // to cancelarRequest.
        pendingCall?.cancelarRequest()
        super.onDestroy()
    }
}
