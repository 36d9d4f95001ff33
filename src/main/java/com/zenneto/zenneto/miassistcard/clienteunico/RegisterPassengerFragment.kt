/*
 * Shows a form to complete a dependent's names, country and relationship before registering it.
 * The dependent, the relationship options and the registration are all supplied by a host activity
 * that implements DependentView. onViewCreated attaches text watchers, fills the form from the
 * host's dependent and checks it once; every change to a name or the relationship reruns
 * validateForm, which enables and restyles the submit button. The submit button is put into
 * loading while relationships load and again while the registration runs, and the host's callbacks
 * take it out. On submit, only the civil names and the chosen relationship are taken from the
 * form, while the country comes from the country field.
 */
package com.zenneto.zenneto.miassistcard.clienteunico

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.model.CustomerInfo
import com.zenneto.zenneto.api.model.Dependiente
import com.zenneto.zenneto.api.model.Parentesco
import com.zenneto.zenneto.data.ACCountry
import com.zenneto.zenneto.databinding.GrabarCompaneroBinding
import com.zenneto.zenneto.utiles.BaseACFragment
import java.util.LinkedHashMap

class RegisterPassengerFragment : BaseACFragment() {

    private lateinit var mCallback: DependentView

    private var binding: GrabarCompaneroBinding? = null
    private val b get() = binding!!

    override fun onAttach(context: Context) {
        // Assigned before super.onAttach; the cast throws ClassCastException if the host does not
        // implement DependentView.
        mCallback = context as DependentView
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set on the activity window, so the pan-and-hide keyboard mode stays in effect for the
        // activity after this fragment is gone.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        binding = GrabarCompaneroBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        addTextWatchers()
        // The host must already hold a dependent; a null one throws here.
        val dependent = mCallback.getDependent()!!
        populateForm(dependent)
        b.btnContinue.setOnClickListener { onSubmitClicked() }
        revalidate()
    }

    private fun createTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                revalidate()
            }
        }
    }

    private fun addTextWatchers() {
        val etFirstName = b.containerFirstName.editText
        val etLastName = b.containerLastName.editText
        val relationIP = b.ipRelationship
        etFirstName?.addTextChangedListener(createTextWatcher())
        etLastName?.addTextChangedListener(createTextWatcher())
        relationIP.addTextChangedListener(createTextWatcher())
    }

    private fun populateForm(dependent: Dependiente) {
        // bind the data
        b.etFirstName.setText(dependent.customer.name)
        b.etLastName.setText(dependent.customer.surname)
        b.etSocialFirstName.setText(dependent.customer.socialName)
        b.etSocialLastName.setText(dependent.customer.socialSurname)
        // The social name fields are always read-only. Only the civil names become editable, and
        // only where they arrive blank.
        b.etSocialFirstName.isEnabled = false
        b.etSocialLastName.isEnabled = false
        if (dependent.customer.name.isNullOrBlank()) {
            b.etFirstName.isEnabled = true
            b.etFirstName.setRequired(true)
            b.etFirstName.setCompoundDrawableRequired()
        }
        if (dependent.customer.surname.isNullOrBlank()) {
            b.etLastName.isEnabled = true
            b.etLastName.setCompoundDrawableRequired()
            b.etLastName.setRequired(true)
        }
        // With a social name present, both social fields are shown and the civil fields get
        // civil-name labels.
        if (dependent.customer.hasSocialName) {
            b.containerSocialFirstName.visibility = View.VISIBLE
            b.containerSocialLastName.visibility = View.VISIBLE
            b.containerFirstName.hint = getString(R.string.AC_GRABARPASAJERO_CIVILNOMBRE)
            b.containerLastName.hint = getString(R.string.AC_GRABARPASAJERO_CIVILAPELLIDO)
        } else {
            b.containerSocialFirstName.visibility = View.GONE
            b.containerSocialLastName.visibility = View.GONE
        }
        ACCountry.findCountry(context, dependent.customer.countryCode) { c ->
            setCountry(c)
        }
        b.etCountry.isEnabled = b.etCountry.isEditable()

        b.ipRelationship.visibility = View.VISIBLE
        b.ipRelationship.setRequired(true)

        // This puts the submit button into loading; it leaves that state only when the
        // relationships arrive below.
        setupRequiredFields()
        mCallback.loadPassengers { relationships ->
            val map = LinkedHashMap<String, String?>()
            relationships.forEach { r ->
                map[r.key] = r.value
            }
            b.ipRelationship.setDropdownValues(map)
            val relationship = dependent.customerRelationship
            // The dependent's current relationship is preselected by its id converted to text, the
            // same type as the map keys.
            b.ipRelationship.setValue(relationship.id.toString())
            b.btnContinue.stopLoading()
            // Revalidated after stopLoading so the button state and styling reflect the
            // preselected values.
            revalidate()
        }
    }

    private fun setCountry(c: ACCountry?) {
        b.etCountry.setCountry(c)
    }

    /**
     * The enabled state uses the red style and the disabled state the grey one.
     */
    private fun updateSubmitButton(isEnabled: Boolean) {
        b.btnContinue.isEnabled = isEnabled
        when (isEnabled) {
            true -> {
                b.btnContinue.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
                b.btnContinue.setTextAppearance(R.style.botonBlancoTextoRojoGrande)
            }
            false -> {
                b.btnContinue.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
                b.btnContinue.setTextAppearance(R.style.botonBlancoTextoGrisGrande)
            }
        }
    }

    private fun onSubmitClicked() {
        if (validateForm()) {
            submitCompanion(mCallback.getDependent()!!)
        }
    }

    private fun validateForm(): Boolean {
        // Errors are only cleared here, never set, so validation only affects the button. A first
        // name of only spaces counts as blank and keeps the button disabled.
        var isFormComplete = true
        // first name must be filled
        if (b.etFirstName.text.isNullOrBlank()) {
            isFormComplete = false
        } else {
            b.etFirstName.error = null
        }
        // last name must be filled
        if (b.etLastName.text.isNullOrBlank()) {
            isFormComplete = false
        } else {
            b.etLastName.error = null
        }
        // relationship must be selected while it is shown
        if (b.ipRelationship.visibility == View.VISIBLE && b.ipRelationship.isReady()) {
            // A visible relationship field for which isReady() returns true counts as incomplete;
            // submitCompanion reads the selection only when isReady() is false.
            isFormComplete = false
        } else {
            b.ipRelationship.error = null
        }
        updateSubmitButton(isFormComplete)
        return isFormComplete
    }

    /**
     * Runs for its effect on the button; the Boolean is dropped.
     */
    private fun revalidate() {
        validateForm()
    }

    private fun updateCustomerName(dependent: Dependiente) {
        val etFirstName = b.containerFirstName.editText
        val name = etFirstName?.text.toString()
        dependent.customer.name = name
        dependent.customer.surname = b.containerLastName.editText?.text.toString()
    }

    private fun submitCompanion(dependent: Dependiente) {
        setupRequiredFields()
        // A default Parentesco is sent when isReady() is true. Otherwise the selected value is
        // parsed, and a missing or non-numeric value such as "abc" becomes id 0, sent with the
        // field's text.
        var parentesco = Parentesco()
        if (!b.ipRelationship.isReady()) {
            var parentescoId: Int
            try {
                parentescoId = b.ipRelationship.value!!.toInt()
            } catch (e: Exception) {
                parentescoId = 0
            }
            parentesco = Parentesco(parentescoId, b.ipRelationship.text.toString())
        }
        // Only the civil names are copied back from the form; the other customer fields are sent as
        // loaded.
        updateCustomerName(dependent)

        // The same three views as in setupRequiredFields are handed to startLoading; the
        // registration callback stops loading whatever success is.
        b.btnContinue.startLoading(
            listOf(
                b.ipRelationship,
                b.etLastName,
                b.etSocialLastName
            )
        )

        mCallback.registerDependent(buildCustomerInfo(dependent), parentesco) { success ->
            b.btnContinue.stopLoading()
        }
    }

    /**
     * Names come from the dependent after updateCustomerName, and the country comes from the form,
     * 0 when none is selected. Every other field is sent as loaded.
     */
    private fun buildCustomerInfo(dependent: Dependiente): CustomerInfo {
        return CustomerInfo(
            name = dependent.customer.name,
            surname = dependent.customer.surname,
            socialName = dependent.customer.socialName,
            socialSurname = dependent.customer.socialSurname,
            countryCode = b.etCountry.getCountry()?.Code ?: 0,
            nationalId = dependent.customer.nationalId,
            email = dependent.customer.email,
            birthDate = dependent.customer.birthDate,
            phoneCountryCode = dependent.customer.phoneCountryCode,
            phoneNumber = dependent.customer.phoneNumber,
            gender = dependent.customer.gender,
        )
    }

    /**
     * Despite its name, this only starts the submit button's loading state with the relationship
     * and last-name fields.
     */
    private fun setupRequiredFields() {
        val list =
            listOf(
                b.ipRelationship,
                b.etLastName,
                b.etSocialLastName
            )
        b.btnContinue.startLoading(list)
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameCompanierosDeViaje)
    }

    override fun getActivityTitle(): String {
        return getString(R.string.miscompanieros_agregar)
    }

    companion object {
        /**
         * No arguments are set; the dependent is read from the host.
         */
        fun createInstance(): RegisterPassengerFragment {
            return RegisterPassengerFragment()
        }
    }
}
