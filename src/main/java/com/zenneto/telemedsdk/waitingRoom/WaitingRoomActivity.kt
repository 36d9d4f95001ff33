/*
 * Shows a patient's wait for a telemedicine turn and moves on when the turn changes state.
 * onCreate reuses a general form layout and hides the parts not used here. It then subscribes five
 * view-model streams and asks the view model to check the turn and load its questions. The queue
 * and session streams decide navigation: a finished turn goes to the final intent, and a ready
 * session goes to the video call. pendingQuestions holds the unanswered questions, and its head is
 * the one on screen; sendAnswer saves that question and onAnswerSaved drops it only after a
 * successful save. doctorTakeTurn, taken from the queue, is passed on to the leave-queue screen.
 */
package com.zenneto.telemedsdk.waitingRoom

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.zenneto.telemedsdk.DrawableIds
import com.zenneto.telemedsdk.R
import com.zenneto.telemedsdk.TelemedHelper
import com.zenneto.telemedsdk.api.dto.ResponseGetTokboxConnection
import com.zenneto.telemedsdk.api.dto.ResponseGetUserEntity
import com.zenneto.telemedsdk.api.telemedbusinessapi.QuestionB2BEntity
import com.zenneto.telemedsdk.databinding.FormScreenBinding
import com.zenneto.telemedsdk.utils.TelemedActivity
import com.zenneto.telemedsdk.utils.loadImageSimple
import com.zenneto.telemedsdk.videocall.VideoCallActivity

/**
 * Waiting room for a requested turn: shows the place in the queue and its progress, the doctor
 * once one takes the turn, and the pre-visit questions. When the video session is ready it opens
 * the call; when the turn ends it goes on to the caller's final intent.
 */
class WaitingRoomActivity : TelemedActivity() {

    companion object {
        /**
         * Builds the only intent this screen reads. The three extra keys must match those read by
         * the lazy properties below, and the final intent travels as a Parcelable so it can be
         * started when the turn ends.
         */
        fun getIntent(ctx: Context, turnToken: String, patientName: String, finalActivityIntent: Intent) =
            Intent(ctx, WaitingRoomActivity::class.java).apply {
                putExtra("turnToken", turnToken)
                putExtra("patientName", patientName)
                putExtra("finalActivityIntent", finalActivityIntent)
            }
    }

    private lateinit var binding: FormScreenBinding
    private val viewModel: WaitingRoomViewModel by viewModels()

    /**
     * An intent without a token gives an empty string, and that string is still passed to every
     * view-model call.
     */
    val turnToken: String by lazy { intent.getStringExtra("turnToken") ?: "" }
    private val patientName: String by lazy { intent.getStringExtra("patientName") ?: "" }
    /**
     * Lazy because the activity's intent is not yet set while the properties are initialised. API
     * 33 and later use the typed overload; older releases use the generic one. The !! makes the
     * extra required, and getIntent always supplies it.
     */
    private val finalActivityIntent: Intent by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("finalActivityIntent", Intent::class.java)!!
        } else {
            intent.getParcelableExtra<Intent>("finalActivityIntent")!!
        }
    }

    /**
     * Mirrors the last queue update, so the leave-queue screen knows whether a doctor already
     * holds the turn.
     */
    private var doctorTakeTurn = false
    /**
     * Unanswered questions in the order received; index 0 is the one shown and the one answered.
     */
    private val pendingQuestions = ArrayList<QuestionB2BEntity>()

    override fun getContainerId(): Int = 0

    /**
     * Back asks whether to leave the queue instead of closing the waiting room.
     */
    override val onBackPressedHandler: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            openLeaveQueue()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FormScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleText.text = getString(R.string.tlm_waiting_room_title, patientName)
        // These views have no role in the waiting room. The logo and footer are shown again by
        // onDoctorInfoLoaded once a doctor is known.
        listOf(
            binding.iconOne, binding.iconTwo, binding.iconThree, binding.iconFour, binding.iconFive,
            binding.iconSix, binding.radioOne, binding.radioTwo, binding.actionButtonOne,
            binding.actionButtonTwo, binding.logoImage, binding.footerLayout
        ).forEach { it.visibility = View.GONE }
        // The list is still empty here, so this hides the input and the send button until
        // onQuestionsLoaded fills it.
        showNextQuestion()

        binding.linkView.text = getString(R.string.tlm_waiting_room_leave)
        binding.linkView.setOnClickListener { openLeaveQueue() }
        binding.submitButton.setLabel(R.string.tlm_waiting_room_send)
        binding.submitButton.setOnClickListener { sendAnswer() }

        viewModel.getQueue().observe(this, ::onQueueChanged)
        viewModel.getDoctorInfo().observe(this, ::onDoctorInfoLoaded)
        viewModel.getTokbox().observe(this, ::onSessionReady)
        viewModel.getQuestions().observe(this, ::onQuestionsLoaded)
        viewModel.getSaveAnswer().observe(this, ::onAnswerSaved)

        // Both calls come after the observers are registered; their results reach the handlers
        // above.
        viewModel.restartCheckTurn(turnToken)
        viewModel.loadQuestions(turnToken)
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause so TelemedHelper knows whether the waiting list is visible;
        // onSessionReady depends on this screen being in front.
        TelemedHelper.onWaitingListReturnedToForeground()
    }

    override fun onPause() {
        TelemedHelper.onWaitingListMovedToBackground()
        super.onPause()
    }

    private fun onQueueChanged(queue: WaitingRoomQueue?) {
        // A null update is ignored and leaves the last state on screen.
        queue ?: return
        doctorTakeTurn = queue.takenByMedicalSpecialist
        binding.subtitleText.text = if (queue.takenByMedicalSpecialist) {
            getString(R.string.tlm_waiting_room_taken)
        } else {
            getString(R.string.tlm_waiting_room_position, queue.qtyPatientsBefore)
        }
        // The percentage is shown as received; for example, 40 fills the progress text with 40.
        binding.labelText.text = getString(R.string.tlm_waiting_room_progress, queue.elapsedPercentual)
        // Checked after the texts are updated. A finished queue leaves for the final intent, just
        // as a finished session does.
        if (queue.isFinished) {
            navigateTo(finalActivityIntent)
        }
    }

    private fun onDoctorInfoLoaded(doctor: ResponseGetUserEntity?) {
        // Nothing is shown until the doctor has a non-empty first name. A missing last name
        // becomes an empty string, so only "Dr." and the first name appear.
        val name = doctor?.userInfo?.Name
        if (name.isNullOrEmpty()) return
        binding.footerLayout.visibility = View.VISIBLE
        binding.footerText.text = "Dr. $name ${doctor?.userInfo?.LastName.orEmpty()}"
        val imageUrl = doctor?.image?.Url
        // The photo is shown only for a non-empty URL, with the caller placeholder while it loads.
        if (!imageUrl.isNullOrEmpty()) {
            binding.logoImage.visibility = View.VISIBLE
            binding.logoImage.loadImageSimple(imageUrl, DrawableIds.callerPlaceholder)
        }
    }

    /**
     * The session is published only while this screen is in the foreground, so the call opens here
     * directly; a finished turn goes on to the final intent.
     */
    private fun onSessionReady(response: ResponseGetTokboxConnection?) {
        response ?: return
        if (response.isFinished()) {
            navigateTo(finalActivityIntent)
        } else {
            navigateTo(VideoCallActivity.getVideoCallIntent(this, turnToken, finalActivityIntent))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onQuestionsLoaded(questions: Any?) {
        // The list is rebuilt on every load, so a reload replaces it rather than appending. A
        // value that is not a list leaves it empty, which hides the input.
        pendingQuestions.clear()
        // Questions that already have a response are not asked again.
        (questions as? List<QuestionB2BEntity>)?.filter { it.response.isNullOrEmpty() }?.let { pendingQuestions.addAll(it) }
        showNextQuestion()
    }

    private fun showNextQuestion() {
        val question = pendingQuestions.firstOrNull()
        val visibility = if (question == null) View.GONE else View.VISIBLE
        binding.inputContainer.visibility = visibility
        binding.submitButton.visibility = visibility
        question ?: return
        // The question text is used as the hint, falling back to the title. The field is cleared
        // so the previous answer does not carry over.
        binding.inputContainer.hint = question.question ?: question.title
        binding.inputField.setText(null)
    }

    private fun sendAnswer() {
        // Does nothing when no question is pending or the answer is blank, such as only spaces.
        val question = pendingQuestions.firstOrNull() ?: return
        val answer = binding.inputField.text.toString()
        if (answer.isBlank()) return
        // The input field is handed to the button's loading state, which onAnswerSaved ends.
        binding.submitButton.startLoading(listOf(binding.inputField))
        viewModel.saveQuestionAnswer(turnToken, question.code, answer)
    }

    private fun onAnswerSaved(saved: Boolean) {
        // 0 means no error text. A failed save keeps the same question on screen and shows the
        // generic error.
        binding.submitButton.stopLoading(if (saved) 0 else R.string.tlm_generic_error)
        // The isNotEmpty check keeps removeAt(0) from throwing if a reload emptied the list before
        // the save answered.
        if (saved && pendingQuestions.isNotEmpty()) {
            pendingQuestions.removeAt(0)
            showNextQuestion()
        }
    }

    private fun openLeaveQueue() {
        // Shared by the back handler and the link. The leave screen gets the turn, whether a
        // doctor holds it, and the final intent.
        startActivity(LeaveQueueActivity.intentFor(this, turnToken, doctorTakeTurn, finalActivityIntent))
    }
}
