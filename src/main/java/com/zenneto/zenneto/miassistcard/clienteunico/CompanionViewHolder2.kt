package com.zenneto.zenneto.miassistcard.clienteunico

import androidx.recyclerview.widget.RecyclerView
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.model.Dependiente
import com.zenneto.zenneto.databinding.MisCompanierosItemBinding

/**
 * Clase encargada de setear la informacion para cada item (pasajero) del listado
 *
 * @property binding El valor del binding, que permite acceder a todos los elementos de la capa visual
 *
 * @see binding
 */
open class CompanionViewHolder2(private val binding: MisCompanierosItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Maneja el seteo de los valores y estilos del item. Se utilizan las propiedades y metodos ubicados en los layout.
     *
     * @see binding
     *
     * @param position La posicion del item segun el listado
     * @param pax El compañero (dependiente) que se muestra en el item
     * @param isLeader boolean que define si el item es editable
     * @param listenerItem Se invoca al seleccionar el item
     * @param listenerDelete Se invoca al eliminar el item
     */
    fun bindItem(
        position: Int, pax: Dependiente, isLeader: Boolean, listenerItem: (Dependiente) -> Unit,
        listenerDelete: (Dependiente) -> (Unit)
    ) {
        // Only position 1 gets bg_pasajeros_item2. Position 0 and every position from 2 on share
        // bg_pasajeros_item1.
        when (position) {
            0 -> {
                binding.itemSelectPax.setBackground(R.drawable.bg_pasajeros_item1)
            }

            1 -> {
                binding.itemSelectPax.setBackground(R.drawable.bg_pasajeros_item2)
            }

            else -> {
                binding.itemSelectPax.setBackground(R.drawable.bg_pasajeros_item1)
            }
        }

        // Editability follows isLeader, but the delete listener below is attached either way.
        binding.itemSelectPax.setEditable(isLeader)
        binding.itemSelectPax.setDataByCustomer(pax)
        // Both listeners are set again on every bind because a recycled holder may have shown
        // another passenger.
        binding.itemSelectPax.setOnPaxClickListener(listenerItem)
        binding.itemSelectPax.setOnDeleteListener(listenerDelete)

    }
}
