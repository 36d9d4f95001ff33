/*
 * Shows a read-only summary of a reimbursement request, built from data held by the host activity,
 * which must implement ReimbursementEditView. onViewCreated asks the shared ReimbursementViewModel
 * to refresh personal and specific documents, then observes both to show file counts and make the
 * labels clickable. One row is inflated per spending. Each row's detail view is collected with the
 * two document labels into a list that the continue button's loading state receives. Every click
 * handler forwards to the host callback, and the completion callbacks only stop the spinner or
 * drop the result.
 */
package com.zenneto.zenneto.reimbursement

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.zenneto.zenneto.R
import com.zenneto.zenneto.data.MyUtils
import com.zenneto.zenneto.databinding.FragmentReimbursementsResumenBinding
import com.zenneto.zenneto.databinding.ItemReimbursementSpendingBinding
import com.zenneto.zenneto.miassistcard.clienteunico.ReimbursementEditView
import com.zenneto.zenneto.reimbursement.model.createreimbursement.Spending
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.telemedsdk.ConfigCache

class ReimbursementDetailsFragment : BaseACFragment() {

    /**
     * activityViewModels scopes the instance to the host activity, so every fragment of that
     * activity that asks for it gets the same view model.
     */
    private val viewModel: ReimbursementViewModel by activityViewModels()

    private var binding: FragmentReimbursementsResumenBinding? = null
    /**
     * Non-null accessor for binding; it throws if used before onCreateView has assigned binding.
     */
    private val getBinding get() = binding!!

    /**
     * Holds the value of the document named Email when one exists; otherwise it stays an empty
     * string.
     */
    private var email: String = ""

    companion object DetailsFragmentFactory {
        fun create() = ReimbursementDetailsFragment()
    }

    override fun getActivityTitle(): String {
        return getString(R.string.AC_REINTEGRO_TITULO)
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameConceptosDeGasto)
    }

    private lateinit var mCallback: ReimbursementEditView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is cast directly, so a host that does not implement
        // ReimbursementEditView fails here with ClassCastException.
        mCallback = context as ReimbursementEditView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReimbursementsResumenBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both refreshes are requested before the observers below are attached; an observer added
        // later still receives the latest value held by the view model.
        viewModel.updatePersonalDocuments()
        viewModel.updateSpecificDocuments()

        getBinding.passengerNameText.text = mCallback.passenger.fullName
        getBinding.documentText.text = getString(R.string.AC_BUSCARDNI_DOCUMENT) + " " + mCallback.passenger.nationalId
        getBinding.typeText.text = mCallback.type.description
        getBinding.caseIdText.text = mCallback.case.caseId

        getBinding.dateText.text = MyUtils.getDateLocale(mCallback.case.openingDate)
        getBinding.relationText.text = mCallback.relationship.description

        // Fill bank data
        var htmldata = ""
        // Builds one HTML line per document: a bold placeholder, then its value. For example,
        // placeholder Account and value 123 give <b>Account</b> 123<br/>. With no documents the
        // text is empty.
        mCallback.documents.forEach { sp ->
            val name = sp.rcPlaceholder
            val data = sp.valueDescription
            htmldata += "<b>$name</b> $data<br/>"
        }
        getBinding.bankDataText.text = Html.fromHtml(htmldata, Html.FROM_HTML_MODE_LEGACY)


        // Suffix for both file counts, looked up in ConfigCache by the entry name of the string
        // resource rather than by its id.
        val files = ConfigCache.getString2(
            requireContext(),
            requireContext().resources.getResourceEntryName(R.string.AC_ADJUNTO_X_ARCHIVOS_ADJUNTOS)
        )

        // Personal documents
        val personalUris = ArrayList<String>()
        // Every file of every returned document is added to personalUris. Two documents with 1 and
        // 2 files give the label 3 plus the suffix. A null value adds nothing.
        viewModel.getPersonalDocuments().observe(viewLifecycleOwner) {
            it?.forEach { doc ->
                doc.listFile.forEach { f -> personalUris.add(f.fileUri) }
            }
            getBinding.personalDocsText.text = personalUris.size.toString() + " " + files
            // No listener is set while the list is empty, so tapping a zero count does nothing.
            if (personalUris.isNotEmpty()) {
                getBinding.personalDocsText.setOnClickListener { view ->
                    onDocumentsClicked(
                        personalUris,
                        view
                    )
                }
            }
        }

        // Receipts
        val receiptUris = ArrayList<String>()
        // Same flattening as for personal documents, applied to the receipts list and its label.
        viewModel.getSpecificDocuments().observe(viewLifecycleOwner) {
            it?.forEach { doc ->
                doc.listFile.forEach { f -> receiptUris.add(f.fileUri) }
            }
            getBinding.specificDocsText.text = receiptUris.size.toString() + " " + files
            if (receiptUris.isNotEmpty()) {
                getBinding.specificDocsText.setOnClickListener { view ->
                    onPhotosClicked(
                        receiptUris,
                        view
                    )
                }
            }
        }

        // Specific expenses (spendings)
        val views = ArrayList<View>()
        // The two document labels come first in views, and each spending's detail view is appended
        // after them. The whole list is handed to startLoading when continue is tapped.
        views.add(getBinding.personalDocsText)
        views.add(getBinding.specificDocsText)
        mCallback.spendings.forEach { sp ->
            val binding = ItemReimbursementSpendingBinding.inflate(LayoutInflater.from(context), getBinding.expensesLayout, true)
            binding.itemSpendingType.text = sp.spendingConcept.description
            views.add(binding.itemSpendingDetail)
            binding.itemSpendingDetail.setOnClickListener { view ->
                onSpendingClicked(
                    sp,
                    view
                )
            }
            // INVISIBLE rather than GONE keeps the hidden close button's space in the row layout.
            binding.itemSpendingBtnClose.visibility = View.INVISIBLE
        }

        // Events
        getBinding.continueButton.setOnClickListener { view ->
            onAttachmentsClicked(
                views,
                view
            )
        }
        getBinding.termsText.setOnLinkClickListener { url ->
            onLinkClicked(
                url
            )
        }

        // Get user email
        val emailItem = mCallback.documents.firstOrNull{ it.name == "Email" }
        // Only the first document whose name is exactly Email is used. Without one, email keeps
        // its previous value and updateDescription is not called.
        emailItem?.let {
            email = emailItem.value.toString()
            mCallback.updateDescription(email)
        }

        getBinding.exitButton.setOnClickListener { view ->
            onRefundReviewClicked(
                view
            )
        }
    }

    private fun onRefundReviewClicked(view: View) {
        mCallback.removeSpending("RefundReview")
    }

    private fun onLinkClicked(url: Uri) {
        mCallback.clearEdits()
    }

    private fun onAttachmentsClicked(views: ArrayList<View>, view: View) {
        // The spinner starts before the host call, and only onAttachmentsSelected stops it, once
        // the host invokes the callback.
        getBinding.continueButton.startLoading(views)
        mCallback.loadEditOptions { o, t, timeText, dateText -> onAttachmentsSelected(o, t, timeText, dateText) }
    }

    /**
     * The four values from loadEditOptions are not used; only the loading state is cleared.
     */
    private fun onAttachmentsSelected(o: Boolean, t: Int, timeText: String?, dateText: String) {
        getBinding.continueButton.stopLoading()
    }

    private fun onPhotosClicked(receiptUris: ArrayList<String>, view: View) {
        // Passes the same list instance the receipts observer fills, so files added by later
        // emissions are included too.
        mCallback.saveDocuments(receiptUris, false) { ignorePhotoSelection(it) }
    }

    private fun ignorePhotoSelection(uris: ArrayList<String>?) {
        // Nothing to do with the result here
    }

    private fun onDocumentsClicked(uris: ArrayList<String>, view: View) {
        mCallback.saveDocuments(uris, false) { ignoreDocumentSelection(it) }
    }

    private fun ignoreDocumentSelection(uris: ArrayList<String>?) {
        // Nothing to do with the result here
    }

    /**
     * The spending captured by this row's click lambda is passed unchanged to the host.
     */
    private fun onSpendingClicked(sp: Spending, view: View) {
        mCallback.updateSpending(sp)
    }

}
