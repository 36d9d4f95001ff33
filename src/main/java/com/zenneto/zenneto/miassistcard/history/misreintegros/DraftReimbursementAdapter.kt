/*
 * Adapter that feeds a fixed list of reimbursement drafts to DraftViewHolder rows, passing the
 * edit and delete callbacks it was built with on to every row it binds.
 */
package com.zenneto.zenneto.miassistcard.history.misreintegros

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenneto.zenneto.api.model.ListDraftReimbursement
import com.zenneto.zenneto.databinding.ItemDraftBinding

class DraftReimbursementAdapter(
    private var items: List<ListDraftReimbursement>,
    private val listenerEdit: (ListDraftReimbursement) -> Unit,
    private val listenerDelete: (ListDraftReimbursement) -> Unit
) : RecyclerView.Adapter<DraftViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DraftViewHolder {
        val binding = ItemDraftBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The parent's context goes to the holder, which uses it to show its help dialog.
        return DraftViewHolder(binding, parent.context)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: DraftViewHolder,
        position: Int
    ) {
        // The same two callbacks are handed to every position; only the draft item differs.
        holder.bind(items[position], listenerEdit, listenerDelete)
    }
}
