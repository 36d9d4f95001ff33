/*
 * Runs a turn's video call from answering through to rating. onCreate branches on the intent
 * action. Mute stops the ringtone, reject informs the server, and the call action shows
 * VideoCallFragment while fetching the doctor's info and the session credentials. connectIfReady
 * builds the OpenTok session only once the patient has answered and credentials are stored. On
 * connect, the publisher goes out and the server is told the session started. Streams, drops and
 * errors update the call fragment or stack overlays on it. Chat travels as signals into the view
 * model, and ending leads to the rating screen.
 */
package com.zenneto.telemedsdk.videocall

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zenneto.telemedsdk.TelemedHelper
import com.zenneto.telemedsdk.ViewIds
import com.zenneto.telemedsdk.api.DefaultParametersParams
import com.zenneto.telemedsdk.api.TelemedApi
import com.zenneto.telemedsdk.api.dto.ParamsCheckTurn
import com.zenneto.telemedsdk.databinding.FrameRootBinding
import com.zenneto.telemedsdk.rate.RateMedicalAttentionActivity
import com.zenneto.telemedsdk.utils.SessionPreferences
import com.zenneto.telemedsdk.utils.TelemedActivity
import com.zenneto.telemedsdk.videocall.chat.ChatFragment2
import com.zenneto.telemedsdk.videocall.chat.ImageUploadFragment
import com.zenneto.telemedsdk.videocall.chat.ImageViewerFragment
import com.zenneto.telemedsdk.videocall.chat.MessageType
import com.zenneto.telemedsdk.videocall.chat.TelemedMessage
import com.zenneto.telemedsdk.waitingRoom.LeaveReasonActivity
import com.zenneto.telemedsdk.waitingRoom.RingtonePlayingService
import com.zenneto.telemedsdk.waitingRoom.SessionAndToken
import com.opentok.android.Connection
import com.opentok.android.OpentokError
import com.opentok.android.Publisher
import com.opentok.android.Session
import com.opentok.android.Stream
import com.opentok.android.Subscriber
import java.io.File
import kotlinx.coroutines.launch

/**
 * The call screen, opened from the incoming-call notification (call, reject and mute actions) or
 * from the waiting room. It holds the OpenTok session of the turn, the call fragments and the chat
 * that runs over session signals ("patient-text", "patient-image"; "doctor-end" ends the call).
 */
class VideoCallActivity : TelemedActivity(), CallListener, ChatListener, Session.SessionListener, Session.SignalListener {

    companion object {
        /**
         * The action decides what onCreate does; any action other than mute or reject runs the
         * call.
         */
        private const val ACTION_CALL = "com.zenneto.telemedsdk.CALL"
        private const val ACTION_REJECT = "com.zenneto.telemedsdk.REJECT"
        private const val ACTION_MUTE = "com.zenneto.telemedsdk.MUTE"

        fun getVideoCallIntent(ctx: Context, turnToken: String, finalActivityIntent: Intent) =
            createIntent(ctx, ACTION_CALL, turnToken, finalActivityIntent)

        fun getRejectIntent(ctx: Context, turnToken: String, finalActivityIntent: Intent) =
            createIntent(ctx, ACTION_REJECT, turnToken, finalActivityIntent)

        fun getMuteRingtoneIntent(ctx: Context, turnToken: String, finalActivityIntent: Intent) =
            createIntent(ctx, ACTION_MUTE, turnToken, finalActivityIntent)

        /**
         * All three actions carry the turn token and the final intent, which are passed on to the
         * reject, end and rating screens.
         */
        private fun createIntent(ctx: Context, action: String, turnToken: String, finalActivityIntent: Intent) =
            Intent(ctx, VideoCallActivity::class.java).apply {
                this.action = action
                putExtra("turnToken", turnToken)
                putExtra("finalActivityIntent", finalActivityIntent)
                // The notification starts this screen from outside any task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
    }

    private lateinit var binding: FrameRootBinding
    private val viewModel: VideoCallViewModel by viewModels()

    /**
     * A missing token becomes empty and is still sent in the server calls.
     */
    val turnToken: String by lazy { intent.getStringExtra("turnToken") ?: "" }
    /**
     * Must be present, or the lazy read throws. It is read only when moving on to the next screen.
     */
    private val finalActivityIntent: Intent by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("finalActivityIntent", Intent::class.java)!!
        } else {
            intent.getParcelableExtra<Intent>("finalActivityIntent")!!
        }
    }

    private var sessionAndToken: SessionAndToken? = null
    /**
     * Null until connectIfReady builds it. onReconnect resets it to null so that a new one can be
     * built.
     */
    private var session: Session? = null
    private var publisher: Publisher? = null
    private var subscriber: Subscriber? = null
    // Set when the patient answers; the session connects once its credentials have arrived too.
    private var answered = false

    /**
     * Looked up on each use rather than stored, so a recreated fragment is found. It is null when
     * no call fragment is attached.
     */
    private val videoFragment: VideoCallFragment?
        get() = supportFragmentManager.fragments.filterIsInstance<VideoCallFragment>().firstOrNull()

    /**
     * Registered as a field so it exists before the activity starts. A cancelled pick gives a null
     * uri and does nothing.
     */
    private val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { onImagePicked(it) }
    }

    override fun getContainerId(): Int = ViewIds.frameRootContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (intent.action) {
            // These branches return before setContentView, so no layout or session is set up for
            // them.
            ACTION_MUTE -> {
                // Only the ringing stops; the notification stays so the call can still be taken.
                RingtonePlayingService.stopRinging(this)
                finish()
                return
            }
            ACTION_REJECT -> {
                TelemedHelper.clearCallNotification(this, true)
                // rejectCall leaves this screen itself once the server call has been attempted.
                rejectCall()
                return
            }
        }
        // The call action also removes the notification now that the screen is open.
        TelemedHelper.clearCallNotification(this, true)
        binding = FrameRootBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.fetchDoctorInfo(turnToken)
        fetchSession()
        // After recreation the fragment manager brings the call fragment back, so it is not added
        // a second time.
        if (savedInstanceState == null) {
            showFragment(VideoCallFragment.createInstance(), false, Transition.NINGUNA)
        }
    }

    override fun onDestroy() {
        // Each object is null if the call never got that far, so every release is guarded.
        session?.disconnect()
        publisher?.destroy()
        subscriber?.destroy()
        super.onDestroy()
    }

    private fun rejectCall() {
        lifecycleScope.launch {
            try {
                // A failure is only logged; the token is cleared and the screen moves on
                // regardless.
                TelemedApi.telemedApiInterface?.rejectCall(DefaultParametersParams(ParamsCheckTurn(turnToken)))
            } catch (e: Exception) {
                Log.d("VideoCallActivity", "EXCEPTION THROWN in rejectCall: \n ${e.message} \nCause: ${e.cause}")
            }
            SessionPreferences().saveTurnToken(this@VideoCallActivity, "")
            // The doctor had taken the turn, so the reason screen is asked as after leaving the queue.
            navigateTo(LeaveReasonActivity.createIntent(this@VideoCallActivity, turnToken, true, finalActivityIntent))
        }
    }

    private fun fetchSession() {
        lifecycleScope.launch {
            // Any exception becomes a null response, which leaves sessionAndToken null.
            val response = try {
                TelemedApi.telemedApiInterface?.getTokboxSession(DefaultParametersParams(ParamsCheckTurn(turnToken)))
            } catch (e: Exception) {
                Log.d("VideoCallActivity", "EXCEPTION THROWN in getTokboxSession: \n ${e.message} \nCause: ${e.cause}")
                null
            }
            // A finished turn shows the end screen in its non-resumable form and builds no
            // session.
            if (response?.isFinished() == true) {
                showOverCall(CallEndedFragment.newInstance(false))
                return@launch
            }
            // Empty credentials are stored as null, so onPrimaryAction fetches them again when the
            // patient answers.
            sessionAndToken = response?.responseEntity?.takeIf { it.isNotEmpty }
            connectIfReady()
        }
    }

    private fun connectIfReady() {
        // Example: credentials arrive while answered is still false, so this returns without
        // connecting. The later answer calls it again and the session connects.
        val credentials = sessionAndToken ?: return
        // The session check ensures it is built only once, even when credentials arrive and the
        // answer happens in either order.
        if (!answered || session != null) return
        session = Session.Builder(this, credentials.apiKey ?: "", credentials.idSession!!).build().also {
            it.setSessionListener(this)
            it.setSignalListener(this)
            it.connect(credentials.token!!)
        }
    }

    /**
     * Chat, options and end screens are added over the call, so the call views stay alive below.
     */
    private fun showOverCall(fragment: Fragment) {
        if (isDestroyed) return
        // Unlike showFragment, add keeps the call fragment and its video views attached. Each
        // overlay gets its own back-stack entry, so one popBackStack removes just that overlay.
        supportFragmentManager.beginTransaction()
            .add(getContainerId(), fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    // ---------------- CallListener ----------------

    /**
     * Camera and microphone are granted: the self view is shown and the call can be answered.
     */
    override fun startCall() {
        // The publisher is built only once; later calls reuse it.
        if (publisher == null) publisher = Publisher.Builder(this).build()
        videoFragment?.let { fragment ->
            publisher?.view?.let { fragment.addPatientView(it) }
            fragment.showPreCallLayout()
        }
    }

    override fun onPrimaryAction() {
        // Disabled so that a second tap cannot start another connect.
        videoFragment?.disableCallButton()
        answered = true
        // Without stored credentials they are fetched again, and fetchSession connects when they
        // arrive; otherwise the session connects at once.
        if (sessionAndToken == null) fetchSession() else connectIfReady()
    }

    override fun onSecondaryAction() {
        showOverCall(ChatFragment2.newInstance())
    }

    override fun endCall() {
        showOverCall(CallEndedFragment.newInstance(true))
    }

    override fun setVideoEnabled(enabled: Boolean) {
        // Has no effect until startCall has built the publisher.
        publisher?.publishVideo = enabled
    }

    override fun setAudioEnabled(enabled: Boolean) {
        publisher?.publishAudio = enabled
    }

    override fun setSpeakerEnabled(enabled: Boolean) {
        (getSystemService(AUDIO_SERVICE) as AudioManager).isSpeakerphoneOn = enabled
    }

    override fun switchCamera() {
        publisher?.cycleCamera()
    }

    /**
     * The call is over: when the patient ended it (the end screen offered resuming), the turn is
     * finished on the server. Either way the visit is rated next.
     */
    override fun onCallEnded(wasResumable: Boolean) {
        // Disconnected first in both branches, before the screen changes.
        session?.disconnect()
        if (wasResumable) {
            lifecycleScope.launch {
                try {
                    // A failure is only logged; the rating screen still opens after the attempt.
                    TelemedApi.telemedApiInterface?.finishTurn(DefaultParametersParams(ParamsCheckTurn(turnToken)))
                } catch (e: Exception) {
                    Log.d("VideoCallActivity", "EXCEPTION THROWN in finishTurn: \n ${e.message} \nCause: ${e.cause}")
                }
                navigateTo(RateMedicalAttentionActivity.createIntent(this@VideoCallActivity, turnToken, finalActivityIntent))
            }
        } else {
            navigateTo(RateMedicalAttentionActivity.createIntent(this, turnToken, finalActivityIntent))
        }
    }

    override fun onReconnect() {
        // Removes the options overlay, then builds a fresh session with the stored credentials.
        supportFragmentManager.popBackStack()
        session?.disconnect()
        // Must be nulled, because connectIfReady builds nothing while a session exists.
        session = null
        connectIfReady()
    }

    override fun onDismiss() {
        supportFragmentManager.popBackStack()
    }

    override fun uploadImage(base64Image: String, listener: (String?) -> Unit) {
        // The name carries the current time in milliseconds, so each upload is named apart; the
        // listener gets the view model's result.
        viewModel.uploadFile(turnToken, "image_${System.currentTimeMillis()}", "jpg", base64Image, listener)
    }

    override fun onImageUploaded(imageUrl: String) {
        // The image address goes out as a patient-image signal, and the upload overlay is popped.
        session?.sendSignal("patient-image", imageUrl)
        supportFragmentManager.popBackStack()
    }

    // ---------------- ChatListener ----------------

    override fun onMessage(message: TelemedMessage) {
        // Every message that arrives through this method opens the image viewer.
        onImageMessageClick(message)
    }

    override fun onImageMessageClick(message: TelemedMessage) {
        showOverCall(ImageViewerFragment.newInstance(message.value, message.isMine, ""))
    }

    override fun getChatViewModel(): VideoCallViewModel = viewModel

    override fun sendMessage(text: String) {
        // OpenTok also delivers the signal back to the sender, so the message is added to the chat
        // when it arrives in onSignalReceived.
        session?.sendSignal("patient-text", text)
    }

    override fun closeChat() {
        // Pops the chat overlay, returning to the call underneath.
        supportFragmentManager.popBackStack()
    }

    /**
     * The chat's toolbar action attaches an image.
     */
    override fun onToolbarActionRight() {
        imagePicker.launch("image/*")
    }

    private fun onImagePicked(uri: Uri) {
        // Copied into the cache under a time-stamped name, since the upload screen takes a File
        // rather than the picked content address.
        val file = File(cacheDir, "upload_${System.currentTimeMillis()}.jpg")
        try {
            contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        } catch (e: Exception) {
            Log.d("VideoCallActivity", "EXCEPTION THROWN reading picked image: \n ${e.message}")
            // When the image cannot be read, no upload screen opens.
            return
        }
        showOverCall(ImageUploadFragment.newInstance(file))
    }

    // ---------------- OpenTok session ----------------

    override fun onConnected(session: Session) {
        // Nothing is published if startCall never ran, but the server is still told the session
        // began.
        publisher?.let { session.publish(it) }
        lifecycleScope.launch {
            try {
                TelemedApi.telemedApiInterface?.confirmSessionStarted(DefaultParametersParams(ParamsCheckTurn(turnToken)))
            } catch (e: Exception) {
                Log.d("VideoCallActivity", "EXCEPTION THROWN in confirmSessionStarted: \n ${e.message} \nCause: ${e.cause}")
            }
        }
    }

    override fun onDisconnected(session: Session) {
        Log.d("VideoCallActivity", "session disconnected")
    }

    override fun onStreamReceived(session: Session, stream: Stream) {
        // Each new stream replaces the stored subscriber. The doctor's view is added to the call
        // fragment before the controls appear.
        subscriber = Subscriber.Builder(this, stream).build().also { newSubscriber ->
            session.subscribe(newSubscriber)
            videoFragment?.addDoctorView(newSubscriber.view)
        }
        videoFragment?.showControls()
    }

    /**
     * The doctor's stream was lost without the end signal: reconnecting is offered.
     */
    override fun onStreamDropped(session: Session, stream: Stream) {
        // Destroyed and cleared, so the next stream builds a fresh subscriber and onDestroy does
        // not release this one again.
        subscriber?.destroy()
        subscriber = null
        videoFragment?.clearDoctorView()
        showOverCall(CallOptionsFragment.newInstance())
    }

    override fun onError(session: Session, opentokError: OpentokError) {
        Log.d("VideoCallActivity", "session error: ${opentokError.message}")
        // Errors lead to the same options overlay as a dropped stream.
        showOverCall(CallOptionsFragment.newInstance())
    }

    override fun onSignalReceived(session: Session, type: String?, data: String?, connection: Connection?) {
        // Signals that fromSignal cannot turn into a message are dropped.
        val message = TelemedMessage.fromSignal(type, data) ?: return
        if (message.type == MessageType.TYPE_END) {
            // The doctor-end signal disconnects at once and opens the end screen without the
            // resume option.
            session.disconnect()
            videoFragment?.clearPublisherView()
            showOverCall(CallEndedFragment.newInstance(false))
        } else {
            // Text and image messages, including the patient's own echoes, reach the chat through
            // the view model.
            viewModel.pushMessage(message)
        }
    }
}
