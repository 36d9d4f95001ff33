package com.zenneto.telemedsdk

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.zenneto.standin.State
import com.zenneto.standin.StandInServer
import com.zenneto.telemedsdk.videocall.VideoCallActivity
import com.zenneto.telemedsdk.waitingRoom.LeaveQueueActivity
import com.zenneto.telemedsdk.waitingRoom.LeaveReasonActivity
import com.zenneto.telemedsdk.waitingRoom.WaitingRoomActivity
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.preapp.AtvSplash
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The waiting room of a requested turn, and leaving the queue with a reason. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class WaitingRoomTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var turn: State.Turn
    /**
     * Set by openWaitingRoom; the leaving test drives it through pause, stop and destroy.
     */
    private lateinit var roomController: ActivityController<WaitingRoomActivity>

    @Before
    fun setUp() {
        AppRun.startServer()
        val state = StandInServer.state()
        turn = state.requestTurn(state.telemedUserToken("customer", 1001), 31, "push-token", "test", JsonObject())
    }

    // Each test class runs in its own sandbox: the next one starts its server on the same port.
    @After
    fun tearDown() {
        // The room leaves the foreground with the test.
        TelemedHelper.onWaitingListMovedToBackground()
        StandInServer.stop()
    }

    @Test
    fun queueFallsUntilADoctorTakesTheTurnThenTheCallOpens() {
        val room = openWaitingRoom()
        val texts = { AppRun.texts(room.window.decorView) }
        // On failure, the message lists the texts on screen.
        assertTrue(texts().toString(), waitFor { texts().contains("Pacientes delante de ti: 1") })
        assertEquals(State.TurnStatus.WAITING, turn.status)

        // The pre-visit questions, one after the other; each answer is stored on the turn.
        assertTrue(waitFor { hint(room) == "¿Qué síntomas tenés?" })
        answer(room, "Fiebre y tos")
        assertTrue(waitFor { hint(room) == "¿Tomás alguna medicación?" })
        // After the first answer only that one is stored, under SYMPTOMS; the second question is
        // left unanswered.
        assertEquals(mapOf("SYMPTOMS" to "Fiebre y tos"), turn.answers)

        assertTrue(texts().toString(), waitFor { texts().contains("Dr. Laura Pérez") })
        assertTrue(texts().contains(room.getString(R.string.tlm_waiting_room_taken)))
        val call = waitForStarted(room)
        assertEquals(VideoCallActivity::class.java.name, call.component?.className)
        // Starting the call screen leaves the turn SESSION_ISSUED, not yet STARTED.
        assertEquals(State.TurnStatus.SESSION_ISSUED, turn.status)
    }

    @Test
    fun leavingTheQueueAbandonsTheTurnWithItsReason() {
        val room = openWaitingRoom()
        // This link opens the leave-queue confirmation.
        room.findViewById<View>(ViewIds.form_link_view).performClick()
        val leaveIntent = waitForStarted(room)
        assertEquals(LeaveQueueActivity::class.java.name, leaveIntent.component?.className)
        val leave = Robolectric.buildActivity(LeaveQueueActivity::class.java, leaveIntent).setup().get()
        // This button confirms leaving; the next screen is started from this activity.
        leave.findViewById<View>(ViewIds.secondaryButton).performClick()
        // Its finishAffinity closes the waiting room below it.
        roomController.pause().stop().destroy()

        val reasonIntent = waitForStarted(leave)
        // The turn is already ABANDONED when the reason screen starts, before any reason is
        // picked.
        assertEquals(State.TurnStatus.ABANDONED, turn.status)
        assertEquals(LeaveReasonActivity::class.java.name, reasonIntent.component?.className)
        val reason = Robolectric.buildActivity(LeaveReasonActivity::class.java, reasonIntent).setup().get()
        assertTrue(waitFor { AppRun.texts(reason.window.decorView).contains("Ya me siento mejor") })
        // The option picked here is stored on the turn as FEEL_BETTER.
        reason.findViewById<View>(ViewIds.optionTwo).performClick()
        // The confirm button (the binding's secondaryButton) has the id alternateButton.
        reason.findViewById<View>(ViewIds.alternateButton).performClick()

        // The reason screen ends by starting the AtvSplash intent given to
        // startWaitingRoomForPatient.
        assertEquals(AtvSplash::class.java.name, waitForStarted(reason).component?.className)
        assertEquals("FEEL_BETTER", turn.abandonReasonCode)
    }

    /** As the app opens it once the turn is given (AtvRequestTelemed, AtvAssistance). */
    private fun openWaitingRoom(): WaitingRoomActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        TelemedHelper.startWaitingRoomForPatient(caller, turn.token, "Ana García", Intent(app, AtvSplash::class.java))
        // startWaitingRoomForPatient only starts an activity from the caller; the room is built
        // from that recorded intent.
        val intent = shadowOf(caller).nextStartedActivity
        roomController = Robolectric.buildActivity(WaitingRoomActivity::class.java, intent).setup()
        return roomController.get()
    }

    private fun hint(room: Activity) =
        room.findViewById<com.google.android.material.textfield.TextInputLayout>(ViewIds.form_input_container).hint?.toString()

    private fun answer(room: Activity, text: String) {
        room.findViewById<EditText>(ViewIds.form_input_field).setText(text)
        // Submitting stores the answer on the turn and moves the form to the next question.
        room.findViewById<View>(ViewIds.form_submit_button).performClick()
    }

    /** Waits with the main looper's clock running, as the room polls on delays. */
    private fun waitFor(done: () -> Boolean) = AppRun.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        done()
    }

    private fun waitForStarted(activity: Activity): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is kept in next within
        // the same check.
        assertTrue(waitFor { shadowOf(activity).nextStartedActivity?.also { next = it } != null })
        return next!!
    }
}
