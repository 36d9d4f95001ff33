/*
 * Has the same selection logic as LanguagesAdapter but binds rows with LanguageIconViewHolder. A
 * tap clears isDefault on every WaitingLine, marks the tapped one and redraws all rows through
 * notifyDataSetChanged.
 */
package com.zenneto.telemedsdk.business.lineselector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenneto.telemedsdk.api.telemedbusinessapi.WaitingLine

internal class LineSelectorAdapter(
    private var lines: List<WaitingLine>
) : RecyclerView.Adapter<LanguageIconViewHolder>() {

    /**
     * Returns the first line that is both default and active, or null when the tapped line is
     * inactive.
     */
    fun findDefaultLine(): WaitingLine? {
        return lines.firstOrNull { it.isDefault && it.isActive }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageIconViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return LanguageIconViewHolder(inflater, parent)
    }

    override fun getItemCount(): Int {
        return lines.size
    }

    override fun onBindViewHolder(holder: LanguageIconViewHolder, position: Int) {
        // The position is captured when the row is bound, and the full rebind after each selection
        // refreshes it.
        holder.bind(lines[position], selectedListener = { onLineSelected(position) })
    }

    private fun onLineSelected(position: Int) {
        lines = lines.map {
            it.isDefault = false
            it
        }
        lines[position].isDefault = true
        notifyDataSetChanged()
    }

}
