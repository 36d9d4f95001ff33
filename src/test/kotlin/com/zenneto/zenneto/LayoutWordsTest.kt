/*
 * Drives AtvSelfService's assistance form for a medical request against the server started in
 * setUp. Every field is filled, but the e-mail is given an incomplete address. The test checks
 * that continue starts disabled and is enabled once the form is filled. After pressing it, the
 * malformed e-mail message must be set on the surrounding TextInputLayout, and the EditText itself
 * must carry no error.
 */
package com.zenneto.zenneto

import android.widget.RadioButton
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputLayout
import com.zenneto.telemedsdk.utils.InputField
import com.zenneto.zenneto.assist.AtvSelfService
import com.zenneto.zenneto.utiles.ACInputLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The layouts' words and fields as the screens use them: an input's error shows its own text. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class LayoutWordsTest {

    @Before
    fun setUp() {
        AppRun.startServer()
    }

    @Test
    fun assistFormShowsTheMalformedEmailErrorUnderTheField() {
        val intent = AtvSelfService.newIntent(ApplicationProvider.getApplicationContext(), AtvSelfService.AssistWhat.MEDICO)
        val activity = Robolectric.buildActivity(AtvSelfService::class.java, intent).setup().get()
        // The traveller has no open case: the flow goes on to where the traveller is.
        activity.loadCases { }
        // waitUntil returns whether its condition became true. The e-mail field exists only once
        // the form is on screen.
        assertTrue(AppRun.waitUntil { activity.findViewById<InputField>(R.id.assistfrom_input_email) != null })

        val continueButton = activity.findViewById<TextView>(R.id.assistfrom_btncontinue)
        assertEquals(activity.getString(R.string.AC_ASISTENCIA_DONDE_BOTON), continueButton.text.toString())
        // Nothing is filled yet, so continue starts disabled.
        assertFalse(continueButton.isEnabled)

        val location = activity.findViewById<ACInputLocation>(R.id.assistfrom_input_donde)
        // The place is given both coordinates and an address directly on the input, without going
        // through the map picker.
        location.setLocationLatLng(LatLng(-34.6, -58.4))
        location.setValue("Av. Corrientes 1234, Buenos Aires")
        // Selects the accommodation type by its value.
        activity.findViewById<InputField>(R.id.assistfrom_input_tipo_alojamiento).setValue("1")
        activity.findViewById<InputField>(R.id.assistfrom_input_hotel).setText("Hotel Central")
        activity.findViewById<InputField>(R.id.assistfrom_input_habitacion).setText("101")
        activity.findViewById<RadioButton>(R.id.assistfrom_radio_estitular_si).isChecked = true
        val email = activity.findViewById<InputField>(R.id.assistfrom_input_email)
        // An address with nothing after '@' is enough to complete the form but is rejected when
        // continue is pressed.
        email.setText("ana.garcia@")
        // This wait does not assert; the next line does.
        AppRun.waitUntil { continueButton.isEnabled }
        assertTrue(continueButton.isEnabled)

        continueButton.performClick()
        // The InputField sits two levels below its TextInputLayout, and the error text is read
        // from that layout.
        val layout = email.parent.parent as TextInputLayout
        assertEquals(activity.getString(R.string.AC_CUENTABANCO_ERROR_MAIL), layout.error.toString())
        assertNull(email.error)
    }
}
