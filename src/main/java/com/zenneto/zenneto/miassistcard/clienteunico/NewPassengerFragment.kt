/*
 * Collects a new companion's personal data and relationship and hands them to the host's
 * registerDependent. The host's dependent customer decides whether the social-name fields are
 * shown. loadPassengers fills the relationship dropdown asynchronously. The send button stays
 * disabled until the form reports itself complete.
 */
package com.zenneto.zenneto.miassistcard.clienteunico

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.model.CustomerInfo
import com.zenneto.zenneto.api.model.Parentesco
import com.zenneto.zenneto.data.MyUtils
import com.zenneto.zenneto.databinding.GrabarPasajeroBinding
import com.zenneto.zenneto.utiles.BaseACFragment

/**
 * Form for registering a travel companion that the search did not find; the host must implement
 * DependentView.
 */
class NewPassengerFragment : BaseACFragment() {

    private lateinit var mCallback: DependentView

    private var binding: GrabarPasajeroBinding? = null
    private val b get() = binding!!

    override fun onAttach(context: Context) {
        // Assigned before super.onAttach, so the host must implement DependentView or attach fails
        // with ClassCastException.
        mCallback = context as DependentView
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GrabarPasajeroBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Social names are asked only when the saved home enables them.
        val hasSocialName = mCallback.getDependent().customer.hasSocialName
        b.containerSocialFirstName.visibility = if (hasSocialName) View.VISIBLE else View.GONE
        b.containerSocialLastName.visibility = if (hasSocialName) View.VISIBLE else View.GONE
        // When social names are on, the regular name fields get alternative hints so they read
        // apart from the social-name pair.
        if (hasSocialName) {
            b.containerFirstName.hint = getString(R.string.AC_GRABARPASAJERO_CIVILNOMBRE)
            b.containerLastName.hint = getString(R.string.AC_GRABARPASAJERO_CIVILAPELLIDO)
        }
        // Email, birthday, phone and gender are not marked required here and are left optional.
        listOf(b.etFirstName, b.etLastName, b.etCountry, b.etDocument, b.ipRelationship).forEach { it.setRequired(true) }

        b.btnSend.isEnabled = false
        // The button follows every completeness change, so it is enabled only while the form
        // reports complete.
        b.form.setOnFormCompleteListener { complete -> b.btnSend.isEnabled = complete }
        b.btnSend.setOnClickListener { submitPassenger(hasSocialName) }

        mCallback.loadPassengers { relationships ->
            if (binding != null) b.ipRelationship.setDropdownValues(relationships)
        }
    }

    private fun submitPassenger(hasSocialName: Boolean) {
        // Social-name values are read even when their fields are hidden, and hasSocialName tells
        // the receiver which pair applies. A missing country becomes code 0.
        val customer = CustomerInfo(
            name = b.etFirstName.value,
            surname = b.etLastName.value,
            socialName = b.etSocialFirstName.value,
            socialSurname = b.etSocialLastName.value,
            hasSocialName = hasSocialName,
            countryCode = b.etCountry.getCountry()?.Code ?: 0,
            nationalId = b.etDocument.value,
            email = b.etEmail.value,
            birthDate = MyUtils.formatDDMMYYYYdatetoYYYYMMDDTHHMMSS(b.etBirthday.value),
            phoneCountryCode = b.itTelephone.CodigoPais,
            phoneNumber = b.itTelephone.TelefonoLocal,
            gender = b.igGender.value
        )
        // The relationship value is parsed as the Parentesco id: "3" gives 3, while a null or
        // non-numeric value such as "x" gives 0. The shown label is sent with it.
        val parentesco = Parentesco(b.ipRelationship.value?.toIntOrNull() ?: 0, b.ipRelationship.text.toString())
        b.btnSend.startLoading(b.form.allRequiredView)
        // The host shows the success or error screen; the button is released either way.
        mCallback.registerDependent(customer, parentesco) {
            if (binding != null) b.btnSend.stopLoading()
        }
    }

    override fun getScreenName(): String = getString(R.string.screenNameCompanierosDeViaje)

    override fun getActivityTitle(): String = getString(R.string.miscompanieros_agregar)

    companion object {
        fun newInstance() = NewPassengerFragment()
    }
}
