package com.zenneto.telemedsdk

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.zenneto.standin.State
import com.zenneto.standin.StandInServer
import com.zenneto.telemedsdk.faqs.FAQsActivity
import com.zenneto.telemedsdk.rate.RateMedicalAttentionActivity
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.preapp.AtvSplash
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Rating the visit and its closing screen; the FAQs of the SDK's configuration. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class VisitEndTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // No turn is made here: the rating test makes its own with turnInCall, and the FAQs need
        // none.
        AppRun.startServer()
    }

    // Each test class runs in its own sandbox: the next one starts its server on the same port.
    @After
    fun tearDown() {
        StandInServer.stop()
    }

    @Test
    fun ratedVisitIsStoredThenTheFinishScreenReturnsToTheApp() {
        val turn = turnInCall()
        // Passed to the rating screen, carried on to the finish screen, and started by that
        // screen's button.
        val final = Intent(app, AtvSplash::class.java)
        val rate = Robolectric.buildActivity(RateMedicalAttentionActivity::class.java,
            RateMedicalAttentionActivity.createIntent(app, turn.token, final)).setup().get()
        val send = rate.findViewById<View>(ViewIds.ratingActionButton)
        val stars = rate.findViewById<RatingBar>(ViewIds.ratingBar)
        // Without stars the visit is not rated: the error shows and the screen stays.
        send.performClick()
        // A fixed 500 ms of looper time is used instead of waitFor, because the check is that
        // nothing happens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(null, shadowOf(rate).nextStartedActivity)
        assertEquals(State.TurnStatus.STARTED, turn.status)
        stars.rating = 4f
        rate.findViewById<EditText>(ViewIds.ratingInput).setText("Muy amable")
        send.performClick()

        val finish = waitForStarted(rate)
        assertEquals(FinishSessionActivity::class.java.name, finish.component?.className)
        // Sending with 4 stars and a comment moves the turn from STARTED to RATED and stores both.
        assertEquals(State.TurnStatus.RATED, turn.status)
        assertEquals(4, turn.rating)
        assertEquals("Muy amable", turn.ratingComment)

        val thanks = Robolectric.buildActivity(FinishSessionActivity::class.java, finish).setup().get()
        assertTrue(AppRun.texts(thanks.window.decorView).contains(thanks.getString(R.string.tlm_finish_session_title)))
        thanks.findViewById<View>(ViewIds.imageButtonsLoadingButton).performClick()
        // The finish screen starts exactly the intent given to createIntent at the start.
        assertEquals(AtvSplash::class.java.name, shadowOf(thanks).nextStartedActivity.component?.className)
    }

    @Test
    fun faqsListTheConfiguredQuestionsAndOpenAnAnswer() {
        val faqs = Robolectric.buildActivity(FAQsActivity::class.java).setup().get()
        val list = faqs.findViewById<RecyclerView>(ViewIds.progressItemList)
        // itemCount ?: 0 counts a missing adapter as an empty list, so the wait continues until
        // the adapter is set.
        assertTrue(waitFor { (list.adapter?.itemCount ?: 0) == 2 })
        val texts = { AppRun.texts(faqs.window.decorView) }
        assertTrue(texts().toString(), waitFor { texts().contains("How long until I am seen?") })
        val answer = "A doctor sees you within minutes, depending on the queue."
        // The answer stays hidden until its question is tapped.
        assertFalse(texts().contains(answer))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(waitFor { texts().contains(answer) })
    }

    /** A turn a doctor took whose call began, as the waiting room and the call leave it. */
    private fun turnInCall(): State.Turn {
        val s = StandInServer.state()
        val t = s.requestTurn(s.telemedUserToken("customer", 1001), 31, "push-token", "test", JsonObject())
        while (t.doctor == null) s.pollTurn(t.token)
        // Issuing and then starting the session leaves the turn STARTED, the status the rating
        // test checks before rating.
        s.issueSession(t.token)
        s.startSession(t.token)
        return t
    }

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
