/*
 * Shows a list of Dependiente entries in a RecyclerView, with one extra row at position 0 that
 * holds the add-companion action. Each companion row maps to the item at position minus 1, and the
 * extra row exists only while the list is non-empty. Callers change the list through
 * addCompanions, removeCompanion and clearCompanions, and each of these notifies the adapter after
 * changing it.
 */
package com.zenneto.zenneto.miassistcard.clienteunico

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenneto.zenneto.api.model.Dependiente
import com.zenneto.zenneto.databinding.MisCompanierosItemBinding

/**
 * Adaptador para una lista de companeros de viaje
 *
 * @property items Lista de items a mostrar
 * @property listenerAgregar Add passanger button click handler
 */
class CompanionsAdapter(

    private val items: MutableList<Dependiente> = mutableListOf(),
    private val allowSelection: Boolean = true,
    private val listenerSeleccionarPasajero: (Dependiente) -> Unit,
    private val listenerBorrarPasajero: (Dependiente) -> Unit,
    private val listenerAgregar: (Boolean) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class ViewType { MISCOMPANIEROS, AGREGARCOMPANIERO }

    fun addCompanions(companieros: List<Dependiente>) {
        val originalSize = this@CompanionsAdapter.items.size
        // Existing rows include the extra row, so 3 items give 4 rows, while an empty list has no
        // rows at all.
        val originalCount = if (originalSize > 0) originalSize + 1 else 0
        this.items.addAll(companieros)
        // With 3 items, adding 2 gives itemCount 6 and inserts 2 rows at position 4. With an empty
        // list, adding 2 inserts 3 rows at position 0, because the extra row appears too.
        notifyItemRangeInserted(originalCount, itemCount - originalCount)
    }

    fun removeCompanion(unCompaniero: Dependiente) {

        // Matches by id and removes only the first match; an id that is not in the list changes
        // nothing.
        val index = items.indexOfFirst { it.id == unCompaniero.id }

        if (index != -1) {
            items.removeAt(index)
            notifyDataSetChanged()
        }
    }

    fun clearCompanions() {
        this.items.clear()

        this.notifyDataSetChanged()
    }

    // Retorna el conteo de items.
    override fun getItemCount() = if (items.isNotEmpty()) items.size + 1 else 0

    /**
     * Position 0 is always the add row, and the enum ordinal serves as the view type number.
     */
    override fun getItemViewType(position: Int) = if (position == 0) {
        ViewType.AGREGARCOMPANIERO.ordinal
    } else {
        ViewType.MISCOMPANIEROS.ordinal
    }

    // Obtiene la vista del item basado en el layout y lo inicializa.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        if (viewType == ViewType.MISCOMPANIEROS.ordinal) {
            MisCompanierosItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { CompanionViewHolder2(it) }

        } else {
            MisCompanierosItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { CompanionViewHolder(it) }

        }

    // Obtiene el contenido de un item en base a su posicion.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CompanionViewHolder2) {
            holder.bindItem(
                position,
                items[position - 1],
                allowSelection,
                listenerSeleccionarPasajero,
                listenerBorrarPasajero,
            )
        } else {
            (holder as CompanionViewHolder).bind(listenerAgregar)
        }
    }
}
