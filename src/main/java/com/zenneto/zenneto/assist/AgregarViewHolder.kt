/*
 * Turns a list row into an add-member entry: it shows the item's add state and reports true to the
 * listener on each click.
 */
package com.zenneto.zenneto.assist

import androidx.recyclerview.widget.RecyclerView
import com.zenneto.zenneto.databinding.MisCompanierosItemBinding

class AgregarViewHolder(private val binding: MisCompanierosItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(listenerAdd:(Boolean) -> Unit) {
        binding.itemSelectPax.showAddMemberState()
        binding.itemSelectPax.setOnClickListener {
            listenerAdd(true)
        }
    }
}
