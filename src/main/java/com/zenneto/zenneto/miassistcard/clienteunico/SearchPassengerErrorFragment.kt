/*
 * Shows a screen after a passenger search fails and offers two checkable choices: search for a
 * beneficiary, or search again. The check listeners keep at most one of them checked, and the
 * continue button passes the checked choice to the host through ToggleView (reset or enable).
 * Tapping the title calls cancel, and the help view opens an explanatory dialog. Which options are
 * visible depends on callback.isValid() and the MB_EnableBeneficiaries setting. The host activity
 * must implement ToggleView.
 */
package com.zenneto.zenneto.miassistcard.clienteunico

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.FragmentBuscarpasajeroErrorBinding
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.ConfigStore
import com.zenneto.zenneto.utiles.DialogHelper

class SearchPassengerErrorFragment : BaseACFragment() {

    private var binding: FragmentBuscarpasajeroErrorBinding? = null

    private val b get() = binding!!

    private lateinit var callback: ToggleView

    private fun onSearchClick(view: View) {
        callback.cancel()
    }

    private fun showSearchErrorDialog(view: View) {
        // The helper may return null, so show runs only when a dialog was built.
        val dialog = DialogHelper.showMessageDialogFromResources(context, R.string.AC_BUSCARCLIENTEERROR_MENSAJE_ALERT_TITULO, R.string.AC_BUSCARCLIENTEERROR_MENSAJE_ALERT_MENSAJE, R.string.AC_BUSCARCLIENTEERROR_MENSAJE_ALERT_BOTON)
        dialog?.show()
    }
    
    /**
     * This listener is attached to the beneficiary button: checking it unchecks the search-again
     * button.
     */
    private fun onCompanionCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        if(isChecked){
            b.buscarpasajeroerrorBtnBuscarOtraVez.isChecked = false
        }
    }

    /**
     * This listener is attached to the search-again button: checking it unchecks the beneficiary
     * button.
     */
    private fun onBeneficiaryCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean){
        if(isChecked){
            b.buscarpasajeroerrorBtnBuscarBeneficiario.isChecked = false
        }
    }

    /**
     * Because the listeners allow only one checked button, at most one callback fires. With
     * nothing checked, continue does nothing.
     */
    private fun onContinueClick(view: View) {
        val searchCompanier = b.buscarpasajeroerrorBtnBuscarBeneficiario.isChecked
        if(searchCompanier){
            callback.reset()
        }
        if(b.buscarpasajeroerrorBtnBuscarOtraVez.isChecked){
            callback.enable()
        }
    }

    override fun onAttach(context: Context) {
        // Throws ClassCastException if the host does not implement ToggleView. The cast runs
        // before super.onAttach.
        callback = context as ToggleView
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentBuscarpasajeroErrorBinding.inflate(inflater, container, false)
        this.binding = binding
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if(callback.isValid()){
            b.toolbartransparente.setTitle(getString(R.string.item_problemavoucher))
            b.buscarpasajeroerrorBtnBuscarOtraVez.visibility = GONE_VISIBILITY
        }
        val enableSearchTitular = callback.isValid()

        // Sets the same value the isValid branch above already set for the search-again button, so
        // that button is hidden exactly when isValid is true.
        b.buscarpasajeroerrorBtnBuscarOtraVez.visibility = if (!enableSearchTitular) { View.VISIBLE } else { GONE_VISIBILITY }
        // The beneficiary button is hidden only when the stored flag equals false; any other
        // result leaves it visible.
        b.buscarpasajeroerrorBtnBuscarBeneficiario.visibility = if (ConfigStore.getBoolean(context, "MB_EnableBeneficiaries") == false) { GONE_VISIBILITY } else { View.VISIBLE }

        // If neither choice is visible, continue would have nothing to act on, so it is hidden
        // too. For example, when isValid is true and the flag is false, all three buttons are
        // hidden.
        if (b.buscarpasajeroerrorBtnBuscarBeneficiario.visibility == GONE_VISIBILITY && b.buscarpasajeroerrorBtnBuscarOtraVez.visibility == GONE_VISIBILITY){
            b.buscarpasajeroErrorBtncontinue.visibility = GONE_VISIBILITY
        }

        b.buscarpasajeroerrorTitulo.setOnClickListener { onSearchClick(it) }
        b.buscarpasajeroerrorHelp.setOnClickListener { showSearchErrorDialog(it) }

        b.buscarpasajeroerrorBtnBuscarBeneficiario.setOnCheckedChangeListener{btn, isChecked -> onCompanionCheckedChanged(btn, isChecked)}
        b.buscarpasajeroerrorBtnBuscarOtraVez.setOnCheckedChangeListener{btn, isChecked -> onBeneficiaryCheckedChanged(btn, isChecked)}

        b.buscarpasajeroErrorBtncontinue.setOnClickListener { onContinueClick(it)  }
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameCompanierosDeViaje)
    }

    companion object Factory {
        fun newInstance(): SearchPassengerErrorFragment {
            return SearchPassengerErrorFragment().apply {
            }
        }
        private const val GONE_VISIBILITY = View.GONE
    }
}
