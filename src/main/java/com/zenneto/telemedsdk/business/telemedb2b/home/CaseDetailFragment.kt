/*
 * Shows one case: a doctor header, a turn id and date footer, a list of detail rows and a list of
 * documents. All data comes from fullCase, read once from the host's ICaseDetail callback.
 * onViewCreated binds the doctor info, fills the ListView through DetailAdapter and sizes it to
 * its rows, then gives the RecyclerView a DocumentAdapter. Each document row sends its click back
 * to the callback's viewAttachment. The case's details, documents and doctor must be non-null,
 * since each is dereferenced with !!.
 */
package com.zenneto.telemedsdk.business.telemedb2b.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenneto.telemedsdk.ConfigCache
import com.zenneto.telemedsdk.LayoutIds
import com.zenneto.telemedsdk.ViewIds
import com.zenneto.telemedsdk.api.telemedbusinessapi.CaseDetail
import com.zenneto.telemedsdk.api.telemedbusinessapi.CaseDetailDetail
import com.zenneto.telemedsdk.api.telemedbusinessapi.CaseDetailDocument
import com.zenneto.telemedsdk.api.telemedbusinessapi.ICaseDetail
import com.zenneto.telemedsdk.databinding.DetailScreenBinding
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC
import com.zenneto.telemedsdk.utils.ACImageViewRC
import com.zenneto.telemedsdk.utils.DateFormatUtils
import com.zenneto.telemedsdk.utils.loadImageSimple

class CaseDetailFragment : Fragment() {

    /**
     * Assigned in onAttach, and the host must implement ICaseDetail; the lazy fullCase reads it,
     * so fullCase may only be read after attach.
     */
    private lateinit var mCallback: ICaseDetail
    private var binding: DetailScreenBinding? = null
    /**
     * The first read fixes the value for this fragment instance; a later change to
     * mCallback.fullCase is not seen.
     */
    private val fullCase: CaseDetail? by lazy { loadFullCase() }
    /**
     * Needs a context, so it is first used in onViewCreated.
     */
    private val detailAdapter: DetailAdapter by lazy { createDetailAdapter() }

    private fun loadFullCase(): CaseDetail? = mCallback.fullCase
    private fun createDetailAdapter(): DetailAdapter = DetailAdapter(requireContext())

    private fun getBinding(): DetailScreenBinding = binding!!

    private fun populateDetails() {
        // The progress bar acts as the empty view while the adapter has no rows and is hidden
        // explicitly at the end.
        getBinding().listView.emptyView = getBinding().progressBar
        getBinding().listView.adapter = detailAdapter
        val details = fullCase?.details!!.toList()
        // Clearing first means a repeated call replaces the rows instead of appending duplicates.
        detailAdapter.clear()
        detailAdapter.addAll(details)
        detailAdapter.notifyDataSetChanged()
        val listView = getBinding().listView
        // Posted so that it runs after layout has given the list a width, which fitToContent uses
        // to measure rows.
        listView.post { ListViewHeightHelper.fitToContent(listView) }
        getBinding().progressBar.visibility = View.GONE
    }

    private fun setupDocuments() {
        val layoutManager = LinearLayoutManager(activity).apply {
            setOrientation(LinearLayoutManager.VERTICAL)
        }
        val docs = fullCase?.documents!!
        // Only the title is hidden when there are no documents; the RecyclerView still gets an
        // adapter with zero items.
        if (docs.isEmpty()) getBinding().titleLink.visibility = View.GONE
        getBinding().recyclerView.layoutManager = layoutManager
        getBinding().recyclerView.adapter = DocumentAdapter(docs, mCallback)
    }

    private fun bindDoctorInfo() {
        val context = requireContext()
        val turnLabelText = ConfigCache.getString2(context, "TLM_CLINICALHISTORY_TURNDETAILS_LABEL1")
        // A null turnId is turned into the text "null".
        val idText = fullCase?.turnId.toString()
        val idField = "$turnLabelText $idText"

        val formattedDate = DateFormatUtils().formatDateTime(fullCase?.turnDate)
        val dateLabelText = ConfigCache.getString2(context, "TLM_CLINICALHISTORY_TURNDETAILS_LABEL2")
        val dateField = "$dateLabelText $formattedDate"

        getBinding().footerLinkTwo.text = idField
        getBinding().footerLinkOne.text = dateField

        val doctor = fullCase?.doctor!!
        if (doctor.details.isNotEmpty()) {
            // Takes every detail but the first, then strips the list brackets and turns commas
            // into ". "; for example ["Dr A", "Cardio", "MN 12"] gives "Cardio.  MN 12", and a
            // single detail gives "".
            val detailText = doctor.details.slice(1..<doctor
                .details.size).toString()
                .replace("[", "")
                .replace("]", "")
                .replace(",", ". ")

            getBinding().imageView.loadImageSimple(doctor.profilePicture)
            getBinding().titleText.text = doctor.details.first()
            getBinding().subtitleText.text = detailText
        } else {
            // Without details the whole header is hidden and no picture is loaded.
            getBinding().contentLayout.visibility = View.GONE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mCallback = context as ICaseDetail
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DetailScreenBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindDoctorInfo()
        populateDetails()
        setupDocuments()
    }

    class DetailAdapter(context: Context)
        : ArrayAdapter<CaseDetailDetail>(context, LayoutIds.caseDetailItem) {

            /**
             * Reuses convertView when given and otherwise inflates caseDetailItem.
             */
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = convertView ?: LayoutInflater.from(context)
                    .inflate(LayoutIds.caseDetailItem, parent, false)

                val item = getItem(position)
                val titleTextView = view.findViewById<TextView>(ViewIds.detailTitle)
                val dataTextView = view.findViewById<TextView>(ViewIds.detailData)

                titleTextView.text = item?.title
                // The item's data must be non-null; its parts are joined with single spaces.
                dataTextView.text = item?.data!!.joinToString(" ")

                return view
            }
    }

    /**
     * The array is fixed at construction and never updated afterwards.
     */
    class DocumentAdapter(
        private var list: Array<CaseDetailDocument>,
        private val mCallback: ICaseDetail
    ) : RecyclerView.Adapter<DocumentViewHolder>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                return DocumentViewHolder(inflater, parent)
            }

            override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
                holder.bind(list[position], mCallback)
            }

            override fun getItemCount(): Int = list.size
    }

    class DocumentViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(inflater.inflate(LayoutIds.documentItem, parent, false)) {

            /**
             * The views are looked up as nullable, so bind skips any that the layout lacks.
             */
            private val container: ACConstraintLayoutRC? = itemView.findViewById(ViewIds.documentContainer)
            private val titleView: TextView? = itemView.findViewById(ViewIds.documentName)
            private val iconView: ACImageViewRC? = itemView.findViewById(ViewIds.documentIcon)

        fun bind(document: CaseDetailDocument, mCallback: ICaseDetail) {
            // The listener is set on every bind, so a recycled row opens the document it now
            // shows.
            container?.setOnClickListener { openAttachment(mCallback, document, it) }
            iconView?.setImageByName("tlm_attachment_document")
            titleView?.text = document.name
        }

        // Handles opening of attachment via callback
        private fun openAttachment(
            callback: ICaseDetail,
            document: CaseDetailDocument,
            view: View
        ) {
            callback.viewAttachment(document)
        }
    }

    object ListViewHeightHelper {
        /**
         * Sizes the given ListView to fit all its items within itself, as determined by its adapter.
         */
        fun fitToContent(mListView: ListView) {
            // Nothing is resized when the list has no adapter.
            val adapter = mListView.adapter ?: return

            // Measure each row against the ListView's width, once it has one
            val widthSpec = View.MeasureSpec.makeMeasureSpec(
                /* size = */ mListView.width,
                /* mode = */ if (mListView.width > 0) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED
            )

            var totalHeight = 0
            for (i in 0 until adapter.count) {
                // Passing a null convertView makes DetailAdapter inflate a fresh row for each
                // item, which is then measured at its natural height.
                val child = adapter.getView(i, /* convertView = */ null, /* parent = */ mListView)
                child.measure(widthSpec, /* heightSpec = */ View.MeasureSpec.UNSPECIFIED)
                totalHeight += child.measuredHeight
            }

            val params = mListView.layoutParams
            // Adds one divider between each pair of rows; for example, three rows of 100px with
            // 2px dividers give 300 + 2 × 2 = 304.
            params.height = totalHeight + mListView.dividerHeight * (adapter
                .count - 1)
            mListView.layoutParams = params
            // Assigning the params and requesting layout makes the new height take effect.
            mListView.requestLayout()
        }
    }

    companion object Factory {
        fun create(): CaseDetailFragment = CaseDetailFragment()
    }
}
