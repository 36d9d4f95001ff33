/*
 * Tests the Genesys chat (AtvChat) and ResourceConfigTestActivity, each built by Robolectric
 * against the server started in setUp. The chat tests send a typed message once connected and
 * check what is refused without a network or without a passenger. The developer-screen test clicks
 * each button and checks what it produces: an analytics event, a started intent, a dialog or a
 * server request. The helpers at the end read and click the latest dialog that ShadowDialog
 * recorded.
 */
package com.zenneto.zenneto.core

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenneto.standin.StandInServer
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.model.Pasajero
import com.zenneto.zenneto.chatgenesys.AtvChat
import com.zenneto.zenneto.resourceconfigtest.HomeTestActivity
import com.zenneto.zenneto.resourceconfigtest.ResourceConfigTestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The Genesys chat (AtvChat) and the developer screens, each started from its manifest entry's intent. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class ChatAndDevScreensTest {

    /**
     * An empty rule sets no content of its own.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        AppRun.startServer()
    }

    // ---------------------------------------------------------------- Genesys chat

    @Test
    fun aTypedMessageIsSentAndShownOnceConnected() {
        // The passenger's name and surname are expected in the message row below.
        val chat = startChat(Pasajero(id = 1001, name = "Ana", surname = "García", countryCode = 540, nationalId = "30111222"))
        val text = chat.findViewById<EditText>(R.id.chat_text)
        // Connected: the wait is over and the input is open.
        assertTrue(AppRun.waitUntil { text.isEnabled })
        assertEquals(View.GONE, chat.findViewById<View>(R.id.chat_cargando).visibility)

        text.setText("Necesito ayuda con mi equipaje")
        chat.findViewById<View>(R.id.chat_btn_send).performClick()
        val list = chat.findViewById<RecyclerView>(R.id.chat_list)
        // Sending adds exactly one row and clears the field.
        assertTrue(AppRun.waitUntil { list.adapter!!.itemCount == 1 })
        assertEquals("", text.text.toString())
        // Runs 100 ms of main-looper time so the row's views are bound before their texts are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val shown = AppRun.texts(list)
        // The row shows the message and the passenger's name and surname joined by one space.
        assertTrue(shown.toString(), "Necesito ayuda con mi equipaje" in shown && "Ana García" in shown)
    }

    @Test
    fun withoutNetworkNothingIsSentAndWithoutAPassengerTheChatCloses() {
        val chat = startChat(Pasajero(id = 1001, name = "Ana", surname = "García", countryCode = 540, nationalId = "30111222"))
        assertTrue(AppRun.waitUntil { chat.findViewById<EditText>(R.id.chat_text).isEnabled })
        // The network is removed only after connecting, so only the send step sees the device
        // offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        chat.findViewById<EditText>(R.id.chat_text).setText("Hola")
        chat.findViewById<View>(R.id.chat_btn_send).performClick()
        // With a condition that is never true, this simply lets 300 ms pass.
        AppRun.waitUntil(300) { false }
        assertEquals(0, chat.findViewById<RecyclerView>(R.id.chat_list).adapter!!.itemCount)
        assertEquals(app.getString(R.string.dialog_error_no_internet), ShadowToast.getTextOfLatestToast())

        // A null passenger extra makes AtvChat finish during setup.
        assertTrue(startChat(null).isFinishing)
    }

    // ---------------------------------------------------------------- developer screens

    @Test
    fun resourceConfigTestButtonsDoWhatTheySay() {
        val screen = Robolectric.buildActivity(ResourceConfigTestActivity::class.java).setup().get()

        // Each button logs one event. last() reads the newest one, so each event has to be checked
        // right after its own click.
        for ((id, event) in listOf(R.id.AnalyticA to "Event_A", R.id.AnalyticD to "Event_D", R.id.AnalyticF to "Event_F")) {
            screen.findViewById<View>(id).performClick()
            val logged = FirebaseAnalytics.getInstance(screen).loggedEvents.last()
            assertEquals(event, logged.first)
            assertTrue(logged.second.getString("start_date")!!.isNotBlank())
        }

        screen.findViewById<View>(R.id.abrirPdf).performClick()
        val page = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The PDF button opens a web page with ACTION_VIEW rather than a file.
        assertEquals("https://lavozdelcerro.com.ar/", page.dataString)

        screen.findViewById<View>(R.id.abrirCompose).performClick()
        val home = shadowOf(screen).nextStartedActivity
        assertEquals(HomeTestActivity::class.java.name, home.component?.className)
        // Only checks that HomeTestActivity starts from that intent without throwing.
        Robolectric.buildActivity(HomeTestActivity::class.java, home).setup()

        // The receipt help, then the invoice help from its close button.
        screen.findViewById<View>(R.id.testButtonValidate).performClick()
        // dialogTexts gives an empty list when no dialog has been shown.
        assertTrue(dialogTexts().contains(app.getString(R.string.AC_REINTEGRO_GASTO_RECIBO_AYUDA_TITULO)))
        clickInDialog(app.getString(R.string.AC_REINTEGRO_GASTO_AYUDA_BOTON_CERRAR))
        // Closing the receipt help opens the invoice help in a newer dialog, which dialogTexts
        // reads once it appears.
        assertTrue(AppRun.waitUntil { app.getString(R.string.AC_REINTEGRO_GASTO_FACTURA_AYUDA_TITULO) in dialogTexts() })

        // The telemed button looks up its test company on the telemed business API.
        screen.findViewById<View>(R.id.Telemed2).performClick()
        // requests() holds what the server received, each entry starting with a label such as
        // TELEMED_BUSINESS.
        assertTrue(AppRun.waitUntil { StandInServer.state().requests().any { it.startsWith("TELEMED_BUSINESS") } })
    }

    // ---------------------------------------------------------------- helpers

    private fun startChat(passenger: Pasajero?): AtvChat {
        // The passenger goes in as a nullable Serializable, so startChat(null) puts a null extra
        // under the same key.
        val intent = Intent(app, AtvChat::class.java)
            .putExtra("PasajeroSeleccionado", passenger as java.io.Serializable?)
            .putExtra("CustomFields", hashMapOf("context.customField1" to "470012345"))
        return Robolectric.buildActivity(AtvChat::class.java, intent).setup().get()
    }

    private fun dialogTexts(): List<String> {
        // Returns an empty list when no dialog has been shown yet.
        val dialog = ShadowDialog.getLatestDialog() ?: return emptyList()
        return AppRun.texts(dialog.window!!.decorView)
    }

    private fun clickInDialog(label: String) {
        // Unlike AssistFlow.findText, this needs an exact text match and ignores visibility.
        fun find(v: View): TextView? = when {
            v is TextView && v.text.toString() == label -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // Throws if there is no dialog or no view with that label.
        find(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
    }
}

