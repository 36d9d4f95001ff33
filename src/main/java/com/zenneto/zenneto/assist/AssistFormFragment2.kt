/*
 * Collects the details of a baggage report form and passes them to the hosting activity. The
 * activity must implement FilterProvider: onAttach casts the context to it, and that reference is
 * used in onViewCreated and submitForm. On submit, the activity's shared filter object is filled
 * with the uppercased field values and handed back through applyFilter. The form's completeness
 * listener turns the continue button on and off. Help icons open message dialogs built from string
 * resources.
 */
package com.zenneto.zenneto.assist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.FragmentAssistPirBinding
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.DialogHelper
import java.util.Calendar

class AssistFormFragment2 : BaseACFragment() {

    companion object {
        fun newInstance() =
            AssistFormFragment2()
    }
    private var binding: FragmentAssistPirBinding? = null
    /**
     * Throws if read before onCreateView has set binding, so it may only be used while the view
     * exists.
     */
    private val getBinding: FragmentAssistPirBinding
        get() = binding!!

    private lateinit var mCallback: FilterProvider

    private fun submitForm() {
        // Loading starts before the filter is filled and ends only in applyFilter's completion
        // lambda, so the button stays in its loading state until the host calls back.
        getBinding.assistmedicalPirBtncontinue.startLoading(getBinding.assistmedicalPirFormDefinitivo.allRequiredView)
        val assistMedicalFilter = mCallback.getFilter()!!
        // A null field value becomes an empty string, while a present value is uppercased, for
        // example "ab12" becomes "AB12".
        assistMedicalFilter.PIR = getBinding.assistmedicalPirDefinitivo.value?.uppercase() ?: ""
        assistMedicalFilter.TAG = getBinding.assistmedicalPirTag.getValue().uppercase()
        assistMedicalFilter.FlightItinerary = getBinding.assistmedicalPirVuelo.value?.uppercase() ?: ""
        assistMedicalFilter.ReportedIssue = getBinding.assistmedicalPirDetalleDefinitivo.value?.uppercase() ?: ""
        // Document paths are copied as they are, without uppercasing.
        assistMedicalFilter.Documents = getBinding.assistmedicalPirComprobante.valuePaths
        // Both the holder name and the claim date must hold values when the button is tapped,
        // because !! throws otherwise.
        assistMedicalFilter.FullName = getBinding.autogestionPirTitular.value!!
        assistMedicalFilter.DateOfClaim = getBinding.autogestionFirDate.value!!
        mCallback.applyFilter(assistMedicalFilter){
            getBinding.assistmedicalPirBtncontinue.stopLoading()
        }
    }

    /**
     * Sets the enabled flag, the drawable and the text style together, so the button looks
     * disabled whenever it cannot be clicked.
     */
    private fun updateButtonState(isEnabled: Boolean) {
        if (isEnabled) {
            getBinding.assistmedicalPirBtncontinue.isEnabled = true
            getBinding.assistmedicalPirBtncontinue.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
            getBinding.assistmedicalPirBtncontinue.setTextAppearance(R.style.botonBlancoTextoRojo)
        } else {
            getBinding.assistmedicalPirBtncontinue.isEnabled = false
            getBinding.assistmedicalPirBtncontinue.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
            getBinding.assistmedicalPirBtncontinue.setTextAppearance(R.style.botonBlancoTextoGris)
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context does not implement FilterProvider.
        mCallback = context as FilterProvider
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAssistPirBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getBinding.toolbarTransparente2.setTitle(mCallback.getSelectedCountry())

        // Prefills the holder name from the filter, and passes null when the host has no filter
        // yet.
        getBinding.autogestionPirTitular.setValue(mCallback.getFilter()?.FullName)

        getBinding.assistmedicalPirBtncontinue.setOnClickListener {
            submitForm()
        }

        // Claim date limited to the last 12 months up to today
        val minDate = Calendar.getInstance()
        // Calendar.add moves the year back when the month goes below January, and keeps the day
        // and the time of day.
        minDate.add(Calendar.MONTH, -12)
        getBinding.autogestionFirDate.setDateRange(minDate.timeInMillis,Calendar.getInstance().timeInMillis)
        getBinding.assistmedicalPirFormDefinitivo.setOnFormCompleteListener {
            updateButtonState(it)
        }

        getBinding.assistmedicalPirCodigoHelp.setOnClickListener {
            // show() runs only when the helper returns a dialog.
            DialogHelper.showMessageDialogFromResources(
                requireContext(), R.string.AC_ASISTENCIA_EQUIPAJE_PIR_NUMERO_PIR,
                R.string.AC_ASISTENCIA_EQUIPAJE_PIR_AYUDA_MENSAJE,
                R.string.AC_ASISTENCIA_EQUIPAJE_PIR_AYUDA_BOTON_ACEPTAR)?.show()
        }

        getBinding.assistmedicalPirVueloHelp.setOnClickListener {
            DialogHelper.showMessageDialogFromResources(
                requireContext(), R.string.AC_ASISTENCIA_EQUIPAJE_PIR_NUMERO_VUELO_AYUDA_TITULO,
                R.string.AC_ASISTENCIA_EQUIPAJE_PIR_NUMERO_VUELO_AYUDA_MENSAJE,
                R.string.AC_ASISTENCIA_EQUIPAJE_PIR_AYUDA_BOTON_ACEPTAR)?.show()
        }
    }

    override fun getScreenName(): String = getString(R.string.screenNameAutogestion)

    override fun getActivityTitle(): String? = null

}
