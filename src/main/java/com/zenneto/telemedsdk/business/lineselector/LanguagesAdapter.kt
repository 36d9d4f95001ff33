/*
 * Shows waiting lines in a RecyclerView and keeps the user's choice in the isDefault flag of the
 * WaitingLine objects themselves. A tap clears the flag on every line, sets it on the tapped line
 * and rebinds all rows. findDefaultLine reports the choice only when that line is also active.
 */
package com.zenneto.telemedsdk.business.lineselector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenneto.telemedsdk.api.telemedbusinessapi.WaitingLine

internal class LanguagesAdapter(
    private var lines: List<WaitingLine>
) : RecyclerView.Adapter<LanguageViewHolder>() {

    /**
     * For example, tapping an inactive line leaves no line that is both default and active, so
     * this returns null.
     */
    fun findDefaultLine(): WaitingLine? {
        return lines.firstOrNull { it.isDefault && it.isActive }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return LanguageViewHolder(inflater, parent)
    }

    override fun getItemCount(): Int {
        return lines.size
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bind(lines[position], selectedListener = { onLineSelected(position) })
    }

    private fun onLineSelected(position: Int) {
        // map hands back the same objects after changing them, so the flags are changed on the
        // shared WaitingLine instances, not on copies.
        lines = lines.map {
            it.isDefault = false
            it
        }
        lines[position].isDefault = true
        notifyDataSetChanged()
    }

}
