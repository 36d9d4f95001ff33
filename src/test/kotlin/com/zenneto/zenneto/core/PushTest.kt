/*
 * Drives MyFirebaseMessagingService under Robolectric by building it with the same intents the
 * messaging library receives. It then reads what the service posted through the shadow
 * NotificationManager. setUp starts the server through AppRun, and loginAna signs a customer in
 * through MyACApiClient for the tests that need one. receive clears every notification, delivers a
 * data message and polls for notification id 1, so each call sees only its own message; tapped
 * then pulls the intent saved in that notification's content PendingIntent. inForeground sets the
 * one process Robolectric reports, and the foreground and background tests expect different tap
 * targets depending on it.
 */
package com.zenneto.zenneto.core

import android.Manifest
import android.app.ActivityManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.zenneto.standin.StandInServer
import com.zenneto.telemedsdk.videocall.VideoCallActivity
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.home.AtvHome
import com.zenneto.zenneto.miassistcard.AtvMiZenneTo
import com.zenneto.zenneto.miassistcard.history.AtvHistory
import com.zenneto.zenneto.notification.MyFirebaseMessagingService
import com.zenneto.zenneto.preapp.AtvSplash
import com.zenneto.zenneto.reimbursement.update.AtvReintegroModificar
import com.zenneto.zenneto.utiles.AppPreferences
import com.zenneto.zenneto.web.AtvWebview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Push messages: a new token is subscribed; each message type shows its notification, whose tap opens its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class PushTest {

    // The splash's Compose spinner runs on the test's frame clock.
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The Robolectric application context, used by every helper for preferences, system services
     * and string resources.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each use fetches the shadow of the current NotificationManager rather than one
     * captured when the test instance was built.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun setUp() {
        // Runs before each test, ahead of any login or delivery that sends requests to the server.
        AppRun.startServer()
    }

    @Test
    fun newTokenOfASignedInCustomerIsSavedAndSubscribed() {
        // The token's fate depends on a saved customer id; the test without a login below expects
        // nothing saved or sent.
        val id = loginAna()
        // The action the messaging library uses for a refreshed token, with the token as a string
        // extra.
        deliver(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1"))
        // The subscription is made off the test thread, so this polls the server's record of the
        // customer's push tokens instead of checking once.
        assertTrue(AppRun.waitUntil { "fcm-token-1" in StandInServer.state().customer(id).pushTokens })
        assertEquals("fcm-token-1", AppPreferences.getPushToken(app))
    }

    @Test
    fun newTokenWithoutACustomerIsNeitherSavedNorSent() {
        deliver(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-2"))
        // The condition never holds, so this waits out the full 500 ms, giving the service's
        // thread time to act before the negative checks.
        AppRun.waitUntil(500) { false }
        assertEquals("", AppPreferences.getPushToken(app))
        // Checks the server's request log as well as preferences, so a subscribe call sent without
        // saving the token would still fail the test.
        assertTrue(StandInServer.state().requests().none { "SubscribeUser" in it })
    }

    @Test
    fun defaultMessageShowsItsTextsAndOpensTheSplash() {
        // A lower-case "default" is still the default type; Title and Message become the
        // notification's title and text.
        val shown = receive("Type" to "default", "Title" to "Hola", "Message" to "Novedades de tu viaje")
        assertEquals("Hola", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Novedades de tu viaje", shown.extras.getString(Notification.EXTRA_TEXT))
        // No foreground state is set in this test, and the default type's tap goes to AtvSplash.
        assertEquals(AtvSplash::class.java.name, tapped(shown).component?.className)
    }

    @Test
    fun messageWithoutTextsFallsBackToTheAppsWords() {
        // Upper-case type with no Title or Message: the expected texts are the app name and splash
        // label resources.
        val shown = receive("Type" to "DEFAULT")
        assertEquals(app.getString(R.string.app_name), shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(app.getString(R.string.splash_label), shown.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun inTheForegroundEachTypeOpensItsScreen() {
        // Foreground: each tap opens its type's own screen directly, carrying the message data as
        // that screen's extras.
        inForeground(true)
        // CaseID passes through unchanged as GEMSCASEID, and the history screen is told to open on
        // MISASISTENCIAS.
        val case = tapped(receive("Type" to "CASEDETAIL", "CaseID" to "GEMS-77"))
        assertEquals(AtvHistory::class.java.name, case.component?.className)
        assertEquals(AtvHistory.HistoryDestination.MISASISTENCIAS, case.getSerializableExtra("MOTIVO"))
        assertEquals("GEMS-77", case.getStringExtra("GEMSCASEID"))

        // Both reimbursement types open the same screen and differ only in the int TYPE extra that
        // the list pairs with each type.
        for ((type, view) in listOf("RB-MISSINGDOCS" to 7, "RB-PAYMENT" to 8)) {
            val reimbursement = tapped(receive("Type" to type, "CaseID" to "31"))
            assertEquals(AtvReintegroModificar::class.java.name, reimbursement.component?.className)
            // The CaseID string "31" must arrive as a Long extra; reading it with a 0 default
            // makes a missing or wrongly typed extra fail here.
            assertEquals(31L, reimbursement.getLongExtra("REINTEGROID", 0))
            assertEquals(view, reimbursement.getIntExtra("TYPE", 0))
        }

        val renewal = tapped(receive("Type" to "CLOSETORENEW"))
        assertEquals(AtvMiZenneTo::class.java.name, renewal.component?.className)
        assertEquals(AtvMiZenneTo.MiZennetoOpcion.RENOVACION_AUTOMATICA, renewal.getSerializableExtra("MOTIVO"))

        // LANDING carries its own link: UrlDestino and Title become the web view's mainUrl and
        // mainTitle.
        val landing = tapped(receive("Type" to "LANDING", "Title" to "Oferta", "UrlDestino" to "https://www.zenneto.example/oferta"))
        assertEquals(AtvWebview::class.java.name, landing.component?.className)
        assertEquals("https://www.zenneto.example/oferta", landing.getStringExtra("mainUrl"))
        assertEquals("Oferta", landing.getStringExtra("mainTitle"))

        // A promotion has no link of its own: the purchase page of the customer's country (none saved here: "ar").
        val promo = tapped(receive("Type" to "promo"))
        assertEquals(app.getString(R.string.frgintermedio_url_compreassistcard, "ar"), promo.getStringExtra("mainUrl"))
    }

    @Test
    fun inTheBackgroundEachTypeOpensTheSplashWithItsDestination() {
        // Background: every tap goes to AtvSplash, with the type as DESTINATION and the data under
        // the splash's own extra names (URL, URLTITLE instead of mainUrl, mainTitle).
        inForeground(false)
        val case = tapped(receive("Type" to "CASEDETAIL", "CaseID" to "GEMS-77"))
        assertEquals(AtvSplash::class.java.name, case.component?.className)
        assertEquals("CASEDETAIL", case.getStringExtra("DESTINATION"))
        assertEquals("GEMS-77", case.getStringExtra("GEMSCASEID"))

        val payment = tapped(receive("Type" to "RB-PAYMENT", "CaseID" to "31"))
        assertEquals("RB-PAYMENT", payment.getStringExtra("DESTINATION"))
        assertEquals(31L, payment.getLongExtra("REINTEGROID", 0))

        val landing = tapped(receive("Type" to "LANDING", "Title" to "Oferta", "UrlDestino" to "https://www.zenneto.example/oferta"))
        assertEquals("LANDING", landing.getStringExtra("DESTINATION"))
        assertEquals("https://www.zenneto.example/oferta", landing.getStringExtra("URL"))
        assertEquals("Oferta", landing.getStringExtra("URLTITLE"))

        // These types carry no data, so only the target and DESTINATION are checked.
        for (type in listOf("CLOSETORENEW", "WIFICALL")) {
            val shown = tapped(receive("Type" to type))
            assertEquals(AtvSplash::class.java.name, shown.component?.className)
            assertEquals(type, shown.getStringExtra("DESTINATION"))
        }
    }

    @Test
    fun theSplashOpenedByABackgroundMessageHandsItsDestinationToHome() {
        // A signed-in customer plus permissions granted in advance, so the splash has no login or
        // permission prompt to show before moving on.
        loginAna()
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS
        )
        inForeground(false)
        val intent = tapped(receive("Type" to "CASEDETAIL", "CaseID" to "GEMS-77"))
        // Starts the splash with the exact intent the notification's tap would fire.
        val splash = Robolectric.buildActivity(AtvSplash::class.java, intent).setup().get()
        var next: Intent? = null
        // The splash starts AtvHome only after setup, so this polls. The intent is captured as it
        // appears because nextStartedActivity removes what it returns.
        assertTrue(AppRun.waitUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null })
        assertEquals(AtvHome::class.java.name, next!!.component?.className)
        assertEquals("CASEDETAIL", next!!.getStringExtra("DESTINATION"))
        assertEquals("GEMS-77", next!!.getStringExtra("GEMSCASEID"))
    }

    @Test
    fun aTelemedCallShowsTheIncomingCallThatOpensTheVideoCall() {
        loginAna()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // This type is posted under id 7 rather than 1, so receive, which waits for id 1, cannot
        // be used.
        deliver(message(mapOf("Type" to "TELEMEDVCALL", "RequesterToken" to "turno-55")))
        assertTrue(AppRun.waitUntil { notifications.getNotification(7) != null })
        assertEquals(VideoCallActivity::class.java.name, tapped(notifications.getNotification(7)).component?.className)
    }

    @Test
    fun unknownTypesAndUnreadableReimbursementIdsShowNothing() {
        // Foreground state is set so that these three messages are tested on the direct-screen
        // path; each must post nothing.
        inForeground(true)
        // No Type at all, an unknown Type, and a reimbursement whose CaseID does not parse as a
        // number.
        for (data in listOf(mapOf("Title" to "Sin tipo"), mapOf("Type" to "OTRO"), mapOf("Type" to "RB-MISSINGDOCS", "CaseID" to "x1"))) {
            deliver(message(data))
            // Gives the service the full 500 ms to post before checking that id 1 is still empty.
            AppRun.waitUntil(500) { false }
            assertNull(notifications.getNotification(1))
        }
    }

    // ---------------------------------------------------------------- helpers

    /** Ana's portal login and her saved home, as AtvPreApp completes it; returns her customer id. */
    private fun loginAna(): Int {
        // Set by the callback once the home has loaded and been saved; waitUntil polls it from the
        // test thread.
        var saved = false
        // entity!! makes the callback fail at once if the login answers with no entity.
        MyACApiClient.loginWithEmail(app, "ana.garcia@example.com", "Zenneto2024!") { entity ->
            AppPreferences.saveIdCu(app, entity!!.customerId)
            AtvHome.loadHomeType(app, null) { saved = true }
        }
        assertTrue(AppRun.waitUntil { saved })
        // Read back from preferences, so the returned id is the one other code reads there.
        return AppPreferences.getCurrentIdCu(app)
    }

    private fun inForeground(foreground: Boolean) {
        // Robolectric reports only the processes given to setProcesses, so this single entry
        // decides how the app's importance reads.
        val process = ActivityManager.RunningAppProcessInfo().apply {
            processName = app.packageName
            pid = android.os.Process.myPid()
            importance = if (foreground) ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            else ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(process))
    }

    /**
     * Each map pair becomes a string extra on the RECEIVE action, the shape of a data message.
     */
    private fun message(data: Map<String, String>) =
        Intent("com.google.android.c2dm.intent.RECEIVE").apply { data.forEach { (k, v) -> putExtra(k, v) } }

    /** Hands [intent] to the service as the system does; the service works on its own thread. */
    private fun deliver(intent: Intent) {
        // Creates the service and passes the intent with flags 0 and startId 1. The call returns
        // before the message is handled, so callers poll for its effect.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    /** Delivers a message and returns the notification it shows (id 1, replaced by each message). */
    private fun receive(vararg data: Pair<String, String>): Notification {
        // Clearing first means the poll below can only succeed on this message's notification, not
        // on one left by the previous call under the same id.
        app.getSystemService(NotificationManager::class.java).cancelAll()
        deliver(message(data.toMap()))
        // The failure message names the data that produced no notification.
        assertTrue("no notification for ${data.toMap()}", AppRun.waitUntil { notifications.getNotification(1) != null })
        return notifications.getNotification(1)
    }

    /** The intent the notification's tap starts. */
    private fun tapped(notification: Notification): Intent = shadowOf(notification.contentIntent).savedIntent
}
