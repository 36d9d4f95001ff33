/*
 * Shows a list of strings as text rows that are backed directly by the ArrayList passed in, so
 * typing into a row or removing a row changes the caller's list. Each holder gets its text watcher
 * and click listener once, in onCreateViewHolder. Both listeners look up their row through
 * bindingAdapterPosition when the event fires, so a recycled holder writes to whichever row it is
 * bound to at that time.
 */
package com.zenneto.zenneto.utiles

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenneto.zenneto.databinding.ItemInputTagBinding

/**
 * The extra tags of an ACInputTags: one text row per tag. Typing changes the tag in place; when
 * editable, the row's icon removes it and onRemove is called.
 */
class TagsAdapter(
    private val items: ArrayList<String>,
    private val editable: Boolean,
    private val onRemove: () -> Unit
) : RecyclerView.Adapter<TagsAdapter.TagViewHolder>() {

    class TagViewHolder(val binding: ItemInputTagBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Returns the backing list itself, not a copy, so it already holds every typed edit and
     * removal.
     */
    fun getItems(): List<String> = items

    fun addItems(newItems: List<String>) {
        // start is the old size. For example, with 2 tags plus 3 new ones, rows 2 to 4 are
        // announced as inserted.
        val start = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val holder = TagViewHolder(ItemInputTagBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.binding.tagText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val position = holder.bindingAdapterPosition
                // NO_POSITION means the holder is not bound to a row at this moment, and the typed
                // text is then not stored.
                if (position != RecyclerView.NO_POSITION) items[position] = s?.toString() ?: ""
            }
        })
        holder.binding.tagIcon.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                // The item is removed before notifyItemRemoved so that the count matches what the
                // RecyclerView expects. onRemove runs last, after the list has shrunk.
                items.removeAt(position)
                notifyItemRemoved(position)
                onRemove()
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        // setText also fires the watcher added in onCreateViewHolder.
        holder.binding.tagText.setText(items[position])
        holder.binding.tagText.setEditable(editable)
        holder.binding.tagIcon.visibility = if (editable) View.VISIBLE else View.GONE
    }
}
