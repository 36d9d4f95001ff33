/*
 * Shared helpers that drive the app as a user would under Robolectric. signInAna logs in against
 * StandInServer and saves what the home screen needs; openHome and openHistory then walk from the
 * splash to the history menu. next and nextController turn each intent an activity started into
 * the next real activity. The other helpers wait on and act on the view tree: assertShows,
 * clickRow and find all poll with AppRun.waitUntil, and unroll force-lays-out lists so that rows
 * below the screen exist as children. openHome expects the state signInAna leaves, so signInAna is
 * called first.
 */
package com.zenneto.zenneto.reimbursement

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.home.AtvHome
import com.zenneto.zenneto.miassistcard.history.AtvHistory
import com.zenneto.zenneto.preapp.AtvSplash
import com.zenneto.zenneto.utiles.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** What the history and reimbursement tests share: Ana signed in, her home, the app's own way to each screen. */
object HistoryRun {

    /**
     * Read from ApplicationProvider on each access, so it is the application of the test that is
     * currently running.
     */
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** The stand-in server, and Ana signed in as AtvPreApp leaves her (customer id and home saved). */
    fun signInAna() {
        AppRun.startServer()
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA
        )
        // Clears the first-open flag before any activity is started.
        AppPreferences.setFirstOpen(app, false)
        // Set from inside the nested callbacks; the test waits on it below instead of returning
        // early.
        var saved = false
        MyACApiClient.loginWithEmail(app, "ana.garcia@example.com", "Zenneto2024!") { entity ->
            AppPreferences.saveIdCu(app, entity!!.customerId)
            AtvHome.loadHomeType(app, null) { saved = true }
        }
        // Both steps, the customer id saved and the home type loaded, must finish before any
        // screen is started.
        assertTrue(AppRun.waitUntil { saved })
    }

    /** AtvSplash → AtvHome, on the given tab (0 cover, 1 notifications, 2 profile). */
    fun openHome(tab: Int): AtvHome {
        val splash = Robolectric.buildActivity(AtvSplash::class.java).setup().get()
        val home = next(splash, AtvHome::class.java)
        // Selecting the item switches the tab; the predicate below is never true, so it simply
        // waits the full 500 ms for the tab's content.
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = tab
        AppRun.waitUntil(500) { false }
        return home
    }

    /** Home → "Mi perfil" → "Mi historial": the history menu, then one of its two entries. */
    fun openHistory(entry: Int): AtvHistory {
        val home = openHome(2)
        // The card is polled for isShown because the profile tab fills itself in after loading.
        assertTrue(AppRun.waitUntil { home.findViewById<View>(R.id.homeperfil_cardMiHistorial)?.isShown == true })
        home.findViewById<View>(R.id.homeperfil_cardMiHistorial).performClick()
        val history = next(home, AtvHistory::class.java)
        assertTrue(AppRun.waitUntil { history.findViewById<View>(entry) != null })
        history.findViewById<View>(entry).performClick()
        return history
    }

    /** The next activity [from] starts, of the expected class, started as the app would. */
    fun <T : Activity> next(from: Activity, expected: Class<T>): T = nextController(from, expected).get()

    /** The same, with the controller that can turn the device. */
    fun <T : Activity> nextController(from: Activity, expected: Class<T>): ActivityController<T> {
        var next: Intent? = null
        // Polls for the intent the source activity started and keeps it; nextStartedActivity takes
        // each intent off Robolectric's queue, so no intent is returned twice.
        assertTrue("no ${expected.simpleName} started", AppRun.waitUntil { shadowOf(from).nextStartedActivity?.also { next = it } != null })
        // The intent's component must name the expected class; if another screen was started, the
        // test fails here.
        assertEquals(expected.name, next!!.component?.className)
        // setup() takes the activity through create, start, resume and visible, so it comes back
        // on screen, built from the app's own intent.
        return Robolectric.buildActivity(expected, next).setup()
    }

    /**
     * The fragment in the main container, or null while none is attached.
     */
    fun shown(activity: FragmentActivity): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.main_frgcontainer)

    fun texts(activity: Activity): List<String> = AppRun.texts(activity.window.decorView)

    /** Waits until every text is on screen. */
    fun assertShows(activity: Activity, vararg expected: String) {
        // Each poll first unrolls every RecyclerView, so rows beyond the 720dp screen are bound
        // and their texts counted. The wait's own result is ignored; the assertion after it
        // reports every text on screen when it fails.
        AppRun.waitUntil { views(activity.window.decorView).filterIsInstance<RecyclerView>().forEach { unroll(it) }; texts(activity).containsAll(expected.toList()) }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(expected.toList()))
    }

    /** Clicks [button] in the first row of [list] with a text holding [text] (the whole row when [button] is 0). */
    fun clickRow(list: RecyclerView, text: String, button: Int) {
        assertTrue("no row $text", AppRun.waitUntil { row(list, text) != null })
        val row = row(list, text)!!
        (if (button == 0) row else row.findViewById(button)).performClick()
    }

    /** Lays [list] out tall enough for all its rows, as scrolling through it would show them, where its screen places it. */
    private fun unroll(list: RecyclerView) {
        // The width is exactly 400 and the height at most 4000 pixels. At mdpi, 400 matches the
        // w400dp screen, and the tall height lets the RecyclerView bind far more rows as children
        // than one screen would.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        // Keeps the list's current left and top, so it stays where its screen placed it and only
        // grows downward.
        list.layout(list.left, list.top, list.left + 400, list.top + 4000)
    }

    private fun row(list: RecyclerView, text: String): View? {
        unroll(list)
        // Rows match when any of their texts contains text as a substring, so "Ana" matches "Ana
        // García"; the first matching row is returned.
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> AppRun.texts(row).any { text in it } }
    }

    fun <T : View> find(activity: Activity, id: Int): T {
        // Waits until the view is shown, not just inflated, so later clicks reach a visible
        // screen; the failure message names the id's resource entry.
        assertTrue("no view ${app.resources.getResourceEntryName(id)}", AppRun.waitUntil { activity.findViewById<View>(id)?.isShown == true })
        return activity.findViewById(id)
    }

    /** The user types [text] into the field whose hint is [hint]. */
    fun type(activity: Activity, hint: String, text: String) {
        assertTrue("no field $hint", AppRun.waitUntil { field(activity, hint) != null })
        // The hint must match exactly; the text is set with setText, not typed key by key.
        field(activity, hint)!!.setText(text)
    }

    private fun field(activity: Activity, hint: String) =
        views(activity.window.decorView).filterIsInstance<EditText>().firstOrNull { it.hint?.toString() == hint }

    /**
     * Depth-first, with each parent before its children; this sets the order in which texts and
     * field see the views.
     */
    fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)
}
