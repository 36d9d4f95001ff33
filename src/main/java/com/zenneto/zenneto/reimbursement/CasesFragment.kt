/*
 * Lists the signed-in passenger's cases so one can be picked, and reloads the profile on demand.
 * The host activity must implement CaseDetailView; each load or update goes through it, and its
 * callback hides the spinner and re-enables the button. onViewCreated asks the host for the
 * profile and passes the result to onPassengersLoaded, which builds the rows for CaseListAdapter.
 * The spinner's visibility acts as a busy flag that blocks a second case request while one is
 * pending.
 */
package com.zenneto.zenneto.reimbursement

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
import com.zenneto.zenneto.api.model.CasosPasajeros
import com.zenneto.zenneto.databinding.FragmentSelectCaseIdBinding
import com.zenneto.zenneto.miassistcard.clienteunico.CaseDetailView
import com.zenneto.zenneto.miassistcard.history.miscasos.CaseItem
import com.zenneto.zenneto.miassistcard.history.miscasos.CaseListAdapter
import com.zenneto.zenneto.utiles.BaseACFragment

/**
 * Created through create() and attached only to hosts that implement CaseDetailView.
 */
class CasesFragment : BaseACFragment() {
    companion object {
        fun create(): CasesFragment = CasesFragment()
    }

    private fun onCaseClick(unCaso: CaseItem) {
        if (context == null) {
            return
        } else if (binding.miacMiscasosLoading.visibility == View.GONE) {
            binding.miacMiscasosLoading.visibility = View.VISIBLE
            binding.btnAsistenciaAnr.isEnabled = false
            val caso = unCaso.case!!
            // The host's callback hides the spinner and re-enables the button whatever the success
            // value.
            mCallback.updateCase(caso) { hideCaseLoading(it) }
        }
    }

    private fun hideCaseLoading(success: Boolean) {
        binding.btnAsistenciaAnr.isEnabled = true
        binding.miacMiscasosLoading.visibility = View.GONE
    }

    private fun copyCaseId(caseId:String) {
        val clipboard: ClipboardManager = requireBaseActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText(getString(R.string.AC_MISASISTENCIAS_NUMERO_CASO), caseId)
        clipboard.setPrimaryClip(clip)
        // From API 33 (Android 13) the system shows its own confirmation when content is copied,
        // so the toast is kept for older versions only.
        if (Build.VERSION.SDK_INT <= 32)    // 12L
            android.widget.Toast.makeText(context, R.string.text_copied, Toast.LENGTH_SHORT).show()
    }

    /**
     * Appends a header row with a null case, then one row per case, all carrying the passenger's
     * id, role and display name; the list is the one created in onViewCreated.
     */
    private fun onPassengersLoaded(casos: ArrayList<CaseItem>, pax: CasosPasajeros) {
        val myCases = pax.cases
        if (!myCases.isNullOrEmpty()) {
            // A blank social name falls back to the full name.
            val nombre = if (pax.fullSocialName.isNullOrBlank()) {
                pax.fullName
            } else {
                pax.fullSocialName
            }
            casos.add(CaseItem(pax.customerId, pax.role, nombre, null))
            // newest opening date first
            val casosOrdenados = myCases.sortedWith { b, a -> compareValues(a.openingDate, b.openingDate) }
            casosOrdenados.forEach {
                casos.add(CaseItem(pax.customerId, pax.role, nombre, it))
            }
        }
        binding.miacMiscasosLoading.visibility = View.GONE
        binding.btnAsistenciaAnr.isEnabled = true
        // With no cases the adapter is left untouched and only the loading state is cleared.
        if (!casos.isNullOrEmpty()) {
            val adapter: CaseListAdapter = binding.miacMiscasosRecyclerview.adapter as CaseListAdapter
            adapter.setCopyEnabled(false)
            val casosAdapter: CaseListAdapter = binding.miacMiscasosRecyclerview.adapter as CaseListAdapter
            casosAdapter.addCases(casos)
        }
    }

    /**
     * Shows the spinner and disables the button before loading the profile; updateLoadingState
     * decides whether they stay that way.
     */
    private fun onRefreshClick(view: View) {
        binding.miacMiscasosLoading.visibility = View.VISIBLE
        binding.btnAsistenciaAnr.isEnabled = false

        mCallback.loadProfile { updateLoadingState(it) }
    }

    /**
     * Success keeps the loading indicators up until the host reports false once the returned
     * case's types have loaded; failure restores the button here.
     */
    private fun updateLoadingState(success: Boolean) {
        if (success) {
            binding.miacMiscasosLoading.visibility = View.VISIBLE
            binding.miacMiscasosLoadingLayout.visibility = View.VISIBLE
            binding.btnAsistenciaAnr.isEnabled = false
        } else {
            binding.btnAsistenciaAnr.isEnabled = true
            binding.miacMiscasosLoading.visibility = View.GONE
            binding.miacMiscasosLoadingLayout.visibility = View.GONE
        }
    }

    private lateinit var mCallback: CaseDetailView
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement CaseDetailView.
        mCallback = context as CaseDetailView
    }

    private var _binding: FragmentSelectCaseIdBinding? = null
    /**
     * Throws if used before onCreateView has set the backing field.
     */
    private val binding get()  = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSelectCaseIdBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    /**
     * Each resume hides the spinner and shows the list, button and texts again.
     */
    override fun onResume() {
        super.onResume()
        binding.miacMiscasosLoading.visibility = View.GONE
        binding.miacMiscasosRecyclerview.visibility = View.VISIBLE
        binding.btnAsistenciaAnr.visibility = View.VISIBLE
        binding.tvSelectCaseSubtitle.visibility = View.VISIBLE
        binding.tvSelectCaseText1.visibility = View.VISIBLE
        binding.tvSelectCaseText2.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val casos: ArrayList<CaseItem> = arrayListOf()
        binding.miacMiscasosRecyclerview.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        binding.miacMiscasosRecyclerview.adapter = CaseListAdapter(listener = { onCaseClick(it) }, listenerCopy = { copyCaseId(it) })

        // The result arrives through the host's callback and fills the adapter set up just above.
        mCallback.refreshProfile { onPassengersLoaded(casos, it) }
        binding.miacMiscasosLoadingLayout.visibility = View.GONE

        binding.btnAsistenciaAnr.setOnClickListener { onRefreshClick(it) }
    }

    override fun getScreenName(): String = getString(R.string.screenNameCaseId)
}
