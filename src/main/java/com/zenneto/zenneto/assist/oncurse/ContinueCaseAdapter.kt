/*
 * RecyclerView adapter that appends pages of CaseItem to a growing list. It binds each item
 * through CaseViewHolder with the shared detail and copy callbacks.
 */
package com.zenneto.zenneto.assist.oncurse

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.ItemMycasesOncurseBinding
import com.zenneto.zenneto.miassistcard.history.miscasos.CaseItem

class ContinueCaseAdapter(
    private var items: MutableList<CaseItem> = mutableListOf(),
    private val layoutRes: Int = R.string.AC_MISASISTENCIAS_DETALLE_CASO,
    private val listener: (CaseItem) -> Unit,
    private val listenerCopy: (String) -> Unit,
) : RecyclerView.Adapter<CaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaseViewHolder {
        val binding = ItemMycasesOncurseBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CaseViewHolder(binding, parent.context, layoutRes)
    }

    override fun onBindViewHolder(holder: CaseViewHolder, position: Int) {
        holder.bind(items[position], listener, listenerCopy)
    }

    override fun getItemCount(): Int = items.size

    fun addCases(cases: List<CaseItem>) {
        val startPosition = items.size
        items.addAll(cases)
        // Only the new range is notified. With 5 items and 3 added, positions 5 to 7 are inserted;
        // an empty list notifies a range of zero.
        notifyItemRangeInserted(startPosition, cases.size)
    }
}
