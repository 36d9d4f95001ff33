package com.zenneto.zenneto.miassistcard.clienteunico

import androidx.recyclerview.widget.RecyclerView
import com.zenneto.zenneto.databinding.MisCompanierosItemBinding

class CompanionViewHolder(private val binding: MisCompanierosItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Bindea el slot de “Agregar Acompañante”.
     *
     * @param listenerAdd callback que se invoca al tocar el botón
     */
    fun bind(listenerAdd: (Boolean) -> Unit) {
        // Puts the selector into add mode before wiring the click; each tap calls
        // listenerAdd(true).
        binding.itemSelectPax.showAddMemberState()
        binding.itemSelectPax.setOnClickListener {
            listenerAdd(true)
        }
    }
}
