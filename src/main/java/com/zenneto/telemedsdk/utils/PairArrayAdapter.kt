/*
 * Dropdown adapter over key/value pairs that shows each value and filters on both parts. items
 * holds the full list from updateItems, and the ArrayAdapter's own list holds what is shown now,
 * so filtering always searches the full list.
 */
package com.zenneto.telemedsdk.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.zenneto.telemedsdk.LayoutIds

class PairArrayAdapter(
    context: Context,
    layoutId :Int = LayoutIds.dropdownItem
) : ArrayAdapter<Pair<String, String>>(context, layoutId) {

    private val items = mutableListOf<Pair<String, String>>()
    fun getItems() = items
    fun updateItems(newItems: Map<String, String>?) {
        if (items.isNotEmpty()) {
            clear()
            items.clear()
        }
        newItems?.let {
            // Map iteration order sets the display order, and both lists get the same pairs.
            addAll(it.toList())
            items.addAll(it.toList())
        }
        notifyDataSetChanged()
    }

    private val pairFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            constraint?.let { query ->
                val filtered = getItems().filter {
                    // Case-insensitive substring match on key or value; a null constraint leaves
                    // the count at zero.
                    it.first.contains(query,true) || it.second.contains(query,true)
                }
                results.values = filtered
                results.count = filtered.size
            }
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            results?.let {
                // Zero results leave the previously shown list in place, so a query with no match
                // keeps the last matches visible.
                if (it.count > 0) {
                    clear()
                    addAll(it.values as List<Pair<String, String>>)
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getFilter(): Filter = pairFilter

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(
            LayoutIds.dropdownItem,
            parent,
            false
        )
        val textView = view.findViewById<TextView>(android.R.id.text1)
        // Shows only the value; the view always comes from LayoutIds.dropdownItem, not from the
        // constructor's layoutId.
        textView.text = getItem(position)?.second ?: ""
        return textView
    }
}
