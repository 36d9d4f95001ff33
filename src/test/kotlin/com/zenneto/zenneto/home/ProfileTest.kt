/*
 * Exercises the profile tab of the home screen: editing personal data, changing the password,
 * logging out and deleting the account. profileTab opens the tab and waits for the data card. Each
 * test clicks through SignedIn, picks up the activity that was started, and checks StandInServer's
 * stored customer and portal account, the locally saved user and the preferences. The deletion
 * test feeds the closing screen's result back to home by hand, because home only moves on once
 * that result arrives.
 */
package com.zenneto.zenneto.home

import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenneto.standin.StandInServer
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.model.Pasajero
import com.zenneto.zenneto.miassistcard.AtvMiZenneTo
import com.zenneto.zenneto.miassistcard.EditProfileFragment
import com.zenneto.zenneto.preapp.AtvPreApp
import com.zenneto.zenneto.utiles.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** Profile: view and edit, change password, log out; the account deletion from the profile. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class ProfileTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = SignedIn.prepare()

    private fun profileTab(): AtvHome {
        val home = SignedIn.home(compose)
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = AtvHome.SECCION_PERFIL
        // isShown is true only when the card and all its ancestors are visible, so this waits for
        // the tab to be on screen.
        AppRun.waitUntil { home.findViewById<android.view.View>(R.id.homeperfil_cardMisDatos)?.isShown == true }
        return home
    }

    @Test
    fun editedProfileIsStoredAndShownAgain() {
        val home = profileTab()
        SignedIn.click(home, R.id.homeperfil_cardMisDatos)
        // SignedIn.start returns the AtvMiZenneTo that the card click launched.
        val screen = SignedIn.start(home, AtvMiZenneTo::class.java)
        assertTrue(AppRun.waitUntil { SignedIn.shown(screen) is EditProfileFragment })
        val firstName = screen.findViewById<EditText>(R.id.frgeditarperfil_etFirstName)
        assertEquals("Ana", firstName.text.toString())
        // The fields start disabled; only the edit button enables them.
        assertFalse("read-only until edit", firstName.isEnabled)

        SignedIn.click(screen, R.id.frgeditarperfil_btnEditarPerfil)
        assertTrue(firstName.isEnabled)
        // A field left empty keeps the stored value; the others are replaced.
        firstName.setText("")
        screen.findViewById<EditText>(R.id.frgeditarperfil_etLastName).setText("Gómez")
        SignedIn.click(screen, R.id.frgeditarperfil_btnSend)
        assertTrue(AppRun.waitUntil { screen.isFinishing })
        // The server keeps the first name that was emptied and takes the new surname. The locally
        // stored user shows the new surname too.
        assertEquals("Ana" to "Gómez", StandInServer.state().customer(1001).let { it.name to it.surname })
        assertEquals("Gómez", Pasajero.usuarioActual(screen).surname)
    }

    @Test
    fun passwordChangeChecksTheCurrentOne() {
        val home = profileTab()
        SignedIn.click(home, R.id.frgHomePerfil_btnChangePass)
        val screen = SignedIn.start(home, AtvMiZenneTo::class.java)
        assertTrue(AppRun.waitUntil { SignedIn.shown(screen) is ChangePasswordFragment })

        // The new password is typed into both entry fields, so only the current one can be wrong.
        fun change(current: String, new: String) {
            screen.findViewById<EditText>(R.id.frgchangePass_etActualPassword).setText(current)
            screen.findViewById<EditText>(R.id.frgchangePass_etPassword).setText(new)
            screen.findViewById<EditText>(R.id.frgchangePass_etPassword2).setText(new)
            SignedIn.click(screen, R.id.frgchangePass_btnConfirm)
        }
        change("not-my-password", "Nueva2025!x")
        // The server answers 200 even when the current password is wrong, so the test waits for
        // that logged request and then checks what it did.
        assertTrue(AppRun.waitUntil { StandInServer.state().requests().any { it.contains("Customer/ChangePassword -> 200") } })
        // The screen gets one second to finish; it must stay open, and the stored password must
        // stay SignedIn.PASSWORD.
        AppRun.waitUntil(1_000) { screen.isFinishing }
        assertFalse(screen.isFinishing)
        assertEquals(SignedIn.PASSWORD, StandInServer.state().portalAccountOf(SignedIn.ANA).password)

        change(SignedIn.PASSWORD, "Nueva2025!x")
        assertTrue(AppRun.waitUntil { screen.isFinishing })
        // Success closes the screen and shows the password-changed toast.
        assertEquals(screen.getString(R.string.AC_PERFIL_CAMBIAR_CONTRASEÑA_TOAST), ShadowToast.getTextOfLatestToast())
        assertEquals("Nueva2025!x", StandInServer.state().portalAccountOf(SignedIn.ANA).password)
    }

    @Test
    fun logOutClearsTheSessionAndOpensLogin() {
        val home = profileTab()
        SignedIn.click(home, R.id.buttonMenu)
        // The shadow gives the popup the button just opened, and its listener is called directly
        // with menu_item_1, the log-out item.
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.menu_item_1))
        SignedIn.nextStarted(home, AtvPreApp::class.java)
        assertTrue(home.isFinishing)
        // 0 as current customer id means no signed-in customer is left in preferences.
        assertEquals(0, AppPreferences.getCurrentIdCu(home))
        assertTrue(StandInServer.state().requests().any { it.contains("Push/SubscribeUser -> 200") })
        // Log-out calls Push/SubscribeUser, and afterwards customer 1001 has no push tokens.
        assertTrue(StandInServer.state().customer(1001).pushTokens.isEmpty())
    }

    @Test
    fun deletedAccountIsUnlinkedAndLoggedOut() {
        val home = profileTab()
        SignedIn.click(home, R.id.homeperfil_btnCerrarCuenta)
        val intent = SignedIn.nextStarted(home, AtvMiZenneTo::class.java)
        assertEquals(AtvMiZenneTo.MiZennetoOpcion.BORRAR_CUENTA, intent.getSerializableExtra("MOTIVO"))
        // The screen is built by hand from the captured intent so that its result can later be
        // handed back to home.
        val screen = org.robolectric.Robolectric.buildActivity(AtvMiZenneTo::class.java, intent).setup().get()
        assertTrue(AppRun.waitUntil { SignedIn.shown(screen) is com.zenneto.zenneto.miassistcard.HomeFragment })
        SignedIn.click(screen, R.id.borrar_cuenta_btn_borrar)
        assertTrue(AppRun.waitUntil { screen.isFinishing })
        // A portal account with customer 0 is no longer linked to a customer.
        assertEquals(0, StandInServer.state().portalAccountOf(SignedIn.ANA).customer)

        // receiveResult delivers the deletion screen's result code and intent to home as a
        // returning activity would, and that is what sends home to AtvPreApp with the session
        // cleared.
        shadowOf(home).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        SignedIn.nextStarted(home, AtvPreApp::class.java)
        assertEquals(0, AppPreferences.getCurrentIdCu(home))
    }
}
