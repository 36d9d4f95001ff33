/*
 * Lists every case across the user's members. onViewCreated sets up a CaseListAdapter and requests
 * all cases through MyACApiClient.getAllCases. onCasesLoaded flattens the result into CaseItem
 * rows. Each member with cases contributes one header row whose case is null, followed by that
 * member's cases sorted by CaseOpeningDateComparator. Selecting a row opens AtvMisCasos for that
 * case, and the copy action puts the case id on the clipboard. When the arguments carry a case id,
 * the detail screen opens at once on top of the list while the list still loads.
 */
package com.zenneto.zenneto.miassistcard.history.miscasos

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.api.model.CasosPasajeros
import com.zenneto.zenneto.api.model.MyCase
import com.zenneto.zenneto.databinding.FragmentMiacMiscasosBinding
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.cancelIfActive
import retrofit2.Call

class CaseListFragment : BaseACFragment() {

    companion object {
        const val ARG_CASEID: String = "ARG_CASEID"

        fun newInstance(caseId: String): CaseListFragment {
            val fragment = CaseListFragment()
            val args = Bundle().apply {
                putString(ARG_CASEID, caseId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    // El ID del caso full
    private val caseIdLazy by lazy { loadCaseId() }

    private var binding: FragmentMiacMiscasosBinding? = null
    private var call: Call<*>? = null

    //region - Data Loading
    private fun loadCaseId(): String = if (arguments != null) requireArguments().getString(ARG_CASEID, "") else ""
    //endregion


    //region - Getters
    private fun getBinding() = binding!!

    // El ID del caso full
    fun getCaseId() = caseIdLazy
    //endregion


    //region - Private Methods
    private fun onCaseSelected(caseItem: CaseItem) {
        if (context != null) {
            // Passes this row's member name and role, so the detail screen shows them instead of
            // the case holder's name. autogestion keeps its default of false.
            val myCase = caseItem.case!!
            startActivity(
                AtvMisCasos.createIntent(
                    ctx = requireContext(),
                    caseFull = myCase.caseId,
                    memberName = caseItem.name,
                    memberRole = caseItem.role,
                    assistanceTypeId = myCase.assistanceTypeId,
                    anrDescription = myCase.assistanceANRTypeDescription
                )
            )
            requireBaseActivity().applyTransition(BaseACActivity.SlideDirection.ENTRAR_DERECHA)
        }
    }

    private fun copyCaseId(caseId: String) {
        val clipboard = (requireBaseActivity()).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(getString(R.string.AC_MISASISTENCIAS_NUMERO_CASO), caseId)
        clipboard.setPrimaryClip(clip)
        // As in CaseDetailFragment, the toast is limited to API 32 and below, where the system
        // shows no copy confirmation of its own.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2)
            Toast.makeText(context, R.string.text_copied, Toast.LENGTH_SHORT).show()
    }
    //endregion


    //region - UI Drawing
    //region - Event Listeners
    private fun onCasesLoaded(adapter: CaseListAdapter, result: List<CasosPasajeros>) {
        val caseItems: MutableList<CaseItem> = mutableListOf()
        for (caso in result) {
            // Members whose case list is null or empty add no rows, not even a header.
            if (caso.cases != null && caso.cases.isNotEmpty()) {
                // fullSocialName is used when it is not blank, otherwise fullName; e.g. a blank
                // social name and full name X give X.
                val memberName = if (!caso.fullSocialName.isNullOrBlank()) caso.fullSocialName else caso.fullName
                caseItems.add(CaseItem(
                    memberId = caso.customerId,
                    role = caso.role,
                    name = memberName,
                    case = null
                ))
                // Rows go in as the header first, then the cases; e.g. a member with two cases
                // yields three rows, with the larger openingDate right after the header.
                caso.cases.sortedWith(CaseOpeningDateComparator()).forEach {
                    caseItems.add(
                        CaseItem(
                            memberId = caso.customerId,
                            role = caso.role,
                            name = memberName,
                            case = it
                        )
                    )
                }
            }
        }

        getBinding().miscasosLoading.visibility = View.GONE
        // The empty-state views become VISIBLE only when no row at all was built; otherwise they
        // become GONE and the rows are appended.
        if (caseItems.isEmpty()) {
            getBinding().sinAsistenciasSubtitle.visibility = View.VISIBLE
            getBinding().sinAsistenciaIcon.visibility = View.VISIBLE
            getBinding().sinAsistenciaMessage.visibility = View.VISIBLE
        } else {
            getBinding().sinAsistenciasSubtitle.visibility = View.GONE
            getBinding().sinAsistenciaIcon.visibility = View.GONE
            getBinding().sinAsistenciaMessage.visibility = View.GONE
            adapter.addCases(caseItems)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMiacMiscasosBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        if (call != null) {
            call!!.cancelIfActive()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Obtiene los casos
        getBinding().miscasosRecyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = CaseListAdapter(
            titleRes = R.string.AC_MISASISTENCIAS_DETALLE_CASO,
            listener = {
                this.onCaseSelected(it)
            },
            listenerCopy = {
                copyCaseId(it)
            }
        )
        adapter.setCopyEnabled(true)
        getBinding().miscasosRecyclerView.adapter = adapter

        getBinding().apply {
            // Kept INVISIBLE until the result arrives, so the empty state doesn't show while
            // loading.
            sinAsistenciasSubtitle.visibility = View.INVISIBLE
            sinAsistenciaIcon.visibility = View.INVISIBLE
            sinAsistenciaMessage.visibility = View.INVISIBLE
        }
        // The adapter is captured in the callback, so onCasesLoaded fills the same instance
        // attached above.
        call = context?.let { MyACApiClient.getAllCases(it) { result -> this.onCasesLoaded(adapter, result) } }

        // Runs right after the list request starts, so the detail screen opens without waiting for
        // it. It gets no member name or role, and type 42. A case id missing from the arguments
        // reads as empty, so nothing opens.
        if (getCaseId().isNotBlank()) {
            startActivity(
                AtvMisCasos.createIntent(
                    ctx = requireContext(),
                    caseFull = getCaseId(),
                    memberName = null,
                    memberRole = null,
                    assistanceTypeId = 42,
                    anrDescription = ""
                )
            )
            requireBaseActivity().applyTransition(BaseACActivity.SlideDirection.ENTRAR_DERECHA)
        }
    }
    //endregion


    //region - Overrided Methods
    override fun getActivityTitle(): String = getString(R.string.AC_HISTORIA_ASISTENCIAS)

    override fun getScreenName() = getString(R.string.screenNameMisCasos)
    //endregion

    class CaseOpeningDateComparator : Comparator<MyCase> {
        // The arguments are swapped so larger openingDate values sort first, e.g. values 9 and 5
        // put the 9 case ahead.
        override fun compare(caso1: MyCase, caso2: MyCase): Int =
            compareValues(caso2.openingDate, caso1.openingDate)
    }
}
