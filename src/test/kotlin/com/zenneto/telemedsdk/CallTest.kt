package com.zenneto.telemedsdk

import android.Manifest.permission.CAMERA
import android.Manifest.permission.INTERNET
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.zenneto.standin.State
import com.zenneto.standin.StandInServer
import com.zenneto.telemedsdk.rate.RateMedicalAttentionActivity
import com.zenneto.telemedsdk.videocall.CallEndedFragment
import com.zenneto.telemedsdk.videocall.VideoCallActivity
import com.zenneto.telemedsdk.waitingRoom.LeaveReasonActivity
import com.zenneto.telemedsdk.waitingRoom.RingtonePlayingService
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.notification.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The incoming call from a push, answering or declining it, and the video call. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class CallTest {

    /**
     * A getter, so each use fetches the current test application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val notifications get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private lateinit var turn: State.Turn

    @Before
    fun setUp() {
        AppRun.startServer()
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS, CAMERA, RECORD_AUDIO, INTERNET)
        val s = StandInServer.state()
        turn = s.requestTurn(s.telemedUserToken("customer", 1001), 31, "push-token", "test", JsonObject())
        while (turn.doctor == null) s.pollTurn(turn.token)
    }

    // Each test class runs in its own sandbox: the next one starts its server on the same port.
    @After
    fun tearDown() {
        StandInServer.stop()
    }

    @Test
    fun pushRingsAndAnsweringStopsIt() {
        val call = receiveCallPush()
        assertEquals(VideoCallActivity::class.java.name, call.component?.className)
        // Building the activity from the notification's content intent counts as answering: the
        // notification must then be gone and the ringtone service stopped.
        Robolectric.buildActivity(VideoCallActivity::class.java, call).setup()
        assertNull(shadowOf(notifications).getNotification(7))
        // The stopped-service queue is separate from the started-service queue that
        // receiveCallPush already read.
        assertEquals(RingtonePlayingService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
    }

    @Test
    fun decliningTheCallAbandonsTheTurn() {
        receiveCallPush()
        // The first action's PendingIntent is unwrapped to the intent it would send, and that
        // intent opens the call screen as a decline.
        val reject = shadowOf(shadowOf(notifications).getNotification(7).actions[0].actionIntent).savedIntent
        val activity = Robolectric.buildActivity(VideoCallActivity::class.java, reject).setup().get()
        assertEquals(LeaveReasonActivity::class.java.name, waitForStarted(activity).component?.className)
        // The decline reaches the server: the turn is abandoned and the notification is removed.
        assertEquals(State.TurnStatus.ABANDONED, turn.status)
        assertNull(shadowOf(notifications).getNotification(7))
    }

    @Test
    fun answeredCallStartsTheSessionAndHangingUpFinishesTheTurn() {
        // Opened straight from getVideoCallIntent without a push, so no notification is involved.
        val call = VideoCallActivity.getVideoCallIntent(app, turn.token, Intent(app, Activity::class.java))
        val activity = Robolectric.buildActivity(VideoCallActivity::class.java, call).setup().get()
        val texts = { AppRun.texts(activity.window.decorView) }
        // The doctor's name shows once the screen has loaded the turn; on failure, the message
        // lists the texts that were on screen.
        assertTrue(texts().toString(), waitFor { texts().any { it.contains("Laura") } })

        // Answer: the session the server issued connects, and the call is confirmed started.
        activity.findViewById<View>(ViewIds.dashboard_button_one).performClick()
        assertTrue(waitFor { turn.status == State.TurnStatus.STARTED })
        assertNotNull(turn.sessionToken)

        // Mute and camera off stop publishing; hang up, then end the call.
        activity.findViewById<View>(ViewIds.dashboard_icon_button_four).performClick()
        activity.findViewById<View>(ViewIds.dashboard_icon_button_two).performClick()
        // The doctor's stream arrived: "Colgar" shows, and is tapped where it is seen.
        val hangUp = activity.findViewById<android.widget.Button>(ViewIds.dashboard_button_two)
        assertTrue(waitFor { hangUp.isShown && hangUp.text.toString() == "Colgar" })
        hangUp.performClick()
        assertTrue(waitFor { activity.supportFragmentManager.fragments.any { it is CallEndedFragment } })
        // On the call-ended screen, this button leads to the rating screen, and by then the turn
        // is FINISHED.
        activity.findViewById<View>(ViewIds.loadingButton2).performClick()
        val rate = waitForStarted(activity)
        assertEquals(rate.toString(), RateMedicalAttentionActivity::class.java.name, rate.component?.className)
        assertEquals(State.TurnStatus.FINISHED, turn.status)
    }

    /** A telemed push as the messaging service gets it: it shows the call notification and rings. */
    private fun receiveCallPush(): Intent {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("Type", "TELEMEDVCALL")
            putString("RequesterToken", turn.token)
        }))
        val notification = shadowOf(notifications).getNotification(7)
        assertNotNull(notification)
        assertEquals("TELEMED", notification.channelId)
        assertEquals(RingtonePlayingService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        // Only the intent the notification would open is returned; nothing is launched here.
        return shadowOf(notification.contentIntent).savedIntent
    }

    /**
     * Each check first advances the main looper by 100 ms so posted and delayed work runs, for up
     * to 15 seconds in all.
     */
    private fun waitFor(done: () -> Boolean) = AppRun.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    private fun waitForStarted(activity: Activity): Intent {
        var next: Intent? = null
        assertTrue(StandInServer.state().requests().toString(), waitFor { shadowOf(activity).nextStartedActivity?.also { next = it } != null })
        return next!!
    }
}
