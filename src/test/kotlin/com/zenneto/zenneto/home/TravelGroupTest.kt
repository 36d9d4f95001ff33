/*
 * Covers the travel group screen opened from the profile tab's group card. travelGroup waits until
 * the list holds four items. Row 0 is the add slot: searchByDocument clicks it, builds
 * AtvAddTravelCompanion from the started intent, chooses search option "2" and a country by its
 * code, types a document and continues. The tests then check which fragment appears,
 * StandInServer's dependents and beneficiary links, and that the list reloads once the add
 * screen's result is given back to the group activity.
 */
package com.zenneto.zenneto.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenneto.standin.StandInServer
import com.zenneto.telemedsdk.utils.ACOptionsInput
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.R
import com.zenneto.zenneto.data.ACCountry
import com.zenneto.zenneto.miassistcard.AtvMiZenneTo
import com.zenneto.zenneto.miassistcard.clienteunico.AtvAddTravelCompanion
import com.zenneto.zenneto.miassistcard.clienteunico.PassengerOptionsFragment
import com.zenneto.zenneto.miassistcard.clienteunico.RegisterPassengerFragment
import com.zenneto.zenneto.miassistcard.clienteunico.SuccessScreenStates
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** Travel group: list, remove, and add a companion found by document (reCAPTCHA stand-in), with a relationship. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class TravelGroupTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = SignedIn.prepare()

    private fun travelGroup(): Pair<AtvMiZenneTo, RecyclerView> {
        val home = SignedIn.home(compose)
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = AtvHome.SECCION_PERFIL
        AppRun.waitUntil { home.findViewById<View>(R.id.homeperfil_cardGrupoViaje)?.isShown == true }
        SignedIn.click(home, R.id.homeperfil_cardGrupoViaje)
        val group = SignedIn.start(home, AtvMiZenneTo::class.java)
        val list = group.findViewById<RecyclerView>(R.id.miscompanieros_listado)
        // Four items: the add slot at position 0 followed by the seeded members.
        assertTrue(AppRun.waitUntil { list.adapter?.itemCount == 4 })
        return group to list
    }

    private fun row(list: RecyclerView, position: Int): View {
        // A holder exists only after layout; the wait gives the list time to bind the row before
        // it is used.
        AppRun.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The add slot → AtvAddTravelCompanion, searching by country and document. */
    private fun searchByDocument(group: AtvMiZenneTo, list: RecyclerView, document: String): Pair<AtvAddTravelCompanion, Intent> {
        row(list, 0).findViewById<View>(R.id.item_select_pax).performClick()
        val intent = SignedIn.nextStarted(group, AtvAddTravelCompanion::class.java)
        // The add screen is built by hand from the captured intent; the same intent is returned so
        // the test can deliver its result to the group later.
        val add = org.robolectric.Robolectric.buildActivity(AtvAddTravelCompanion::class.java, intent).setup().get()
        val options = add.findViewById<ACOptionsInput>(R.id.buscarpasajero_options)
        // The search options are enabled only once their data has loaded, and a value set earlier
        // would not take.
        assertTrue(AppRun.waitUntil { options.isEnabled })
        options.setValue("2")
        val country = add.findViewById<AutoCompleteTextView>(R.id.buscarpasajero_etCountry)
        AppRun.waitUntil { country.adapter.count > 0 }
        // The country index is found by Code 540; first throws if no such country is loaded.
        val argentina = (0 until country.adapter.count).first { (country.adapter.getItem(it) as ACCountry).Code == 540 }
        // The listener is called directly with null parent and view and the found position, as a
        // tap on that suggestion would call it.
        country.onItemClickListener.onItemClick(null, null, argentina, 0)
        add.findViewById<EditText>(R.id.buscarpasajero_etDocumentnumber).setText(document)
        SignedIn.click(add, R.id.buscarpasajero_btncontinue)
        return add to intent
    }

    @Test
    fun listRemoveAndAddACompanion() {
        val (group, list) = travelGroup()
        assertTrue(SignedIn.texts(group).toString(), SignedIn.waitForText(group, "Pedro"))

        // Row 2's overflow menu, item menu_item_1 and the dialog's accept button together remove
        // that member.
        row(list, 2).findViewById<View>(R.id.homeperfil_more_button).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.menu_item_1))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_btnAccept).performClick()
        assertTrue(AppRun.waitUntil { list.adapter?.itemCount == 3 })
        // Besides the shorter list, the server must no longer list customer 1002 among 1001's
        // dependents.
        assertTrue(StandInServer.state().dependentsOf(1001).none { it.customer == 1002 })

        val (add, intent) = searchByDocument(group, list, "28999888")
        assertTrue(AppRun.waitUntil { SignedIn.shown(add) is RegisterPassengerFragment })
        // A known document moves to RegisterPassengerFragment with the found person's first name
        // already filled in.
        assertEquals("Lucía", add.findViewById<EditText>(R.id.frggrabarpasajero_etFirstName).text.toString())
        val relationship = add.findViewById<ACOptionsInput>(R.id.frggrabarpasajero_ipRelationship)
        assertTrue(AppRun.waitUntil { relationship.adapter?.count == 4 })
        // Relationship key "1" is stored by the server as "Spouse" on the dependent and as
        // "1;Spouse" on the beneficiary link.
        relationship.setValue("1")
        SignedIn.click(add, R.id.frggrabarpasajero_btnContinue)
        assertTrue(AppRun.waitUntil { SignedIn.shown(add) is SuccessScreenStates })
        val saved = StandInServer.state().dependentsOf(1001).single { it.customer == 1003 }
        assertEquals(1003 to "Spouse", saved.customer to saved.relationship)
        assertEquals("1;Spouse", StandInServer.state().beneficiaryLinks().single().relationship)

        // Only the RESULT_OK handed back makes the group screen reload its list, now four items
        // again and showing the added companion.
        shadowOf(group).receiveResult(intent, Activity.RESULT_OK, Intent())
        assertTrue(AppRun.waitUntil { list.adapter?.itemCount == 4 && SignedIn.texts(group).any { "Lucía" in it } })
    }

    @Test
    fun unknownDocumentOffersTheOtherOptions() {
        val (group, list) = travelGroup()
        val (add, _) = searchByDocument(group, list, "99999999")
        assertTrue(AppRun.waitUntil { SignedIn.shown(add) is PassengerOptionsFragment })
        // An unknown document still gets a 200 from Customer/GetCustomerInfo; the app then shows
        // PassengerOptionsFragment.
        assertTrue(StandInServer.state().requests().any { it.contains("Customer/GetCustomerInfo -> 200") })
    }
}
