/*
 * Shows the concept description of one spending entry and turns taps into listener calls. A tap on
 * the detail area sends code 1, which edits the entry. A tap on the close button sends code 2,
 * which deletes it.
 */
package com.zenneto.zenneto.reimbursement.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenneto.zenneto.databinding.ItemReimbursementSpendingBinding
import com.zenneto.zenneto.reimbursement.model.createreimbursement.Spending

class SpendingViewHolder(
    private val itemBinding: ItemReimbursementSpendingBinding,
    private val listener: (Spending, Int) -> Unit
) : RecyclerView.ViewHolder(itemBinding.root) {

    private fun onEditClick(spending: Spending, view: View) {
        listener(spending, 1)
    }

    private fun onDeleteClick(spending: Spending, view: View) {
        listener(spending, 2)
    }

    fun bind(spending: Spending) {

        // Click listeners are replaced on every bind, so a recycled holder always reports the
        // spending it currently shows.
        itemBinding.itemSpendingType.text = spending.spendingConcept.description

        itemBinding.itemSpendingDetail.setOnClickListener { onEditClick(spending, it) }

        itemBinding.itemSpendingBtnClose.setOnClickListener { onDeleteClick(spending, it) }

    }
}
