/*
 * Helpers the Robolectric tests share. startServer prepares StandInServer and the process before a
 * test. waitUntil pumps the main looper while answers come back on other threads, and texts and
 * screenshot read what a window shows. startServer must run before the app builds any API client,
 * because the port it picks is kept in a system property and reused for the rest of the JVM.
 */
package com.zenneto.zenneto

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import com.zenneto.standin.StandInServer
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.ContinuationInterceptor

/** What the tests and the README's start command share: the stand-in server, waiting, reading a screen. */
object AppRun {

    /** Starts the stand-in server with fresh state from its seed and points the app's hosts at it. */
    fun startServer() {
        // Retrofit hands answers to the main thread only on Android's VM, as on a device; Robolectric runs on the JVM's.
        System.setProperty("java.vm.name", "Dalvik")
        // One port for the whole run: the app's API clients keep the host they were first built with.
        val port = StandInServer.start(Integer.getInteger("zenneto.standin.port", 0))
        // Written back so that later startServer calls in the same JVM read it through
        // Integer.getInteger and reuse it; the first call, with the property unset, passes 0.
        System.setProperty("zenneto.standin.port", port.toString())
        StandInServer.pointAppHere()
        // Compose's AndroidUiDispatcher.Main lives as long as the JVM, but Robolectric drops the main looper's queue when
        // a test ends: a dispatch it had posted then is lost, it waits for that post for good, Compose's snapshot changes
        // stop being applied and every compose query in later tests waits until it times out. Its callback is run here.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        (AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(main) as Runnable).run()
    }

    /** Runs the main looper until [done] holds (answers from the server arrive on other threads). */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        // Uses a wall-clock deadline: each round idles the looper, checks done, then sleeps 20 ms.
        // The default 10 s gives at most about 500 rounds. On timeout it returns false instead of
        // throwing, so each caller decides whether to assert.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Running the posted tasks before the check lets a result just delivered to the main
            // thread be seen in the same round.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The texts shown under [root], in order. */
    fun texts(root: View): List<String> = when {
        // Invisible and gone subtrees add nothing, and blank texts are dropped.
        root.visibility != View.VISIBLE -> emptyList()
        root is TextView -> listOfNotNull(root.text?.toString()?.takeIf { it.isNotBlank() })
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Draws [activity]'s window into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        // createBitmap rejects zero sizes, so a window not yet laid out still gets a 1×1 bitmap.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality argument has no effect.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
