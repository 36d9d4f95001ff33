/*
 * Feeds CaseItem rows to a RecyclerView, creating a CaseViewHolder per row. Each bind receives the
 * item, the copy flag and both click callbacks.
 */
package com.zenneto.zenneto.miassistcard.history.miscasos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.ItemMycasesBinding

class CaseListAdapter(
    private var items: MutableList<CaseItem> = mutableListOf(),
    private val titleRes: Int = R.string.AC_MISASISTENCIAS_DETALLE_CASO,
    private val listener: (item: CaseItem) -> Unit,
    private val listenerCopy: (caseId: String) -> Unit
) : RecyclerView.Adapter<CaseViewHolder>() {

    private var copyEnabled: Boolean = false

    /**
     * Appends the new items and reports only the new range, e.g. 4 existing items plus 3 new ones
     * are inserted at positions 4 to 6.
     */
    fun addCases(cases: List<CaseItem>) {
        val start = items.size
        items.addAll(cases)
        notifyItemRangeInserted(start, cases.size)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CaseViewHolder = CaseViewHolder(
        ItemMycasesBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        parent.context,
        titleRes
    )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CaseViewHolder, position: Int) =
        holder.bind(items[position], copyEnabled, listener, listenerCopy)

    /**
     * The flag is only read when rows are bound and does not refresh rows already shown, so it
     * must be set before binding. CaseListFragment sets it before attaching the adapter.
     */
    fun setCopyEnabled(enabled: Boolean) {
        copyEnabled = enabled
    }
}
