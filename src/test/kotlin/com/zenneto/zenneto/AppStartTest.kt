package com.zenneto.zenneto

import com.zenneto.standin.StandInServer
import com.zenneto.zenneto.preapp.AtvSplash
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: the stand-in server and AtvSplash under Robolectric; prints the texts on
 * screen and saves a screenshot in target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class AppStartTest {

    // This graphics mode runs in a sandbox of its own, with its own server: stop it so others can take the port.
    @After
    fun stopServer() = StandInServer.stop()

    @Test
    fun start() {
        AppRun.startServer()
        val activity = Robolectric.buildActivity(AtvSplash::class.java).setup().get()
        // The condition never holds, so this always runs the whole 3_000 limit. That gives the
        // splash and its server calls time to settle before the screen is read.
        AppRun.waitUntil(3_000) { false }
        val texts = AppRun.texts(activity.window.decorView)
        println("On screen: " + texts.joinToString(" | "))
        AppRun.screenshot(activity, File("target/start.png"))
        // Only the screenshot file is checked. The texts on screen are printed, not asserted.
        assertTrue(File("target/start.png").length() > 0)
    }
}
