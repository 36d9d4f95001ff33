/*
 * Fills every input from the passenger the host returns, then starts read-only or editable
 * according to the ARG_EDITABLE argument. The edit button switches the form to editable, cancel
 * calls resetActivityState, and change password calls the host's clearForm. Saving builds a
 * CustomerInfo from the inputs plus values copied from the passenger, and passes it with an empty
 * Parentesco. Callbacks that can arrive later, the country lookup and the save result, touch views
 * only while binding is set.
 */
package com.zenneto.zenneto.miassistcard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.model.CustomerInfo
import com.zenneto.zenneto.api.model.Parentesco
import com.zenneto.zenneto.data.ACCountry
import com.zenneto.zenneto.data.MyUtils
import com.zenneto.zenneto.databinding.EditProfileBinding
import com.zenneto.zenneto.miassistcard.clienteunico.DependentView
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.loadImage

/**
 * Profile of the signed-in user: shown read-only or editable, saved through the host's
 * registerDependent; the host must implement DependentView.
 */
class EditProfileFragment : BaseACFragment() {

    /**
     * b throws when binding is null, so code that can run after the view is gone checks binding
     * first.
     */
    private var binding: EditProfileBinding? = null
    private val b get() = binding!!

    private lateinit var mCallback: DependentView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement DependentView fails here with ClassCastException when the
        // fragment attaches.
        mCallback = context as DependentView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditProfileBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pasajero = mCallback.getPassenger()
        b.profileNameText.text = pasajero.fullName
        b.profileHolderText.setTextRes(R.string.AC_PERFIL_TITULAR)
        b.profilePhoto.loadImage(pasajero.imageURL, null)
        b.firstNameInput.setValue(pasajero.name)
        b.lastNameInput.setValue(pasajero.surname)
        b.socialFirstNameInput.setValue(pasajero.socialName)
        b.socialLastNameInput.setValue(pasajero.socialSurname)
        // The social-name fields show only when the passenger has a social name. Saving copies
        // that flag from the passenger, so editing cannot turn it on.
        b.socialFirstNameContainer.visibility = if (pasajero.hasSocialName) View.VISIBLE else View.GONE
        b.socialLastNameContainer.visibility = if (pasajero.hasSocialName) View.VISIBLE else View.GONE
        b.emailInput.setValue(pasajero.email)
        b.documentInput.setValue(pasajero.nationalId)
        // The date is converted for display by one helper, and saveProfile applies the reverse
        // helper before sending.
        b.birthdayInput.setValue(MyUtils.formatYYYYMMDDTHHMMSSdatetoDDMMYYYY(pasajero.birthDate))
        b.phoneInput.setTelefono(pasajero.fullTelephone)
        // The country arrives in a callback, possibly after the view is destroyed, hence the
        // binding check inside it.
        ACCountry.findCountry(context, pasajero.countryCode) { country ->
            if (binding != null) b.countryInput.setCountry(country)
        }

        // requireArguments throws if the fragment was not created through newInstance.
        setEditable(requireArguments().getBoolean(ARG_EDITABLE))
        b.editProfileButton.setOnClickListener { setEditable(true) }
        b.cancelButton.setOnClickListener { resetActivityState() }
        b.changePassButton.setOnClickListener { mCallback.clearForm() }
        b.sendButton.setOnClickListener { saveProfile() }
    }

    /**
     * The email stays locked unless the host allows editing it.
     */
    private fun setEditable(editable: Boolean) {
        listOf(b.firstNameInput, b.lastNameInput, b.socialFirstNameInput, b.socialLastNameInput,
            b.documentInput, b.birthdayInput, b.countryInput).forEach { it.setEditable(editable) }
        b.phoneInput.setEditable(editable)
        // Email needs both edit mode and the host's isSaved. For example, editable true with
        // isSaved false leaves it locked.
        b.emailInput.setEditable(editable && mCallback.isSaved())
        // Send and cancel show only in edit mode, and the edit button only outside it.
        b.sendButton.visibility = if (editable) View.VISIBLE else View.GONE
        b.cancelButton.visibility = if (editable) View.VISIBLE else View.GONE
        b.editProfileButton.visibility = if (editable) View.GONE else View.VISIBLE
    }

    private fun saveProfile() {
        // Fetched again at save time, so hasSocialName and gender come from the host's current
        // passenger.
        val pasajero = mCallback.getPassenger()
        // The button stays in its loading state until the host answers; only a failure stops it
        // here.
        b.sendButton.startLoading(b.form.allRequiredView)
        // Missing social names go as empty strings, and the country code is 0 when no country is
        // picked.
        val customer = CustomerInfo(
            name = b.firstNameInput.value,
            surname = b.lastNameInput.value,
            socialName = b.socialFirstNameInput.value ?: "",
            socialSurname = b.socialLastNameInput.value ?: "",
            hasSocialName = pasajero.hasSocialName,
            countryCode = b.countryInput.getCountry()?.Code ?: 0,
            nationalId = b.documentInput.value,
            email = b.emailInput.value,
            birthDate = MyUtils.formatDDMMYYYYdatetoYYYYMMDDTHHMMSS(b.birthdayInput.value),
            phoneCountryCode = b.phoneInput.CodigoPais,
            phoneNumber = b.phoneInput.TelefonoLocal,
            gender = pasajero.gender
        )
        // On success the host closes the screen; a failure only releases the button.
        mCallback.registerDependent(customer, Parentesco()) { success ->
            if (!success && binding != null) b.sendButton.stopLoading(R.string.dialog_loading_toast_error)
        }
    }

    override fun getScreenName(): String = getString(R.string.screenNameMiZenneTo)

    override fun getActivityTitle(): String = getString(R.string.menudrawer_perfil)

    companion object {
        private const val ARG_EDITABLE = "ARG_EDITABLE"

        // The only shown place that sets ARG_EDITABLE, which onViewCreated requires.
        fun newInstance(editable: Boolean) = EditProfileFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_EDITABLE, editable) }
        }
    }
}
