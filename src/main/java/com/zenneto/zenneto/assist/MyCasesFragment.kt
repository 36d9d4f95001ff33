/*
 * Lists the assistance cases of the passenger held by the host activity, which must implement
 * CaseListView and is captured in onAttach. When the host already has passenger data, the list
 * gets one entry for the passenger followed by one per case, newest first. Otherwise it asks the
 * host to load cases while a progress indicator blocks both buttons. Row taps open a case through
 * the host, and a copy action puts a case code on the clipboard. The home button closes the host,
 * and the create button starts another load through the same loading cycle.
 */
package com.zenneto.zenneto.assist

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
import com.zenneto.zenneto.api.model.MyCase
import com.zenneto.zenneto.assist.oncurse.ContinueCaseAdapter
import com.zenneto.zenneto.databinding.AssistOnCurseFragmentBinding
import com.zenneto.zenneto.miassistcard.history.miscasos.CaseItem
import com.zenneto.zenneto.utiles.BaseACFragment

class MyCasesFragment : BaseACFragment() {
    /**
     * Callback to onscreen host
     */
    private lateinit var mCallback: CaseListView

    /**
     * View binding
     */
    private var binding: AssistOnCurseFragmentBinding? = null
    /**
     * Cast to non-null
     */
    private val requireBinding get() = binding!!


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement CaseListView; onAttach runs
        // before onViewCreated, so mCallback is set when it is read there.
        mCallback = context as CaseListView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AssistOnCurseFragmentBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.toolbartransparente.setTitle(mCallback.selectedCountry)
        // Filled only on the branch where the host already holds passengers, then handed to the
        // adapter in one addCases call.
        val info = mutableListOf<CaseItem>()

        requireBinding.assistOncurseRecyclerview.layoutManager = LinearLayoutManager(context)
        val adapter = ContinueCaseAdapter(
            layoutRes = R.string.AC_ASISTENCIA_ENCURSO_BOTON_CONTINUAR_ASISTENCIA,
            listener = { unCaso ->
                mCallback.showCase(unCaso.case!!)
            },
            listenerCopy = { caseCode: String ->
                val clipboard =
                    requireBaseActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(this.getString(R.string.AC_MISASISTENCIAS_NUMERO_CASO), caseCode)
                clipboard.setPrimaryClip(clip)
                // Only show a toast for Android 12 and lower.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    // On Android 13 and higher the system shows its own copy confirmation, so a
                    // toast there would only duplicate it.
                    Toast.makeText(context, R.string.text_copied, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        )
        requireBinding.assistOncurseRecyclerview.adapter = adapter
        // passengers is used as one passenger record, whose id, role and display name label every
        // item added below.
        if (mCallback.passengers != null) {
            mCallback.passengers?.let { pasajero ->
                val displayName = if (pasajero.fullSocialName.isNullOrBlank())
                    pasajero.fullName
                else
                    pasajero.fullSocialName
                // The first item carries a null case, giving an entry with only the passenger's
                // data ahead of the case entries.
                info.add(
                    CaseItem(
                        pasajero.customerId,
                        pasajero.role,
                        displayName,
                        null
                    )
                )
                // A null cases list adds nothing after that first item; sortedWith builds a new
                // list, so the host's list keeps its own order.
                mCallback.passengers!!.cases?.sortedWith(CaseDateComparator())?.forEach {
                    info.add(
                        CaseItem(
                            pasajero.customerId,
                            pasajero.role,
                            displayName,
                            it
                        )
                    )
                }
            }
            adapter.addCases(info)
        } else {
            // While cases load, progress is shown and both buttons are disabled so the user cannot
            // start a second load or close mid-request. The completion callback restores them.
            // Nothing calls addCases on this path.
            with(requireBinding) {
                assistOncurseLoading.visibility = View.VISIBLE
                assistOncurseBtnCrear.isEnabled = false
                assistOncurseBtnInicio.isEnabled = false
            }
            mCallback.loadCases {
                with(requireBinding){
                    assistOncurseLoading.visibility = View.GONE
                    assistOncurseBtnCrear.isEnabled = true
                    assistOncurseBtnInicio.isEnabled = true
                }
            }
        }
        requireBinding.assistOncurseBtnInicio.setOnClickListener {
            mCallback.close()
        }
        // Repeats the initial loading cycle: progress is shown and both buttons stay disabled
        // until loadCases calls back.
        requireBinding.assistOncurseBtnCrear.setOnClickListener {
            with(requireBinding){
                requireBinding.assistOncurseLoading.visibility = View.VISIBLE
                assistOncurseBtnCrear.isEnabled = false
                assistOncurseBtnInicio.isEnabled = false
            }
            mCallback.loadCases {
                with(requireBinding){
                    assistOncurseLoading.visibility = View.GONE
                    assistOncurseBtnCrear.isEnabled = true
                    assistOncurseBtnInicio.isEnabled = true
                }
            }
        }
    }

    /**
     * Comparador entre dos casos para ordenar  una lista por fecha descendiente
     */
    private class CaseDateComparator : Comparator<MyCase> {
        /**
         * Swapping the arguments gives descending order, so a case with a later openingDate sorts
         * before an earlier one. compareValues ranks null lowest, so under the swap any null
         * openingDate ends up last.
         */
        override fun compare(a: MyCase, b: MyCase): Int {
            // Invierte el orden de comparación, comparando 'b' con 'a'.
            return compareValuesBy(b, a) { it.openingDate }
        }
    }

    override fun getScreenName(): String = this.getString(R.string.screenNameAutogestion)
    /**
     * Companion
     */
    companion object {
        /**
         * Devuelve un MyCasesFragment vacío
         */
        fun create() = MyCasesFragment()

    }
}
