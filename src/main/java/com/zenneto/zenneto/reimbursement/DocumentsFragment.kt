/*
 * Builds a form of file selectors for the personal documents held by the activity-scoped
 * ReimbursementViewModel and saves the picked files through the host's SelectionSaveView.
 * onViewCreated asks the view model to update the documents, then observes them. Each emission
 * replaces the selectors and re-registers the form-complete listener, which enables or greys out
 * the continue button. The continue button saves with the flag false. The exit button saves with
 * the flag true and then asks the host to remove the PersonalDocumentation spending.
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
import com.zenneto.zenneto.databinding.FragmentReimbursementsPersonalDocumentsBinding
import com.zenneto.zenneto.miassistcard.clienteunico.SelectionSaveView
import com.zenneto.zenneto.reimbursement.model.createreimbursement.Document
import com.zenneto.zenneto.utiles.ACInputFiles
import com.zenneto.zenneto.utiles.BaseACFragment

/**
 * Created through create() and attached only to hosts that implement SelectionSaveView.
 */
@SuppressLint("ValidFragment")
class DocumentsFragment : BaseACFragment() {
    companion object {
        fun create(): DocumentsFragment = DocumentsFragment()
    }

    private fun sendDocuments() {
        val documents: MutableList<Document> = mutableListOf()
        binding.continueButton.startLoading(binding.documentForm.allRequiredView)
        binding.documentForm.getAllIInputables().forEach {
            // Every inputable in the form is cast to Document; a different type throws
            // ClassCastException.
            val document: Document = it as Document
            documents.add(document)
        }
        mCallback.saveSelections(documents, false) { hideLoading(it) }
    }

    /**
     * Stops the button's loading state whether or not the save succeeded.
     */
    private fun hideLoading(success: Boolean) {
        binding.continueButton.stopLoading()
    }

    private fun onSendClick(view: View) {
        sendDocuments()
    }

    private fun onDocumentsLoaded(documents: List<Document>?) {
        // children is a lazy sequence over the layout, so it is copied with toList first; removing
        // views while walking it directly would skip children.
        binding.formLayout.children.filterIsInstance<ACInputFiles>().toList().forEach(binding.formLayout::removeView)
        documents?.forEach {
            // One file selector per document, appended to the form layout; selectors from an
            // earlier emission of the live data are removed first.
            val fileSelector = ACInputFiles(context, null)
            fileSelector.setIInputable(it)
            fileSelector.setSizeLimits(3072, R.string.AC_ARCHIVO_LIMITE_TAMANIO_POPUP_MENSAJE, 0, R.string.AC_ARCHIVO_LIMITE_TAMANIO_POPUP_MENSAJE)
            binding.formLayout.addView(fileSelector)
        }
        // Registered again on every emission; the form reports completeness to updateSendButton.
        binding.documentForm.setOnFormCompleteListener { updateSendButton(it)}
    }

    /**
     * Swaps the enabled state, background and text style together so the button's look matches
     * whether it can be pressed.
     */
    private fun updateSendButton(isComplete: Boolean) {
        if (isComplete) {
            binding.continueButton.isEnabled = true
            binding.continueButton.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
            binding.continueButton.setTextAppearance(R.style.botonBlancoTextoRojo)
        } else {
            binding.continueButton.isEnabled = false
            binding.continueButton.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
            binding.continueButton.setTextAppearance(R.style.botonBlancoTextoGris)
        }
    }

    private fun onHideBannerClick(view: View) {
        binding.messageFileLayout.visibility = View.GONE
    }

    /**
     * Same collection as sendDocuments, but saves with the flag true and finishes in onSubmitDone.
     */
    private fun onSubmitClick(view: View) {
        val documents: MutableList<Document> = mutableListOf()
        binding.continueButton.startLoading(binding.documentForm.allRequiredView)
        binding.documentForm.getAllIInputables().forEach {
            val document: Document = it as Document
            documents.add(document)
        }
        mCallback.saveSelections(documents, true) { onSubmitDone(it) }
    }

    private fun onSubmitDone(success: Boolean) {
        binding.continueButton.stopLoading()
        // Runs after the save callback regardless of its success value.
        mCallback.removeSpending("PersonalDocumentation")
    }

    private lateinit var mCallback: SelectionSaveView
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement SelectionSaveView.
        mCallback = context as SelectionSaveView
    }

    private var _binding: FragmentReimbursementsPersonalDocumentsBinding? = null
    /**
     * Throws if used before onCreateView has set the backing field.
     */
    private val binding get()  = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentReimbursementsPersonalDocumentsBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    /**
     * Scoped to the activity, so the same instance is shared with other fragments of that
     * activity.
     */
    private val viewModel: ReimbursementViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.updatePersonalDocuments()
        binding.continueButton.setOnClickListener { onSendClick(it) }
        viewModel.getPersonalDocuments().observe(viewLifecycleOwner) { onDocumentsLoaded(it) }
        // Stays disabled until the form-complete listener reports a complete form.
        binding.continueButton.isEnabled = false
        binding.messageFileLayout.setOnClickListener { onHideBannerClick(it) }
        binding.exitButton.setOnClickListener { onSubmitClick(it) }
    }

    override fun getActivityTitle(): String = getString(R.string.AC_REINTEGRO_TITULO)

    override fun getScreenName(): String = getString(R.string.screenNameDocumentos)
}
