/*
 * Runs a two-step beneficiary flow. In the search step the holder's country and document are
 * entered and validated through the host's submitForm. In the relationship step the chosen
 * relationship is sent through sendRequest. showRelationForm switches between the steps, and the
 * starting step depends on whether the host already has relationship values. Host data comes
 * through the PassengerFormView and RequestParamsView casts made in onAttach, so both must succeed
 * before onViewCreated runs, and the asynchronous callbacks touch views only while binding is
 * non-null.
 */
package com.zenneto.zenneto.miassistcard.clienteunico

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.data.ACCountry
import com.zenneto.zenneto.databinding.BuscarBeneficiarioBinding
import com.zenneto.zenneto.utiles.BaseACFragment

/**
 * Links the user as beneficiary of a holder's coverage: the user's own document comes from the
 * host, the holder's is typed in; once found, the relationship is chosen and sent. The host must
 * implement PassengerFormView and RequestParamsView.
 */
class BuscarBeneficiarioFragment : BaseACFragment() {

    private var binding: BuscarBeneficiarioBinding? = null
    /**
     * Non-null view of binding; it throws if read while binding is null, so it is only usable once
     * onCreateView has run.
     */
    private val b get() = binding!!

    private lateinit var mCallback: PassengerFormView
    private lateinit var mRequestCallback: RequestParamsView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts are on the same host context, so a host missing either interface fails here
        // with ClassCastException at attach time.
        mCallback = context as PassengerFormView
        mRequestCallback = context as RequestParamsView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BuscarBeneficiarioBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The user's own data (the beneficiary) is prefilled and locked.
        b.buscarbeneficiarioEtDocumentnumberBeneficiario.setValue(mCallback.getEmail())
        b.buscarbeneficiarioEtDocumentnumberBeneficiario.setEditable(false)
        b.buscarbeneficiarioEtCountryBeneficiario.setEditable(false)
        // The country lookup is asynchronous and its callback may run after the view is gone,
        // hence the binding check before writing to it.
        ACCountry.findCountry(context, mCallback.getPassengerCount()) { country ->
            if (binding != null) b.buscarbeneficiarioEtCountryBeneficiario.setCountry(country)
        }
        b.buscarbeneficiarioEtCountryTitular.setRequired(true)
        b.buscarbeneficiarioEtDocumentnumberTitular.setRequired(true)
        b.frggrabarbeneficiarioIpRelationship.setRequired(true)
        // Coming back after a found beneficiary (e.g. from a retried search) goes straight to the
        // relationship.
        val relationships = mRequestCallback.getRequestParams()
        b.frggrabarbeneficiarioIpRelationship.setDropdownValues(relationships)
        // A non-empty relationship list opens the relationship step at once; an empty list hides
        // the relationship form and confirm button and shows the search step.
        showRelationForm(relationships.isNotEmpty())

        b.buscarpasajeroBtnValidarPasajero.setOnClickListener { validate() }
        b.buscarpasajeroBtnConfirmarPasajero.setOnClickListener { confirm() }
        b.buscarpasajeroBtnVolver.setOnClickListener { mCallback.resetForm() }
    }

    private fun showRelationForm(show: Boolean) {
        // With show=true the search form and validate button are hidden and the relationship form
        // and confirm button shown; false does the reverse, so exactly one step is visible.
        b.buscarbeneficiarioForm.visibility = if (show) View.GONE else View.VISIBLE
        b.buscarpasajeroBtnValidarPasajero.visibility = if (show) View.GONE else View.VISIBLE
        b.frggrabarbeneficiarioForm.visibility = if (show) View.VISIBLE else View.GONE
        b.buscarpasajeroBtnConfirmarPasajero.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun validate() {
        val holderCountry = b.buscarbeneficiarioEtCountryTitular.getCountry()
        val holderDocument = b.buscarbeneficiarioEtDocumentnumberTitular.value
        // The host form must be valid and both holder fields filled; otherwise the button reports
        // the missing-data message against the holder document field and nothing is sent.
        if (!mCallback.isValid() || holderCountry == null || holderDocument == null) {
            b.buscarpasajeroBtnValidarPasajero.stopLoading(R.string.faltacompletar, b.buscarbeneficiarioEtDocumentnumberTitular)
            return
        }
        b.buscarpasajeroBtnValidarPasajero.startLoading(b.buscarbeneficiarioForm.allRequiredView)
        // Null host values are sent as empty strings, and the holder country is sent as its
        // numeric Code.
        mCallback.submitForm(
            mCallback.getPhone() ?: "",
            mCallback.getName() ?: "",
            mCallback.getPassengerCount(),
            mCallback.getEmail() ?: "",
            holderCountry.Code,
            holderDocument
        ) { result ->
            if (binding == null) return@submitForm
            b.buscarpasajeroBtnValidarPasajero.stopLoading()
            // A failure is shown by the host on its error screen.
            if (result.first) {
                // The relationship list is read again after a successful search, because the
                // values set in onViewCreated may have been empty.
                b.frggrabarbeneficiarioIpRelationship.setDropdownValues(mRequestCallback.getRequestParams())
                showRelationForm(true)
            }
        }
    }

    private fun confirm() {
        // With no relationship chosen, confirm does nothing and the button never enters loading.
        val code = b.frggrabarbeneficiarioIpRelationship.value ?: return
        b.buscarpasajeroBtnConfirmarPasajero.startLoading(listOf(b.frggrabarbeneficiarioIpRelationship))
        // Sends the relationship's code together with its displayed label; the button is released
        // whatever the callback reports.
        mRequestCallback.sendRequest(code, b.frggrabarbeneficiarioIpRelationship.text.toString()) {
            if (binding != null) b.buscarpasajeroBtnConfirmarPasajero.stopLoading()
        }
    }

    override fun getScreenName(): String = getString(R.string.screenNameCompanierosDeViaje)

    override fun getActivityTitle(): String = getString(R.string.item_problemavoucher)

    companion object {
        fun newInstance() = BuscarBeneficiarioFragment()
    }
}
