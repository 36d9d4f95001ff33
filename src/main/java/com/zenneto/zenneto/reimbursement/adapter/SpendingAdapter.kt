/*
 * RecyclerView adapter that lists the Spending entries of a reimbursement being created. It gives
 * each SpendingViewHolder the same listener, which receives the tapped spending with an action
 * code.
 */
package com.zenneto.zenneto.reimbursement.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenneto.zenneto.databinding.ItemReimbursementSpendingBinding
import com.zenneto.zenneto.reimbursement.model.createreimbursement.Spending

class SpendingAdapter(
    private val items: MutableList<Spending>,
    private val listener: (Spending, Int) -> Unit
) :
    RecyclerView.Adapter<SpendingViewHolder>() {

    companion object Factory

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SpendingViewHolder {
        val binding = ItemReimbursementSpendingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The listener goes to the holder at creation rather than at bind, so every row shares
        // this one callback.
        return SpendingViewHolder(binding, listener)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SpendingViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
