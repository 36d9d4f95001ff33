/*
 * Drives VideoCallActivity under Robolectric against StandInServer. setUp books a turn and waits
 * for a doctor, and each test starts the call and opens the chat through the dashboard buttons.
 * pickImage answers the image picker with a real JPEG. Checks go through waitFor, which idles the
 * main looper so network callbacks and fragment transactions can land. The turn object is read
 * directly to see what the server recorded.
 */
package com.zenneto.telemedsdk

import android.Manifest.permission.CAMERA
import android.Manifest.permission.INTERNET
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.zenneto.standin.State
import com.zenneto.standin.StandInServer
import com.zenneto.telemedsdk.utils.ACToolbarTransparenteRC
import com.zenneto.telemedsdk.videocall.VideoCallActivity
import com.zenneto.telemedsdk.videocall.chat.ChatFragment2
import com.zenneto.telemedsdk.videocall.chat.ImageUploadFragment
import com.zenneto.telemedsdk.videocall.chat.ImageViewerFragment
import com.zenneto.zenneto.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** The chat of a call, over the session's signals: a text, an uploaded image, the image viewer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class ChatTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var turn: State.Turn

    @Before
    fun setUp() {
        AppRun.startServer()
        shadowOf(app).grantPermissions(CAMERA, RECORD_AUDIO, INTERNET)
        val s = StandInServer.state()
        // The turn is requested with a telemed user token for a customer, and its token is what
        // both tests pass to getVideoCallIntent.
        turn = s.requestTurn(s.telemedUserToken("customer", 1001), 31, "push-token", "test", JsonObject())
        // Polls until the server assigns a doctor, so the call can start as soon as a test clicks
        // dashboard_button_one.
        while (turn.doctor == null) s.pollTurn(turn.token)
    }

    // Each test class runs in its own sandbox: the next one starts its server on the same port.
    @After
    fun tearDown() {
        StandInServer.stop()
    }

    @Test
    fun textAndUploadedImageShowInTheChatAndTheImageOpens() {
        val call = Robolectric.buildActivity(VideoCallActivity::class.java,
            VideoCallActivity.getVideoCallIntent(app, turn.token, Intent(app, Activity::class.java))).setup().get()
        // dashboard_button_one starts the call, and the turn reaching STARTED on the server shows
        // it went through before dashboard_button_seven opens the chat.
        call.findViewById<View>(ViewIds.dashboard_button_one).performClick()
        assertTrue(waitFor { turn.status == State.TurnStatus.STARTED })
        call.findViewById<View>(ViewIds.dashboard_button_seven).performClick()
        assertTrue(waitFor { top(call) is ChatFragment2 })

        val chat = top(call)!!.requireView()
        chat.findViewById<EditText>(ViewIds.searchText).setText("Hola doctora")
        // On this screen the button with id searchClearButton sends what was typed, and
        // searchResultList holds the messages, as the wait below shows.
        chat.findViewById<View>(ViewIds.searchClearButton).performClick()
        val list = chat.findViewById<RecyclerView>(ViewIds.searchResultList)
        assertTrue(waitFor { AppRun.texts(list).contains("Hola doctora") })

        // Attach: the toolbar's action picks an image, which is uploaded to the turn and sent.
        pickImage(call, chat)
        top(call)!!.requireView().findViewById<View>(ViewIds.toolbarDivider).performClick()

        // Two items are expected here: the text sent above and the image message.
        assertTrue(waitFor { top(call) is ChatFragment2 && list.adapter!!.itemCount == 2 })
        // single() fails unless exactly one file was uploaded to the turn.
        val file = turn.files.single()
        assertEquals("jpg", file.get("Extension").asString)
        assertTrue(file.get("Size").asInt > 0)
        // The bubble shows the uploaded 40 x 30 image (4:3, sized for the bubble), fetched back from its Url, not the placeholder.
        val bubble = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ImageView>(ViewIds.chatContent)
        // The check tests the ratio rather than the size: 40 x 30 gives 40 * 3 = 120 and 30 * 4 =
        // 120, and a scaled copy such as 80 x 60 also passes.
        assertTrue(waitFor { (bubble.drawable as? BitmapDrawable)?.bitmap?.let { it.width * 3 == it.height * 4 } == true })

        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(ViewIds.chatContent).performClick()
        assertTrue(waitFor { top(call) is ImageViewerFragment })
    }

    @Test
    fun thePickedImageOutlivesATurnAndAFailedUploadCanBeSentAgain() {
        val controller = Robolectric.buildActivity(VideoCallActivity::class.java,
            VideoCallActivity.getVideoCallIntent(app, turn.token, Intent(app, Activity::class.java))).setup()
        val call = controller.get()
        call.findViewById<View>(ViewIds.dashboard_button_one).performClick()
        assertTrue(waitFor { turn.status == State.TurnStatus.STARTED })
        call.findViewById<View>(ViewIds.dashboard_button_seven).performClick()
        assertTrue(waitFor { top(call) is ChatFragment2 })
        pickImage(call, top(call)!!.requireView())

        // recreate() destroys and rebuilds the activity as a rotation would, and the upload screen
        // must come back with its view.
        val turned = controller.recreate().get()
        assertTrue(waitFor { (top(turned) as? ImageUploadFragment)?.view != null })
        // The stand-in is gone: the upload fails and its send button is offered again.
        StandInServer.stop()
        val send = top(turned)!!.requireView().findViewById<View>(ViewIds.toolbarDivider)
        send.performClick()
        // After the failure the send control must end up enabled, so it can be pressed again.
        assertTrue(waitFor { send.isEnabled })
    }

    private fun pickImage(call: VideoCallActivity, chat: View) {
        val picked = File(app.cacheDir, "photo.jpg")
        // Writes a real 40 x 30 JPEG to the cache, so the upload has bytes to send and the bubble
        // has a ratio to check.
        picked.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val toolbar = chat.findViewById<ACToolbarTransparenteRC>(ViewIds.toolbar)
        // The attach action is taken to be the first visible toolbar ImageButton with a click
        // listener.
        toolbar.children.filterIsInstance<ImageButton>().first { it.visibility == View.VISIBLE && it.hasOnClickListeners() }.performClick()
        val pick = shadowOf(call).nextStartedActivityForResult
        // Takes the picker intent the attach action started and answers it with RESULT_OK and the
        // file's Uri.
        shadowOf(call).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        assertTrue(waitFor { top(call) is ImageUploadFragment })
    }

    /**
     * The last fragment in the manager stands for the one on screen, and this is null when the
     * manager holds none.
     */
    private fun top(activity: VideoCallActivity) = activity.supportFragmentManager.fragments.lastOrNull()

    /**
     * Each check idles the main looper for 100 ms and then calls done(), and AppRun.waitUntil
     * repeats this up to its 15_000 limit.
     */
    private fun waitFor(done: () -> Boolean) = AppRun.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }
}
