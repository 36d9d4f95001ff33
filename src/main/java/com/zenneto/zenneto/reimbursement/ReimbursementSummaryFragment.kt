/*
 * Shows a summary of a reimbursement form. Passenger, case, bank data and spending rows are read
 * once from the host's ReimbursementFormView in onViewCreated. The personal and specific document
 * counts come from an activity-scoped ReimbursementViewModel whose lists are observed, and the
 * count text is rewritten on each emission. A draft flag kept in the arguments picks one of two
 * sets of texts and buttons. Taps are passed to host methods, and the discard path shows a loading
 * overlay that the loadDetails callback hides.
 */
package com.zenneto.zenneto.reimbursement

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.zenneto.zenneto.R
import com.zenneto.zenneto.data.MyUtils
import com.zenneto.zenneto.databinding.ReimbursementSummaryBinding
import com.zenneto.zenneto.databinding.ItemReimbursementSpendingBinding
import com.zenneto.zenneto.miassistcard.clienteunico.ReimbursementFormView
import com.zenneto.zenneto.reimbursement.model.createreimbursement.Document
import com.zenneto.zenneto.reimbursement.model.createreimbursement.Spending
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.telemedsdk.ConfigCache

class ReimbursementSummaryFragment : BaseACFragment() {

    companion object Factory {
        fun newInstance(draft: Boolean) =
            ReimbursementSummaryFragment().apply {
                setDraft(draft)
            }
    }

    private lateinit var mCallback: ReimbursementFormView
    /**
     * Written by newInstance through setDraft, which replaces the whole arguments Bundle; with no
     * arguments the getter yields false.
     */
    private val draft: Boolean get() = arguments?.getBoolean("DRAFT") ?: false

    private fun setDraft(draft: Boolean) {
        arguments = Bundle().apply { putBoolean("DRAFT", draft) }
    }

    private var binding: ReimbursementSummaryBinding? = null
    private val getBinding: ReimbursementSummaryBinding
        get() {
            return binding!!
        }

    /**
     * Scoped to the hosting activity, so other fragments in that activity share this instance and
     * its document lists.
     */
    private val viewModel: ReimbursementViewModel by activityViewModels()
    private val getViewModel: ReimbursementViewModel
        get() {
            return viewModel
        }

    private fun onReceiptsLoaded(
        uris: ArrayList<String>,
        filesSummary: String,
        documents: List<Document>?
    ) {
        // uris is created once in onViewCreated and refilled on every emission. A null list leaves
        // it empty, but the text is still refreshed.
        uris.clear()
        // Every file of every document is counted; for example, documents with 2 and 1 files give
        // 3 URIs and a text starting with "3 " followed by the summary.
        documents?.forEach {
            it.listFile.forEach { file ->
                uris.add(file.fileUri)
            }
        }

        getBinding.specificDocuments.text = "${uris.size} $filesSummary"

        // With no files, the text reads "0 …" and no click listener is set. A listener set earlier
        // reads the same list.
        if (uris.size > 0) {
            getBinding.specificDocuments.setOnClickListener { view ->
                onReceiptsClick(
                    uris,
                    view
                )
            }
        }
    }

    private fun onReceiptsClick(uris: ArrayList<String>, view: View) {
        mCallback.saveDocuments(uris, false, ::onReceiptsSelected)
    }

    private fun onReceiptsSelected(uris: ArrayList<String>?) {

    }

    private fun onSpendingClick(spending: Spending, view: View) {
        mCallback.updateSpending(spending)
    }

    private fun onAddSpendingClick(view: View) {
        mCallback.clearForm()
    }

    private fun onSubmitDone(success: Boolean) {
        // Hides the overlay shown by onDiscardClick whether or not loadDetails reported success.
        getBinding.backLoading.visibility = View.GONE
        getBinding.loadingProgress.visibility = View.GONE
    }

    private fun onDiscardClick(view: View) {
        getBinding.backLoading.visibility = View.VISIBLE
        getBinding.loadingProgress.visibility = View.VISIBLE

        mCallback.loadDetails(::onSubmitDone)
    }

    private fun onSendClick(view: View) {
        getBinding.backLoading.visibility = View.VISIBLE
        getBinding.loadingProgress.visibility = View.VISIBLE

        mCallback.refresh()
    }

    private fun onBackClick(view: View) {
        mCallback.close()
    }

    private fun onCloseClick(view: View) {
        mCallback.close()
    }

    private fun onAttachmentsLoaded(
        uris: ArrayList<String>,
        filesSummary: String,
        documents: List<Document>?
    ) {
        // Same refill-and-count steps as onReceiptsLoaded, but for the personal documents and the
        // personalDocuments text.
        uris.clear()
        documents?.forEach {
            it.listFile.forEach { file ->
                uris.add(file.fileUri)
            }
        }

        getBinding.personalDocuments.text = "${uris.size} $filesSummary"

        if (uris.size > 0) {
            getBinding.personalDocuments.setOnClickListener { view ->
                onAttachmentsClick(uris, view)
            }
        }
    }

    private fun onAttachmentsClick(uris: ArrayList<String>, view: View) {
        mCallback.saveDocuments(uris, false, ::onAttachmentsSelected)
    }

    private fun onAttachmentsSelected(uris: ArrayList<String>?) {

    }

    /* BaseACFragment */

    override fun getActivityTitle(): String? = getString(R.string.AC_REINTEGRO_TITULO)
    override fun getScreenName(): String = getString(R.string.screenNameConceptosDeGasto)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws ClassCastException unless the host activity implements ReimbursementFormView;
        // onViewCreated reads the passenger, case, type, relationship, documents and spendings
        // from it.
        this.mCallback = context as ReimbursementFormView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = ReimbursementSummaryBinding.inflate(inflater, container, false)

        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both reloads are requested before observing; the observers below are tied to
        // viewLifecycleOwner, handle each emitted list and stop when the view is destroyed.
        getViewModel.updatePersonalDocuments()
        getViewModel.updateSpecificDocuments()

        getBinding.passengerName.text = mCallback.passenger.fullName
        getBinding.assistanceDocument.text = mCallback.passenger.nationalId
        getBinding.assistanceType.text = mCallback.type.description
        getBinding.assistanceCaseId.text = mCallback.case.caseId
        getBinding.assistanceDate.text =
            MyUtils.getDateLocale(mCallback.case.openingDate)
        getBinding.passengerRelationship.text = "${mCallback.relationship.description},"

        var bankAccountData = ""

        // Each document adds one HTML line of placeholder and description, and a null description
        // becomes empty; for example, two documents give "A x<br/>B y<br/>", which renders as two
        // lines, while an empty list leaves bankData blank.
        mCallback.documents.forEach {
            val document = it.rcPlaceholder
            val description = it.valueDescription ?: ""
            bankAccountData += "$document $description<br/>"
        }

        getBinding.bankData.text = Html.fromHtml(bankAccountData, Html.FROM_HTML_MODE_LEGACY)

        val resourceName = requireContext().resources.getResourceEntryName(
            R.string.AC_ADJUNTO_X_ARCHIVOS_ADJUNTOS
        )

        // The string's resource entry name, not its id, is the key passed to
        // ConfigCache.getString2; the same suffix follows both document counts.
        val filesSummary = ConfigCache.getString2(requireContext(), resourceName)

        // These lists live for the whole view lifecycle and hold the latest emission, as described
        // in onReceiptsLoaded.
        val personalUris = ArrayList<String>()
        getViewModel.getPersonalDocuments().observe(viewLifecycleOwner) {
            onAttachmentsLoaded(
                personalUris,
                filesSummary,
                it
            )
        }

        val specificUris = ArrayList<String>()
        getViewModel.getSpecificDocuments().observe(viewLifecycleOwner) {
            onReceiptsLoaded(specificUris, filesSummary, it)
        }

        val views = ArrayList<View>()
        views.add(getBinding.personalDocuments)
        views.add(getBinding.specificDocuments)

        // Each spending inflates one row attached directly into expensesLayout, in the order of
        // mCallback.spendings; tapping the row's detail hands that spending to the host's
        // updateSpending.
        mCallback.spendings.forEach { spending ->
            val spendingBinding = ItemReimbursementSpendingBinding.inflate(
                LayoutInflater.from(context),
                getBinding.expensesLayout,
                true
            )
            spendingBinding.itemSpendingType.text = spending.spendingConcept.description
            views.add(spendingBinding.itemSpendingDetail)

            spendingBinding.itemSpendingDetail.setOnClickListener { view ->
                onSpendingClick(spending, view)
            }

            // INVISIBLE hides each row's close button but keeps its space in the row.
            spendingBinding.itemSpendingBtnClose.visibility = View.INVISIBLE
        }

        // The continue button clears the host's form through clearForm.
        getBinding.continueButton.setOnClickListener(::onAddSpendingClick)

        // A draft summary shows the discard and view-drafts buttons, and view-drafts is wired to
        // onSendClick. Otherwise the toolbar gets the drafts title and a back action, and only the
        // exit button is shown. Both paths take their subtitle and message from ConfigCache by
        // resource id.
        if (draft) {
            getBinding.subtitle.text =
                ConfigCache.getStringById(requireContext(), R.string.AC_REINTEGRO_RESUMEN_TIENEBORRADOR_SUBTITULO)
            getBinding.message.text =
                ConfigCache.getStringById(requireContext(), R.string.AC_REINTEGRO_RESUMEN_TIENEBORRADOR_MENSAJE)

            getBinding.exitButton.visibility = View.GONE
            getBinding.buttonsTitle.visibility = View.VISIBLE
            getBinding.discardButton.visibility = View.VISIBLE
            getBinding.viewDraftsButton.visibility = View.VISIBLE

            // Discard shows the loading overlay and calls loadDetails; onSubmitDone hides the
            // overlay when the host reports back.
            getBinding.discardButton.setOnClickListener(::onDiscardClick)
            getBinding.viewDraftsButton.setOnClickListener(::onSendClick)
        } else {
            getBinding.toolbar.setTitle(getString(R.string.AC_MISREINTEGROS_BORRADORES_TITULO))
            getBinding.toolbar.setActionVolver(::onBackClick)

            getBinding.subtitle.text =
                ConfigCache.getStringById(requireContext(), R.string.AC_REINTEGRO_RESUMEN_TIENEBORRADOR_SUBTITULO_BORRADOR)
            getBinding.message.text =
                ConfigCache.getStringById(requireContext(), R.string.AC_REINTEGRO_RESUMEN_TIENEBORRADOR_MENSAJE_BORRADOR)

            getBinding.buttonsTitle.visibility = View.GONE
            getBinding.discardButton.visibility = View.GONE
            getBinding.viewDraftsButton.visibility = View.GONE
            getBinding.exitButton.visibility = View.VISIBLE

            getBinding.exitButton.setOnClickListener(::onCloseClick)
        }
    }
}
