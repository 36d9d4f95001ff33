/*
 * Shows a business user's consultation history and opens one consultation's detail. loadCases
 * first asks the business API for a register token, then for the turn history under that token.
 * The result fills the adapter or shows an error. Tapping a row fetches that turn's detail behind
 * a blocking loader, keeps it in fullCase and shows CaseDetailFragment, which reaches the case
 * through ICaseDetail. A back-stack listener hides the list while a fragment is stacked and shows
 * it again once the stack is empty.
 */
package com.zenneto.telemedsdk.business.telemedb2b.consultation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import com.zenneto.telemedsdk.LayoutIds
import com.zenneto.telemedsdk.ResourceIds
import com.zenneto.telemedsdk.ViewIds
import com.zenneto.telemedsdk.api.dto.GetTurnDetailFilter
import com.zenneto.telemedsdk.api.dto.GetTurnsHistoryFilter
import com.zenneto.telemedsdk.api.dto.ParamsGetTurnDetail
import com.zenneto.telemedsdk.api.dto.ParamsGetTurnsHistory
import com.zenneto.telemedsdk.api.telemedbusinessapi.CaseDetail
import com.zenneto.telemedsdk.api.telemedbusinessapi.CaseDetailDocument
import com.zenneto.telemedsdk.api.telemedbusinessapi.CaseHeader
import com.zenneto.telemedsdk.api.telemedbusinessapi.GetRegisterTokenParams
import com.zenneto.telemedsdk.api.telemedbusinessapi.ICaseDetail
import com.zenneto.telemedsdk.api.telemedbusinessapi.TelemedBusinessApi
import com.zenneto.telemedsdk.business.telemedb2b.home.CaseDetailFragment
import com.zenneto.telemedsdk.databinding.ListLayoutBinding
import com.zenneto.telemedsdk.utils.DateFormatUtils
import com.zenneto.telemedsdk.utils.SessionPreferences
import com.zenneto.telemedsdk.utils.TelemedActivity

/**
 * The business user's past consultations: the list of turns and, for the one picked, its detail
 * with doctor, details and attached documents.
 */
class AtvConsultation : TelemedActivity(), ICaseDetail {

    companion object {
        fun createIntent(ctx: Context) = Intent(ctx, AtvConsultation::class.java)
    }

    private lateinit var binding: ListLayoutBinding
    private val adapter by lazy { CaseAdapter(this) }

    /**
     * Holds the last detail fetched by openCase. It stays null until a row is opened and is
     * replaced on each later open.
     */
    override var fullCase: CaseDetail? = null

    // The detail fragment is shown over the list, which is hidden meanwhile.
    override fun getContainerId(): Int = android.R.id.content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListLayoutBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        // The progress bar stands in for an empty list, so the spinner shows until rows arrive.
        binding.listView.emptyView = binding.progressBar
        binding.listView.adapter = adapter
        // getItem may return null, and then the tap does nothing.
        binding.listView.setOnItemClickListener { _, _, position, _ -> adapter.getItem(position)?.let(::openCase) }
        supportFragmentManager.addOnBackStackChangedListener {
            // A depth of 0 means the detail was popped, so the list shows again. With one entry or
            // more, the root is hidden under the fragment placed in android.R.id.content.
            binding.root.visibility = if (supportFragmentManager.backStackEntryCount == 0) View.VISIBLE else View.GONE
        }
        loadCases()
    }

    /**
     * The history is kept under the user's telemedicine token, which the business API hands out
     * for the user's plan.
     */
    private fun loadCases() {
        val user = SessionPreferences().getBusinessUser(this)
        // The user's id fills both the primary and the business user fields. With no stored user,
        // all three values are null.
        val params = GetRegisterTokenParams(user?.businessPlan?.code, primaryUserId = user?.id, businessUserId = user?.id)
        TelemedBusinessApi().getTelemedRegisterToken(params) { token ->
            if (token.isNullOrEmpty()) {
                // An empty or missing token is handled as a failed load: the spinner hides and the
                // error toast shows.
                onCasesLoaded(null)
            } else {
                val filter = GetTurnsHistoryFilter(token, user?.id.toString())
                // onCasesLoaded also receives the history result, so a null list there is handled
                // the same way as a missing token.
                TelemedBusinessApi().getTurnsHistory(ParamsGetTurnsHistory(filter), ::onCasesLoaded)
            }
        }
    }

    private fun onCasesLoaded(cases: List<CaseHeader>?) {
        // Hidden on both outcomes. On failure the adapter is left untouched, so any earlier rows
        // remain.
        binding.progressBar.visibility = View.GONE
        if (cases == null) {
            Toast.makeText(this, ResourceIds.loadingError, Toast.LENGTH_LONG).show()
            return
        }
        // Clearing first makes a repeated load replace the rows rather than append to them.
        adapter.clear()
        adapter.addAll(cases)
    }

    private fun openCase(caseHeader: CaseHeader) {
        // The dialog blocks input, so a second tap cannot start another request while this one
        // runs.
        showLoading()
        TelemedBusinessApi().getTurnsDetail(ParamsGetTurnDetail(GetTurnDetailFilter(caseHeader.TurnId.toString()))) { detail ->
            hideLoading()
            if (detail == null) {
                Toast.makeText(this, ResourceIds.loadingError, Toast.LENGTH_LONG).show()
            } else {
                fullCase = detail
                // Added to the back stack, so back returns to the list and the listener above
                // shows it again.
                showFragment(CaseDetailFragment.create(), true, Transition.ENTRAR_DERECHA)
            }
        }
    }

    /**
     * The document is opened by the app that handles its address.
     */
    override fun viewAttachment(document: CaseDetailDocument?) {
        // A document without a name is ignored. Otherwise the name is taken as the address to
        // open.
        val address = document?.name ?: return
        launchActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address)))
    }

    /**
     * Reuses the recycled row view when one is given. Each row shows the turn's formatted date as
     * title and its symptom as data.
     */
    class CaseAdapter(context: Context) : ArrayAdapter<CaseHeader>(context, LayoutIds.caseDetailItem) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView ?: LayoutInflater.from(context).inflate(LayoutIds.caseDetailItem, parent, false)
            val item = getItem(position)
            view.findViewById<TextView>(ViewIds.detailTitle).text = DateFormatUtils().formatDateTime(item?.TurnDate)
            view.findViewById<TextView>(ViewIds.detailData).text = item?.Symptom
            return view
        }
    }
}
