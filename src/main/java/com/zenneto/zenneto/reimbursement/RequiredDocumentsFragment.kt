/*
 * Document step of the reimbursement flow that builds one file input per document reported by the
 * shared ReimbursementViewModel, then sends the filled documents to the host activity through
 * DocumentListSaveView. onViewCreated asks the view model to refresh the list and then observes
 * it; each emission rebuilds the inputs and re-registers the form-complete listener, which enables
 * the continue button only once the form reports completion. The continue and exit buttons both
 * collect every form input as a Document and save it. They differ in the flag passed to the host,
 * and the exit path also removes the "RequiredDocumentation" pending entry once the save returns.
 */
package com.zenneto.zenneto.reimbursement

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.ReimbursementSpecificDocumentsBinding
import com.zenneto.zenneto.miassistcard.clienteunico.DocumentListSaveView
import com.zenneto.zenneto.reimbursement.model.createreimbursement.Document
import com.zenneto.zenneto.utiles.ACInputFiles
import com.zenneto.zenneto.utiles.BaseACFragment

@SuppressLint("ValidFragment")
class RequiredDocumentsFragment : BaseACFragment() {
    private var _binding: ReimbursementSpecificDocumentsBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so any other fragment of the same activity using activityViewModels
     * shares this instance.
     */
    private val viewModel by activityViewModels<ReimbursementViewModel>()
    private lateinit var mCallback: DocumentListSaveView

    companion object {
        fun create(): RequiredDocumentsFragment {
            return RequiredDocumentsFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        mCallback = context as DocumentListSaveView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ReimbursementSpecificDocumentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing afterwards still receives the latest list, since LiveData hands its current
        // value to a newly registered observer.
        viewModel.updateSpecificDocuments()

        binding.continueButton.setOnClickListener {
            onSubmitClick(it)
        }

        val specificDocuments = viewModel.getSpecificDocuments()
        specificDocuments.observe(this.viewLifecycleOwner) {
            onDocumentsListLoaded(it)
        }

        // Starts disabled; only updateSubmitButton, driven by the form-complete listener,
        // re-enables it.
        binding.continueButton.setEnabled(false)

        binding.messageFrame.setOnClickListener {
            hideWarning(it)
        }

        binding.exitButton.setOnClickListener {
           onRequiredSubmitClick(it)
        }
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameDocumentos)
    }

    override fun getActivityTitle(): String {
        return getString(R.string.AC_REINTEGRO_TITULO)
    }

    private fun onSubmitClick(@Suppress("UNUSED_PARAMETER") view: View) {
        submitRequiredDocuments()
    }

    private fun submitRequiredDocuments() {
        val documents = ArrayList<Document>()

        // The required views go to startLoading; stopLoading in the save callback ends it.
        binding.continueButton.startLoading(binding.form.allRequiredView)

        for (item in binding.form.getAllIInputables()) {
            // The cast throws ClassCastException if any form input is not a Document.
            documents.add(item as Document)
        }

        // false marks this as the plain continue save; onRequiredSubmitClick passes true for the
        // same collected list.
        mCallback.saveDocumentList(documents, false) {
            onDocumentsSaved(it)
        }
    }

    private fun hideWarning(@Suppress("UNUSED_PARAMETER") view: View) {
        binding.messageFrame.visibility = View.GONE
    }

    private fun onRequiredSubmitClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val documents = ArrayList<Document>()
        binding.continueButton.startLoading(binding.form.allRequiredView)

        for (item in binding.form.getAllIInputables()) {
            documents.add(item as Document)
        }

        mCallback.saveDocumentList(documents, true) {
            onRequiredSubmitted(it)
        }
    }

    private fun onRequiredSubmitted(@Suppress("UNUSED_PARAMETER") success: Boolean) {
        binding.continueButton.stopLoading()
        // Runs once the host reports the save, on either outcome, and clears the pending entry for
        // required documentation.
        mCallback.removeSpending("RequiredDocumentation")
    }

    private fun onDocumentsSaved(@Suppress("UNUSED_PARAMETER") success: Boolean) {
        // Loading ends here whatever the save reported, undoing the startLoading from
        // submitRequiredDocuments.
        binding.continueButton.stopLoading()
    }

    private fun onDocumentsListLoaded(list: List<Document>?) {
        if (list != null) {
            // Existing file inputs are removed first so a repeated emission does not stack
            // duplicates, and other kinds of children stay. toList copies the matches so that
            // removal does not change the sequence being iterated.
            binding.formLayout.children.filterIsInstance<ACInputFiles>().toList().forEach(binding.formLayout::removeView)
            for (item in list) {
                val inputFile = ACInputFiles(context, null)
                inputFile.setIInputable(item)
                // Both limits show the same popup message resource; the numbers are handed
                // unchanged to ACInputFiles.
                inputFile.setSizeLimits(
                    3072,
                    R.string.AC_ARCHIVO_LIMITE_TAMANIO_POPUP_MENSAJE,
                    0,
                    R.string.AC_ARCHIVO_LIMITE_TAMANIO_POPUP_MENSAJE
                )
                binding.formLayout.addView(inputFile)
            }
        }

        // Set even when the list is null, replacing any listener left by an earlier emission.
        binding.form.setOnFormCompleteListener {
            updateSubmitButton(it)
        }
    }

    private fun updateSubmitButton(completed: Boolean) {
        // True enables the button in the red style and false disables it in the grey style, so its
        // enabled state and look always change together.
        if (completed) {
            binding.continueButton.setEnabled(true)
            binding.continueButton.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
            binding.continueButton.setTextAppearance(R.style.botonBlancoTextoRojo)
        } else {
            binding.continueButton.setEnabled(false)
            binding.continueButton.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
            binding.continueButton.setTextAppearance(R.style.botonBlancoTextoGris)
        }
    }
}
