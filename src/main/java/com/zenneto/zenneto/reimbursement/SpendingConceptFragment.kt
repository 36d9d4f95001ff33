/*
 * Shows the form for one reimbursement expense. The form is either filled in and saved, or shown
 * read-only when the host already has a spending. The host activity must implement
 * AttachmentUploadView, which supplies the concept and currency lists, an existing spending, file
 * upload and saving. In the new-spending path, attaching an invoice uploads it and merges the
 * amount and date read from it into the form. Continue runs validateAndSave, which flags every
 * failing field, builds a Spending from the inputs and the attached file lists, and sends it to
 * saveSpending. On success it goes back to the previous screen. The Calendar from onViewCreated
 * sets the earliest date the picker offers and is also reused to reject upload dates older than
 * that bound.
 */
package com.zenneto.zenneto.reimbursement

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.FragmentReimbursementsExpensesBinding
import com.zenneto.zenneto.miassistcard.clienteunico.AttachmentUploadView
import com.zenneto.zenneto.reimbursement.model.createreimbursement.DocumentFile
import com.zenneto.zenneto.reimbursement.model.createreimbursement.Spending
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.telemedsdk.utils.ACDateInput
import java.util.Calendar

/**
 * Pantalla de Carga de Gastos.
 */
class SpendingConceptFragment : BaseACFragment() {

    /**
     * The binding is set in onCreateView, so reading b before that throws a NullPointerException.
     */
    private var binding: FragmentReimbursementsExpensesBinding? = null
    private val b get() = binding!!

    /**
     * Assigned in onAttach, before onViewCreated reads attachments, categories and the existing
     * spending from it.
     */
    private lateinit var mCallback: AttachmentUploadView

    /**
     * Renderiza la vista.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReimbursementsExpensesBinding.inflate(inflater, container, false)
        return b.root
    }

    /**
     * Setea los listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Opciones de conceptos y monedas
        val concepts = mCallback.attachments.associate { Pair(it.id.toString(),it.description) }
        // Dropdown keys are attachment ids as strings. validateAndSave turns the selected key back
        // into an id to find the attachment. If two attachments share an id, associate keeps the
        // last description.
        b.reimbursementExpenceConceptos.setDropdownValues(concepts)
        val availableTypes = mCallback.categories.associate { Pair(it.id.toString(),it.description) }
        // Currency options come from the categories list, and their ids are the keys in the same
        // way.
        b.reimbursementExpenceMoneda.setDropdownValues(availableTypes)

        // Cuando retoque el boton entonces carga el concepto de gasto.
        b.reimbursementExpenceBtnContinue.setOnClickListener { validateAndSave() }

        // Limita el selector de fecha a los ultimos 10 años
        val cal = Calendar.getInstance()
        // Going back ten years and then forward one day makes the earliest selectable date the day
        // after the same calendar day ten years ago. If today is day D of year Y, the range starts
        // at day D+1 of year Y-10. This cal also serves as the lower bound for dates read from
        // uploads.
        cal.add(Calendar.YEAR, -10)
        cal.add(Calendar.DAY_OF_MONTH, 1)
        // The upper bound is the current moment, from a second Calendar instance, so future dates
        // cannot be picked.
        b.reimbursementExpenceFecha.setDateRange(cal.timeInMillis, Calendar.getInstance().timeInMillis)

        // Define el boton inicialmente como deshabilitado
        b.reimbursementExpenceBtnContinue.isEnabled = false

        // Monitorea el estado del formulario para habilitar / deshabilitar el boton
        b.reimbursementExpenceForm.setOnFormCompleteListener {
            // The listener receives true once every required field is filled. The button is only
            // enabled and styled red in that state.
            if(it){
                // Habilita el boton
                b.reimbursementExpenceBtnContinue.isEnabled = true
                b.reimbursementExpenceBtnContinue.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
                b.reimbursementExpenceBtnContinue.setTextAppearance(R.style.botonBlancoTextoRojo)
            }else{
                // Deshabilita el boton
                b.reimbursementExpenceBtnContinue.isEnabled = false
                b.reimbursementExpenceBtnContinue.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
                b.reimbursementExpenceBtnContinue.setTextAppearance(R.style.botonBlancoTextoGris)
            }
        }

        // Si es un gasto existente, lo muestra sin permitir edicion.
        val spending = mCallback.getSpending()
        // An existing spending is shown as-is. The continue button is hidden and every input is
        // locked, so validateAndSave cannot run from this screen.
        if (spending != null) {
            // Setea los inputs
            b.reimbursementExpenceSubtitle.visibility = View.INVISIBLE
            b.reimbursementExpenceBtnContinue.visibility = View.GONE
            // The dropdown is selected by the same id-string key used to build its options.
            b.reimbursementExpenceConceptos.setValue(spending.spendingConcept.id.toString())
            b.reimbursementExpenceConceptos.setEditable(false)
            b.reimbursementExpenceCountry.setCountry(spending.country)
            b.reimbursementExpenceCountry.setEditable(false)
            b.reimbursementExpenceMoneda.setValue(spending.currency.id.toString())
            b.reimbursementExpenceMoneda.setEditable(false)
            b.reimbursementExpenceFecha.setValue(spending.date)
            b.reimbursementExpenceFecha.setEditable(false)
            b.reimbursementExpenceImporte.setValue(spending.import.toString())
            b.reimbursementExpenceImporte.setEditable(false)
            b.reimbursementExpenceObservaciones.setValue(spending.observations)
            b.reimbursementExpenceObservaciones.setEditable(false)

            // Setea los archivos
            val facturas = spending.listFileFactura
            // Only the file URIs are passed to the attachment views, as plain string lists.
            val facturaUris = ArrayList<String>()
            for (s in facturas) {
                facturaUris.add(s.fileUri)
            }
            b.reimbursementExpenceFacturas.setValue(facturaUris)
            // The view is disabled so no files can be added to an existing spending.
            b.reimbursementExpenceFacturas.isEnabled = false
            val recibos = spending.listFileRecibo
            val reciboUris = ArrayList<String>()
            for (s in recibos) {
                reciboUris.add(s.fileUri)
            }
            b.reimbursementExpenceRecibos.setValue(reciboUris)
            b.reimbursementExpenceRecibos.isEnabled = false

            // Quita los iconos del monto
            b.reimbursementExpenceImporte.requestFocus()
            // Removes every compound drawable from the amount field.
            b.reimbursementExpenceImporte.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            // Al adjuntar una factura, la sube y completa los datos leidos
            b.reimbursementExpenceFacturas.setAddFileListener { asFile ->
                // Muestra el loading de adjuntar.
                b.reimbursementExpenceLoading.visibility = View.VISIBLE
                // Shows the loading overlay until the upload callback runs.
                b.reimbursementExpenceLoadingLayout.visibility = View.VISIBLE
                // The callback receives the data read from the uploaded invoice, or null. In both
                // cases the loading is hidden and all field layouts are revealed.
                mCallback.uploadFile(asFile) {
                    // Oculta el loading de adjuntar.
                    b.reimbursementExpenceLoading.visibility = View.GONE
                    b.reimbursementExpenceLoadingLayout.visibility = View.GONE
                    b.reimbursementExpenceConceptosLayout.visibility = View.VISIBLE
                    b.reimbursementExpenceCountryLayout.visibility = View.VISIBLE
                    b.reimbursementExpenceMonedaLayout.visibility = View.VISIBLE
                    b.reimbursementExpenceFechaLayout.visibility = View.VISIBLE
                    b.reimbursementExpenceImporteLayout.visibility = View.VISIBLE
                    b.reimbursementExpenceObservacionesLayout.visibility = View.VISIBLE
                    // With a result, its amount is added to whatever the amount field already
                    // holds. For example, a field with "100" and a read amount of 50 becomes
                    // 150.0. Text that does not parse counts as 0.
                    if (it != null) {
                        val amount1 = b.reimbursementExpenceImporte.getText().toString().toFloatOrNull() ?: 0f
                        val amount2 = it.import.toString().toFloatOrNull() ?: 0f
                        val result = amount1 + amount2
                        // If the sum is zero or less, the field keeps its current text.
                        if (result > 0) {
                            b.reimbursementExpenceImporte.setValue(result.toString())
                        }
                        // The read date is applied only if it parses and is not earlier than the
                        // picker's lower bound from cal.
                        val date = ACDateInput.parseDate(it.eventDate)
                        if (date != null) {
                            if (date.timeInMillis >= cal.timeInMillis) {
                                // The date field is overwritten only when its isReady() returns
                                // true.
                                if (b.reimbursementExpenceFecha.isReady()) {
                                    b.reimbursementExpenceFecha.setValue(it.eventDate)
                                }
                            }
                        }
                    }
                }
            }
        }

        b.reimbursementExpenceConceptos.setOnFocusChangeListener { view, b -> }

        // Runs whenever the amount field gains or loses focus, and skips blank text. The text is
        // parsed only when isReady() is false. Otherwise, or if it does not parse or is 0 or less,
        // the field is cleared and the amount error is shown. For example, "0" parses to 0f and is
        // cleared.
        b.reimbursementExpenceImporte.onFocusChangeListener = View.OnFocusChangeListener { view1, hasFocus ->
            val amountText = b.reimbursementExpenceImporte.getText()
            if (amountText != null && !amountText.isBlank()) {
                val amount = if (!b.reimbursementExpenceImporte.isReady()) {
                    b.reimbursementExpenceImporte.getText().toString().toFloatOrNull()
                } else {
                    null
                }
                if (amount == null || amount <= 0) {
                    b.reimbursementExpenceImporte.setText("")
                    b.reimbursementExpenceImporte.setError(getString(R.string.AC_REINTEGRO_MONTO_GASTOS))
                }
            }
        }

        // Al tocar el contenedor del mensaje de error, lo oculta
        b.reimbursementExpenceMesageFile.setOnClickListener {
            // Tapping the message hides it until some other code shows it again.
            b.reimbursementExpenceMesageFile.visibility = View.GONE
        }

    }

    /**
     * Se asegura de que la actividad huesped escuche los eventos del fragmento.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement AttachmentUploadView.
        mCallback = context as AttachmentUploadView
    }

    /**
     * Valida el formulario y si es correcto, lo guarda.
     */
    private fun validateAndSave() {
        // Clears old errors first, so only the failures from this run are shown.
        b.reimbursementExpenceConceptos.setError(null)
        b.reimbursementExpenceCountry.setError(null)
        b.reimbursementExpenceMoneda.setError(null)
        b.reimbursementExpenceFecha.setError(null)
        b.reimbursementExpenceImporte.setError(null)
        // Uses the same parsing rule as the focus listener: the text is parsed only when isReady()
        // is false, and otherwise amount is null.
        val amount = if (!b.reimbursementExpenceImporte.isReady()) {
            b.reimbursementExpenceImporte.getText().toString().toFloatOrNull()
        } else {
            null
        }
        // The flag collects failures instead of returning at the first one, so every failing field
        // shows its error at once.
        var error = false
        // Valida el formulario y en caso de error muestra los errores correspondientes
        if (b.reimbursementExpenceConceptos.isReady()) {
            b.reimbursementExpenceConceptos.setError(getString(R.string.faltacompletar))
            error = true
        }
        if (b.reimbursementExpenceCountry.isReady()) {
            b.reimbursementExpenceCountry.setError(getString(R.string.faltacompletar))
            error = true
        }
        if (b.reimbursementExpenceMoneda.isReady()) {
            b.reimbursementExpenceMoneda.setError(getString(R.string.faltacompletar))
            error = true
        }
        if (b.reimbursementExpenceFecha.isReady()) {
            b.reimbursementExpenceFecha.setError(getString(R.string.faltacompletar))
            error = true
        }
        // A null or non-positive amount clears the field. For example, "-5" parses to -5f and
        // fails here.
        if (amount == null || amount <= 0) {
            b.reimbursementExpenceImporte.setText("")
            b.reimbursementExpenceImporte.setError(getString(R.string.AC_REINTEGRO_MONTO_GASTOS))
            error = true
        }
        // Nothing is built or saved while any check failed. Past this point amount is non-null,
        // because a null amount sets error.
        if (!error) {
            // Arma las listas de archivos adjuntos
            val invoiceValue = b.reimbursementExpenceFacturas.getValue()
            val invoices = ArrayList<DocumentFile>()
            // The attachment value is a ";"-separated list. "a.pdf;b.png;" splits into "a.pdf",
            // "b.png" and "". The blank piece is skipped, "a.pdf" gets ".pdf", and "b.png" gets
            // ".jpg", because every name not ending in ".pdf" gets ".jpg".
            val invoiceValues = invoiceValue.split(";")
            for (s in invoiceValues) {
                if (!s.isBlank()) {
                    val ext = if (s.endsWith(".pdf")) ".pdf" else ".jpg"
                    invoices.add(DocumentFile(s, ext))
                }
            }
            // Receipts are built the same way as invoices.
            val receiptValue = b.reimbursementExpenceRecibos.getValue()
            val receipts = ArrayList<DocumentFile>()
            val receiptValues = receiptValue.split(";")
            for (s in receiptValues) {
                if (!s.isBlank()) {
                    val ext = if (s.endsWith(".pdf")) ".pdf" else ".jpg"
                    receipts.add(DocumentFile(s, ext))
                }
            }
            // The dropdown keys were built from attachment ids. first throws
            // NoSuchElementException if no id matches, and value!! throws when nothing is
            // selected.
            val concept = mCallback.attachments.first {
                val id = it.id
                val d = b.reimbursementExpenceConceptos.value!!
                val dId = d.toIntOrNull()
                dId != null && id == dId
            }
            // Currency is looked up in categories the same way, and it throws in the same cases.
            val currency = mCallback.categories.first {
                val id = it.id
                val d = b.reimbursementExpenceMoneda.value!!
                val dId = d.toIntOrNull()
                dId != null && id == dId
            }
            // The country and date use !!, so a null country or date value throws here. Null
            // observations become an empty string.
            val spending = Spending(
                concept,
                currency,
                amount!!,
                b.reimbursementExpenceCountry.getCountry()!!,
                b.reimbursementExpenceFecha.value!!,
                b.reimbursementExpenceObservaciones.value ?: "",
                invoices,
                receipts
            )
            // Starts the button's loading state, passing the form's required views.
            b.reimbursementExpenceBtnContinue.startLoading(b.reimbursementExpenceForm.allRequiredView)
            // The callback stops the loading every time. It navigates back only when the save
            // reports true, and on false the user stays on the form.
            mCallback.saveSpending(spending) {
                // Para el loading.
                b.reimbursementExpenceBtnContinue.stopLoading()
                if (it) {
                    // Si todo salio bien, vuelve a la pantalla anterior.
                    requireBaseActivity().backPressedCallback.handleOnBackPressed()
                    requireBaseActivity().applyTransition(BaseACActivity.SlideDirection.ENTRAR_IZQUIERDA)
                }
            }
            // Runs as soon as saveSpending returns, outside its callback, so it does not depend on
            // the save result.
            handleRefresh()
        }
    }

    override fun getScreenName(): String = getString(R.string.screenNameConceptosDeGasto)

    override fun getActivityTitle(): String = getString(R.string.AC_REINTEGRO_TITULO)

    /**
     * Builds a fragment with no arguments. All of its data comes from the host activity.
     */
    companion object {
        fun newInstance(): SpendingConceptFragment {
            return SpendingConceptFragment()
        }
    }
}
