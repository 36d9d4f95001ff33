/*
 * Drives the home screen's notifications tab under Robolectric against StandInServer, after
 * SignedIn.prepare has seeded a signed-in user before each test. notificationsTab switches the
 * bottom navigation and waits until the list has rows. tap scrolls one row into view, clicks it
 * and returns the Intent the home activity started, so targets are read from the shadow's
 * started-activity queue in the order rows are tapped. The tests then check the server's read
 * dates, the rebound row, a title-less message and the configured page size.
 */
package com.zenneto.zenneto.home

import android.content.Intent
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonPrimitive
import com.zenneto.standin.StandInServer
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.R
import com.zenneto.zenneto.miassistcard.AtvMiZenneTo
import com.zenneto.zenneto.miassistcard.history.AtvHistory
import com.zenneto.zenneto.reimbursement.update.AtvReintegroModificar
import com.zenneto.zenneto.web.AtvWebview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Notifications: the list (page size from CANTIDADNOTIFICACIONES), a tap opens each type's target and marks it read. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class NotificationsTest {

    /**
     * The empty rule launches no activity of its own: it is handed to SignedIn.home and also used
     * to query Compose text nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = SignedIn.prepare()

    private fun notificationsTab(home: AtvHome): RecyclerView {
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = AtvHome.SECCION_NOTIFICACIONES
        lateinit var list: RecyclerView
        // Elvis binds tighter than the comparison, so a missing view or adapter counts as 0 rows
        // and the wait goes on; the also captures the view as soon as it exists.
        AppRun.waitUntil { home.findViewById<RecyclerView>(R.id.misnotificaciones_recyclerview)?.also { list = it }?.adapter?.itemCount ?: 0 > 0 }
        return list
    }

    private fun tap(home: AtvHome, list: RecyclerView, position: Int): Intent? {
        // RecyclerView only creates holders for laid-out rows, so the row is scrolled into view
        // and its holder awaited before the click.
        list.scrollToPosition(position)
        AppRun.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent from the queue, so the also keeps it: a second
        // read would return the next intent or null.
        AppRun.waitUntil { shadowOf(home).nextStartedActivity?.also { next = it } != null }
        return next
    }

    @Test
    fun eachTypeOpensItsTargetAndATapMarksItRead() {
        val home = SignedIn.home(compose)
        val list = notificationsTab(home)
        // Seven rows are expected from the notifications StandInServer holds for the signed-in
        // customer under the default page size.
        assertEquals(7, list.adapter!!.itemCount)

        // Newest first: a wifi call (1 h ago) opens the call's short link in a custom tab.
        val call = tap(home, list, 0)!!
        assertEquals(Intent.ACTION_VIEW, call.action)
        // The pattern fixes scheme, host and path but accepts any two-letter segment and any
        // word-character code.
        assertTrue(call.dataString, call.dataString!!.matches(Regex("https://app.service.example/[a-z]{2}/callwifi\\?code=\\w+")))
        assertEquals(AtvWebview::class.java.name, tap(home, list, 1)?.component?.className)
        assertEquals(AtvWebview::class.java.name, tap(home, list, 2)?.component?.className)
        val renew = tap(home, list, 3)!!
        // Row 3 opens AtvMiZenneTo with the auto-renewal option passed as the serializable MOTIVO
        // extra.
        assertEquals(AtvMiZenneTo.MiZennetoOpcion.RENOVACION_AUTOMATICA, renew.getSerializableExtra("MOTIVO"))
        val case = tap(home, list, 4)!!
        assertEquals(AtvHistory::class.java.name, case.component?.className)
        assertEquals("AR-1001-01", case.getStringExtra("GEMSCASEID"))
        val docs = tap(home, list, 5)!!
        assertEquals(AtvReintegroModificar::class.java.name, docs.component?.className)
        // Both extras are compared as one pair; the 0 defaults make a missing extra fail the
        // comparison.
        assertEquals(3001L to 7, docs.getLongExtra("REINTEGROID", 0) to docs.getIntExtra("TYPE", 0))
        assertEquals(8, tap(home, list, 6)!!.getIntExtra("TYPE", 0))

        // Marking read happens in the background, so the wait gets 20 seconds, and on failure the
        // message lists the logged Notification requests. Every notification of customer 1001 must
        // end with a non-blank reading date.
        assertTrue(StandInServer.state().requests().filter { "Notification" in it }.toString(),
            AppRun.waitUntil(20_000) { StandInServer.state().notifications(1001).all { !it.readingDate.isNullOrBlank() } })
        // The row is rebound as read: its red dot goes.
        assertTrue(AppRun.waitUntil { list.findViewHolderForAdapterPosition(6)?.itemView?.findViewById<View>(R.id.notificacion_punto_rojo)?.visibility == View.GONE })
    }

    @Test
    fun aNotificationWithoutTitleShowsItsWholeMessage() {
        val message = "Su cobertura de asistencia al viajero ya está activa; puede consultar el detalle desde la app."
        // The message is padded with dots to 104 characters and sent with a null title; the row is
        // then searched for the unpadded text as a substring.
        StandInServer.state().addNotification(1001, "LANDING", null, message.padEnd(104, '.'))
        val list = notificationsTab(SignedIn.home(compose))
        assertTrue(AppRun.waitUntil { list.findViewHolderForAdapterPosition(0) != null })
        // assertExists throws when the node is absent, so runCatching turns it into a boolean the
        // wait can poll.
        assertTrue(AppRun.waitUntil { runCatching { compose.onNodeWithText(message, substring = true).assertExists() }.isSuccess })
    }

    @Test
    fun pageSizeComesFromTheConfiguration() {
        // The value is stored as a JSON string, not a number; with it the adapter holds 3 rows
        // instead of 7.
        StandInServer.state().setConfig("CANTIDADNOTIFICACIONES", JsonPrimitive("3"))
        val list = notificationsTab(SignedIn.home(compose))
        assertEquals(3, list.adapter!!.itemCount)
    }
}
