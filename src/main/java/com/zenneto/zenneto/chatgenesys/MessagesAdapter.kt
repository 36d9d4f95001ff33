/*
 * Keeps the chat messages in one mutable list and binds each one to a MessageViewHolder, together
 * with the client name given at construction. Messages are only ever appended or cleared.
 */
package com.zenneto.zenneto.chatgenesys

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenneto.zenneto.databinding.ChatItemBinding
import com.genesys.cloud.messenger.transport.core.Message

/**
 * The default list is a new ArrayList; a list passed in by the caller is kept and changed in
 * place.
 */
class MessagesAdapter(items: MutableList<Message> = ArrayList(), private val clientName: String) :
    RecyclerView.Adapter<MessageViewHolder>() {

    private var items: MutableList<Message>

    init {
        this.items = items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val binding = ChatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MessageViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.bind(items[position], clientName)
    }

    fun addMessages(messages: MutableList<Message>) {
        // A single message is announced as one row inserted at the old end. For example, with 5
        // items, adding one notifies an insertion at position 5. Empty or larger batches refresh
        // the whole list.
        if (messages.count() == 1) {
            val lastPosition = items.count()
            items.addAll(messages)
            notifyItemRangeInserted(lastPosition, messages.count())
        } else {
            items.addAll(messages)
            notifyDataSetChanged()
        }
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }
}
