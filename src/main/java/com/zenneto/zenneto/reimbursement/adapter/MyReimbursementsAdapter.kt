/*
 * RecyclerView adapter for the reimbursement history. Its mutable list can be appended to or
 * cleared, with matching change notifications. Every bind passes the current showActions flag and
 * both click lambdas to MyReimbursementViewHolder, which decides per row whether to show the
 * action button.
 */
package com.zenneto.zenneto.reimbursement.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenneto.zenneto.databinding.ReimbursementItemBinding
import com.zenneto.zenneto.miassistcard.history.misreintegros.ReimbursementData

class MyReimbursementsAdapter(
    private val items: MutableList<ReimbursementData>,
    private val listener: (ReimbursementData) -> Unit,
    private val listenerCopy: (String) -> Unit,
) : RecyclerView.Adapter<MyReimbursementViewHolder>() {

    private var showActions = getShowActions()

    private fun getShowActions(): Boolean {
        return showActions
    }

    fun addItems(cases: List<ReimbursementData>) {
        // The size is taken before addAll so the notification covers only the new rows. With 3
        // items and 2 added, it reports an insert at position 3 with count 2.
        val startPosition = items.size
        items.addAll(cases)
        notifyItemRangeInserted(startPosition, cases.size)
    }

    fun clearItems() {
        items.clear()
        // Clearing removes every position, so a full refresh is sent instead of a range removal.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyReimbursementViewHolder {
        val binding = ReimbursementItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyReimbursementViewHolder(
            binding
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MyReimbursementViewHolder, position: Int) {
        holder.bind(items[position], showActions, listener, listenerCopy)
    }

    /**
     * No notification is sent here, so rows already on screen keep the old value until they are
     * bound again.
     */
    fun setShowActions(value: Boolean) {
        this.showActions = value
    }
}
