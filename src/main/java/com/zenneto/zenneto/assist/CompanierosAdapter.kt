/*
 * Backs a RecyclerView of Dependiente rows where each entry's customerRelationship id picks the
 * row kind: -3 gives an inactive-service title, -2 an "add" row, and any other value a companion
 * row. The mutators keep range notifications in step with the backing list. Selection is stored as
 * a flag on each entry.
 */
package com.zenneto.zenneto.assist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenneto.zenneto.api.model.Dependiente
import com.zenneto.zenneto.databinding.ItemMisCompanierosSinservicioBinding
import com.zenneto.zenneto.databinding.MisCompanierosItemBinding

class CompanierosAdapter(private var context: Context,
                         private var items: MutableList<Dependiente> = mutableListOf(),
                         private val listenerSeleccionarPasajero: (companero: Dependiente) -> Unit,
                         private val listenerAgregar: (Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The start index is read before addAll so the insert notice points at the new tail; with 4
     * existing rows and 2 added, positions 4 and 5 are reported.
     */
    fun addCompanieros(companieros: List<Dependiente>) {
        val pos = items.size
        items.addAll(companieros)
        notifyItemRangeInserted(pos, companieros.count())
    }

    fun clearCompanieros() {
        val size = items.size
        items.clear()
        notifyItemRangeRemoved(0, size)
    }

    /**
     * Every entry is reset, then flagged if its id matches, so entries sharing that id all end up
     * selected; the full range is redrawn because the previous selection isn't tracked.
     */
    fun selectDependiente(selected: Dependiente) {
        items.forEach{
            it.selected = false
            if (it.id == selected.id)it.selected = true
        }
        notifyItemRangeChanged(0, items.size)
    }

   /**
    * Ordinals serve as the integer view types, so getItemViewType and onCreateViewHolder must both
    * map through this enum.
    */
   enum class ItemType{
        MISCOMPANIEROS,
        AGREGARCOMPANIERO,
        SINSERVICIOTITLE
    }

    override fun getItemCount() = items.size

    // Placeholder rows are marked by negative relationship ids
    override fun getItemViewType(position: Int): Int {
        return when(items[position].customerRelationship.id){
            -3 -> ItemType.SINSERVICIOTITLE.ordinal
            -2 -> ItemType.AGREGARCOMPANIERO.ordinal
            else -> ItemType.MISCOMPANIEROS.ordinal
        }
    }

    /**
     * The else cast relies on onCreateViewHolder building an InactiveServiceViewHolder for every
     * view type other than the first two.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CompanieroViewHolder) {
            holder.bind(this, items[position], listenerSeleccionarPasajero)
        } else if (holder is AgregarViewHolder) {
            holder.bind(listenerAgregar)
        } else {
            (holder as InactiveServiceViewHolder).bindClick(context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemType.MISCOMPANIEROS.ordinal) {
            val binding = MisCompanierosItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CompanieroViewHolder(binding)
        } else if (viewType == ItemType.AGREGARCOMPANIERO.ordinal) {
            val binding = MisCompanierosItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AgregarViewHolder(binding)
        } else {
            val binding = ItemMisCompanierosSinservicioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            InactiveServiceViewHolder(binding)
        }
    }
}
