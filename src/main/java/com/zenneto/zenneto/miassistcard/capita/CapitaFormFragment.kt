/*
 * Drives a form that collects a document number, a document type, a destination and a start and
 * end date, then hands them to the host activity through BankAccountView. onAttach must run before
 * onViewCreated, because every listener and loader uses mCallback. The required inputs stay
 * disabled, with a progress view shown, until loadBankAccountStatus answers and fills both
 * dropdowns. The start date limits the end date, and the form's completeness state turns the send
 * button on and off.
 */
package com.zenneto.zenneto.miassistcard.capita

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.FragmentCapitaDownloadBinding
import com.zenneto.zenneto.miassistcard.clienteunico.BankAccountView
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.DialogHelper
import java.util.Calendar

class CapitaFormFragment : BaseACFragment() {
    private var _binding: FragmentCapitaDownloadBinding? = null
    /**
     * Non-null accessor over _binding. It is valid only after onCreateView has assigned it;
     * reading it before then throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onAttach by casting the host context. A host that does not implement
     * BankAccountView fails there with a ClassCastException.
     */
    private lateinit var mCallback: BankAccountView

    companion object {
        /**
         * @return A new instance of fragment CapitaFormFragment.
         */
        fun newInstance() = CapitaFormFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mCallback = context as BankAccountView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCapitaDownloadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.capitaSendButton.setOnClickListener {
            binding.capitaSendButton.startLoading(binding.capitaForm.allRequiredView)
            // A null document number or date is sent as an empty string. The trailing lambda
            // restores the button when updateBankAccount invokes it.
            mCallback.updateBankAccount(binding.capitaDocumentNumberInput.value ?: "",
                binding.capitaDocumentTypeInput.text.toString(), binding.capitaDestinationInput.text.toString(),
                binding.capitaDateFrom.value ?: "", binding.capitaDateTo.value ?: "") {
                binding.capitaSendButton.stopLoading()
            }
        }

        // minima : atual
        // mxima : atual + 30 dias
        val minValue = Calendar.getInstance()
        // The start date may fall between now and 30 days ahead, so a start on the 10th of a
        // 30-day month allows up to the 10th of the next month.
        val maxValue = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 30)
        }
        binding.capitaDateFrom.setDateRange(minValue.timeInMillis, maxValue.timeInMillis)
        binding.capitaDateFrom.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The end date range is rebuilt on every text change of the start date. The upper
                // bound copies only the year, month and day of the chosen start onto the current
                // time of day and then adds 90 days. When the start date has no value, the end
                // range is left as it was.
                val calendar = binding?.capitaDateFrom?.valueCalendar
                if(calendar!=null){
                    val maxDateTo = Calendar.getInstance().apply {
                        this.set(Calendar.YEAR, calendar.get(Calendar.YEAR))
                        this.set(Calendar.MONTH, calendar.get(Calendar.MONTH))
                        this.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH))
                        add(Calendar.DAY_OF_MONTH, 90)
                    }
                    binding.capitaDateTo.setDateRange(calendar.timeInMillis, maxDateTo.timeInMillis)
                }
            }
        })

        // The button's enabled state, background and text style follow the form's completeness
        // flag, so it can only be pressed when the form reports true.
        binding.capitaForm.setOnFormCompleteListener {
            if (it) {
                binding.capitaSendButton.isEnabled = true
                binding.capitaSendButton.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
                binding.capitaSendButton.setTextAppearance(R.style.botonBlancoTextoRojoGrande)
            } else {
                binding.capitaSendButton.isEnabled = false
                binding.capitaSendButton.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
                binding.capitaSendButton.setTextAppearance(R.style.botonBlancoTextoGrisGrande)
            }
        }

        // Inputs are locked before the asynchronous loads start and unlocked only inside the
        // loadBankAccountStatus callback.
        binding.capitaForm.allRequiredView.forEach { it.isEnabled = false }
        binding.capitaProgress.visibility = View.VISIBLE
        mCallback.loadBanks {
            binding.capitaDocumentNumberInput.setValue(it)
        }
        // Both lists must be non-null to fill the dropdowns. Otherwise an error dialog appears,
        // but only while the activity exists, is not finishing and the fragment is not detached;
        // its button closes the flow. Inputs are re-enabled in either case.
        mCallback.loadBankAccountStatus { tiposUno, tiposDos ->
            if (tiposUno != null && tiposDos != null) {
                // associateBy keeps the last entry when two items share a code, so duplicate codes
                // collapse into one dropdown option.
                binding.capitaDocumentTypeInput.setDropdownValues(tiposUno.associateBy({ it.documentTypeCode }, { it.documentTypeDescription }))
                binding.capitaDestinationInput.setDropdownValues(tiposDos.associateBy({ it.destinationId.toString() }, { it.description }))
            } else if (activity != null && !requireActivity().isFinishing && !isDetached) {
                DialogHelper.showSingleButtonDialogFromResources(activity, 0, R.string.dialog_loading_toast_error, R.string.dialog_ok, false) {
                    mCallback.close()
                }?.show()

            }
            binding.capitaForm.allRequiredView.forEach { it.isEnabled = true }
            binding.capitaProgress.visibility = View.GONE
        }
        binding.capitaDocumentNumberInput.requestFocus()
    }

    override fun getScreenName(): String = getString(R.string.screenNameMiZenneTo)
}
