/*
 * Shows a reimbursement request's case number, date and type, plus a form with one file-input view
 * for each document the host activity supplies through DocumentsUpdateView. onAttach must run
 * first, because onViewCreated reads the documents from mCallback and submitDocuments hands the
 * result back to it. The continue button stays disabled until the form reports it is complete. On
 * submit, every inputable in the form is collected as an UpdateDocument and passed to the
 * callback, which stops the button's loading state when it calls back.
 */
package com.zenneto.zenneto.reimbursement.update

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.zenneto.zenneto.R
import com.zenneto.zenneto.data.MyUtils
import com.zenneto.zenneto.databinding.ReimbursementUpdateDocumentsBinding
import com.zenneto.zenneto.miassistcard.clienteunico.DocumentsUpdateView
import com.zenneto.zenneto.reimbursement.model.update.UpdateDocument
import com.zenneto.zenneto.utiles.ACInputFiles
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.ConfigStore
import com.zenneto.zenneto.utiles.DialogHelper
import java.util.ArrayList

@SuppressLint("ValidFragment")
class FrgReintegroUpdateDocuments : BaseACFragment() {

    /**
     * Holds the view binding from onCreateView; reading binding while this is null throws a
     * NullPointerException.
     */
    private var _binding: ReimbursementUpdateDocumentsBinding? = null
    /**
     * Set in onAttach and used by every screen action, so none of them may run before the fragment
     * is attached.
     */
    private lateinit var mCallback: DocumentsUpdateView


    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context does not implement DocumentsUpdateView.
        mCallback = context as DocumentsUpdateView
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = ReimbursementUpdateDocumentsBinding.inflate(inflater, container, false)

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.reimbursementDocumentBtnContinue.setOnClickListener {
            submitDocuments()
        }

        // Obtengo los datos del pedido de reintegro
        val input_files_limit =
            ConfigStore.getInteger(requireContext(), "REFUND_DOCUMENT_UPDATE_INPUT_FILE_LIMIT") ?: 1
        // If documents.documents is null, the loop is skipped and the form gets no file inputs.
        val documents = mCallback.documents
        documents.documents?.forEach {
            // submitDocuments later casts every inputable in the form to UpdateDocument, so the
            // values bound here with setIInputable need to be of that type.
            val doc = ACInputFiles(context, null)
            doc.setIInputable(it)
            // Every input gets the same file count: the configured value, or 1 when the config
            // entry is missing.
            doc.setMaxFiles(input_files_limit, R.string.AC_ASISTENCIA_EQUIPAJE_PIR_COMPROBANTE_PIR_LIMITE_EXCEDIDO_MENSAJE)
            // Both size limits, 3072 and 0, show the same popup message resource.
            doc.setSizeLimits(3072, R.string.AC_ARCHIVO_LIMITE_TAMANIO_POPUP_MENSAJE, 0, R.string.AC_ARCHIVO_LIMITE_TAMANIO_POPUP_MENSAJE)
            binding.reimbursementDocumentLayoutForm.addView(doc)
        }

        binding.reimbursementCasenumberValue.text = documents.reimbursementId.toString()
        binding.reimbursementDateValue.text =  MyUtils.getDateLocale(documents.reimbursementDate)
        binding.reimbursementType.text = documents.reimbursementType

        // Enabled state, background and text style change together, so the button always looks as
        // enabled or disabled as it is.
        binding.reimbursementDocumentBtnContinue.setEnabled(false) //No se habilita el botón hasta que se tengan validado el formulario
        binding.reimbursementDocumentForm.setOnFormCompleteListener { isComplete: Boolean ->
            if (isComplete) {
                binding.reimbursementDocumentBtnContinue.setEnabled(true)
                binding.reimbursementDocumentBtnContinue.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
                binding.reimbursementDocumentBtnContinue.setTextAppearance(R.style.botonBlancoTextoRojo)
            } else {
                binding.reimbursementDocumentBtnContinue.setEnabled(false)
                binding.reimbursementDocumentBtnContinue.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
                binding.reimbursementDocumentBtnContinue.setTextAppearance(R.style.botonBlancoTextoGris)
            }
        }

        binding.reimbursementCopyCase.setOnClickListener { // Copio el número de pedido al portapapeles
            val sdk = Build.VERSION.SDK_INT
            val clipboard =
                requireBaseActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip =
                ClipData.newPlainText(getString(R.string.AC_MISREINTEGROS_NUMERO_PEDIDO_ABREVIATURA), documents.reimbursementId.toString())
            clipboard.setPrimaryClip(clip)

            // Sólo muestro el mensaje del toast si el SDK es 32 o menor
            if (sdk <= Build.VERSION_CODES.S_V2) {
                // The toast appears only up to API 32; from API 33 the system shows its own
                // confirmation when text is copied.
                Toast.makeText(context, R.string.text_copied, Toast.LENGTH_SHORT).show()
            }
        }

        // Back leaves the screen through the host callback, not through the fragment back stack.
        binding.toolbarTransparente2.setActionVolver { mCallback.close() }

        binding.toolbarTransparente2.setActionButton(R.drawable.icons_help) {
            val helpDialog = DialogHelper.showMessageDialogFromResources(
                context,
                R.string.AC_UPDATE_REFUND_POPUP_TITLE,
                R.string.AC_UPDATE_REFUND_POPUP_MESSAGE,
                R.string.AC_UPDATE_REFUND_POPUP_BUTTON
            )
            // The safe call skips showing the dialog when the helper returns null.
            helpDialog?.show()
        }

        // Oculta la vista con hints de ayuda
        binding.reimbursementDocumentMesaggeFile.setOnClickListener { binding.reimbursementDocumentMesaggeFile.visibility = View.GONE}


    }

    /**
     * The button enters its loading state before the documents are collected, and it leaves that
     * state only when saveDocuments invokes its callback. The Boolean passed to that callback is
     * not checked, so loading stops on success and on failure alike.
     */
    private fun submitDocuments() {
        // Genero la lista de documentos que enviaré:
        val documentsToSave = ArrayList<UpdateDocument>()

        // Comienzo el loading del botón de envío:
        binding.reimbursementDocumentBtnContinue.startLoading(binding.reimbursementDocumentForm.allRequiredView)
        binding.reimbursementDocumentForm.getAllIInputables().forEach {
            // The cast throws ClassCastException if any inputable in the form is not an
            // UpdateDocument.
            documentsToSave.add(it as UpdateDocument)
        }
        // Envío los documentos a la vista principal para que los procese

        mCallback.saveDocuments(documentsToSave) {effectValue: Boolean ->
            binding.reimbursementDocumentBtnContinue.stopLoading()
        }
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameDocumentos)
    }

    override fun getActivityTitle(): String {
        return getString(R.string.AC_REINTEGRO_TITULO)
    }

    /**
     * create returns a new instance with no arguments; all its data comes from the host through
     * mCallback.
     */
    companion object  Factory {
        fun create(): FrgReintegroUpdateDocuments {
            return FrgReintegroUpdateDocuments()
        }
    }
}
