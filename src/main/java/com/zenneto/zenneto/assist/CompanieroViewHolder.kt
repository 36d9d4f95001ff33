/*
 * Binds one Dependiente into a list row and sends taps back to the owning CompanierosAdapter. The
 * background depends on two flags: selected picks the selected drawable, and a relationship id of
 * -1 picks the item2 family instead of item1. Only dependents with an active service get a working
 * tap handler; taps on the others are dropped.
 */
package com.zenneto.zenneto.assist

import androidx.recyclerview.widget.RecyclerView
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.model.Dependiente
import com.zenneto.zenneto.databinding.MisCompanierosItemBinding

class CompanieroViewHolder(private val binding: MisCompanierosItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        adapter: CompanierosAdapter,
        companiero: Dependiente,
        listenerItem: (Dependiente) -> Unit
    ) {
        // Example: a selected dependent with relationship id 5 gets bg_pasajeros_item1_selected,
        // and an unselected one with id -1 gets bg_pasajeros_item2.
        if (companiero.selected) {
            if (companiero.customerRelationship.id == -1) {
                binding.itemSelectPax.setBackground(R.drawable.bg_pasajeros_item2_selected)
            } else {
                binding.itemSelectPax.setBackground(R.drawable.bg_pasajeros_item1_selected)
            }
        } else {
            if (companiero.customerRelationship.id == -1) {
                binding.itemSelectPax.setBackground(R.drawable.bg_pasajeros_item2)
            } else {
                binding.itemSelectPax.setBackground(R.drawable.bg_pasajeros_item1)
            }
        }
        binding.itemSelectPax.setEditable(false)
        binding.itemSelectPax.setDataByCustomer(companiero)
        if (companiero.hasActiveService) {
            binding.itemSelectPax.setOnPaxClickListener { onSelected(adapter, listenerItem, companiero, this, it) }
        } else {
            binding.itemSelectPax.setOnPaxClickListener { ignoreSelection(it) }
        }
    }

    private fun ignoreSelection(dependiente: Dependiente) {
        // Do nothing
    }

    /**
     * Tells the adapter first, then the caller's listener, then paints this row as selected at
     * once. The background uses the bound companiero, not the tapped it.
     */
    private fun onSelected(adapter: CompanierosAdapter, listenerItem: (Dependiente) -> Unit, companiero: Dependiente, holder: CompanieroViewHolder, it: Dependiente) {
        adapter.selectDependiente(it)
        listenerItem(it)
        if (companiero.customerRelationship.id == -1) {
            holder.binding.itemSelectPax.setBackground(R.drawable.bg_pasajeros_item2_selected)
        } else {
            holder.binding.itemSelectPax.setBackground(R.drawable.bg_pasajeros_item1_selected)
        }
    }
}
