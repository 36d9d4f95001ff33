/*
 * Read-only RecyclerView adapter for the concepts of a reimbursement detail. The list is fixed at
 * construction because no method changes it. Each row is inflated from
 * ItemReimbursmentDetailSpendingBinding, and binding is handed to ConceptDetailViewHolder one item
 * at a time by position.
 */
package com.zenneto.zenneto.reimbursement.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenneto.zenneto.api.model.LeerReintegroDetailConcept
import com.zenneto.zenneto.databinding.ItemReimbursmentDetailSpendingBinding

class ConceptDetailAdapter(
    private val items: List<LeerReintegroDetailConcept>
) :
    RecyclerView.Adapter<ConceptDetailViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ConceptDetailViewHolder {
        val binding = ItemReimbursmentDetailSpendingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ConceptDetailViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ConceptDetailViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
