/*
 * Adapts a list of TelemedMessage into chat rows, using an image row for TYPE_IMAGE and a text row
 * for any other type. The adapter keeps its own list: setMessages replaces it and redraws
 * everything, while addMessage appends one entry and reports only the new position.
 * getItemViewType returns the type's enum ordinal, which onCreateViewHolder maps back to a holder
 * class. onBindViewHolder hands each holder its message and the current click listener, and both
 * holders align and colour the bubble by isMine.
 */
package com.zenneto.telemedsdk.videocall.chat

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenneto.telemedsdk.DrawableIds
import com.zenneto.telemedsdk.DrawableIds2
import com.zenneto.telemedsdk.LayoutIds
import com.zenneto.telemedsdk.ViewIds
import com.zenneto.telemedsdk.utils.loadImage

class MessageAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds its own entries, so changes made later to the list given to setMessages do not show up
     * here.
     */
    private val messages = mutableListOf<TelemedMessage>()
    /**
     * Read at bind time, so rows bound before it is set keep a null handler until they are bound
     * again.
     */
    var onMessageClickListener: ((TelemedMessage) -> Unit)? = null

    /**
     * Replaces the whole list, so the rows shown before are all reported as changed.
     */
    fun setMessages(telemedMessages: List<TelemedMessage>) {
        messages.clear()
        messages.addAll(telemedMessages)
        notifyDataSetChanged()
    }

    fun addMessage(telemedMessage: TelemedMessage) {
        messages.add(telemedMessage)
        // Example: with four messages the new one lands at index 4 and only that row is inserted.
        notifyItemInserted(messages.size - 1)
    }

    /**
     * The ordinal serves as the view type and is matched against TYPE_IMAGE.ordinal in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        messages[position].type.ordinal

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseMessageViewHolder {
        // Every view type other than the image ordinal falls back to a text row.
        return if (viewType == MessageType.TYPE_IMAGE.ordinal) {
            ImageMessageViewHolder(parent)
        } else {
            TextMessageViewHolder(parent)
        }
    }

    override fun getItemCount(): Int = messages.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder returns only BaseMessageViewHolder subclasses.
        val baseHolder = holder as BaseMessageViewHolder
        bindMessage(baseHolder, position)
    }

    fun bindMessage(holder: BaseMessageViewHolder, position: Int) {
        holder.bind(messages[position], onMessageClickListener)
    }

    // ------------------- ViewHolders -------------------
    abstract class BaseMessageViewHolder(
        parent: ViewGroup,
        private val layoutResId: Int
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(layoutResId, parent, false)
    ) {
        /**
         * Kept so applyBubbleStyle has a Context for resolving the tint.
         */
        private val parentView = parent

        abstract fun bind(
            oneTelemedMessage: TelemedMessage,
            onClick: ((TelemedMessage) -> Unit)?
        )

        /**
         * Sets the bubble drawable and then tints it, so one shape can take different colours per
         * sender.
         */
        fun applyBubbleStyle(
            llBubble: LinearLayout,
            bubbleRes: Int,
            tintRes: Int
        ) {
            llBubble.setBackgroundResource(bubbleRes)
            // tintRes is resolved as a color state list resource, so it must name one.
            llBubble.backgroundTintList = ContextCompat
                .getColorStateList(
                    parentView.context,
                    tintRes
                )
        }
    }

    class TextMessageViewHolder(parent: ViewGroup) :
        BaseMessageViewHolder(parent, LayoutIds.itemTextMessage) {

        private val messageText: TextView = itemView.findViewById(ViewIds.chatContent)
        private val timeText: TextView = itemView.findViewById(ViewIds.chatTime)
        private val bubble: LinearLayout = itemView.findViewById(ViewIds.chatBubble)

        override fun bind(
            oneTelemedMessage: TelemedMessage,
            onClick: ((TelemedMessage) -> Unit)?
        ) {
            messageText.text = oneTelemedMessage.value
            timeText.text = oneTelemedMessage.timestamp

            applyBubbleStyle(
                bubble,
                if (oneTelemedMessage.isMine) DrawableIds2.bubbleMine else DrawableIds2.bubbleOther,
                if (oneTelemedMessage.isMine) DrawableIds.bubbleTintMine else DrawableIds.bubbleTintOther
            )

            // The params are changed in place; the cast holds only while bubble sits inside a
            // LinearLayout.
            val params = bubble.layoutParams as LinearLayout.LayoutParams
            // END puts own messages on the trailing side and START puts others' on the leading
            // side.
            params.gravity = if (oneTelemedMessage.isMine) Gravity.END else Gravity.START
        }
    }

    class ImageMessageViewHolder(parent: ViewGroup) :
        BaseMessageViewHolder(parent, LayoutIds.itemImageMessage) {

        private val imageView: ImageView = itemView.findViewById(ViewIds.chatContent)
        private val timeText: TextView = itemView.findViewById(ViewIds.chatTime)
        private val bubble: LinearLayout = itemView.findViewById(ViewIds.chatBubble)

        override fun bind(
            oneTelemedMessage: TelemedMessage,
            onClick: ((TelemedMessage) -> Unit)?
        ) {
            imageView.loadImage(
                oneTelemedMessage.value,
                DrawableIds.imagePlaceholder,
                DrawableIds.imagePlaceholder,
                width = 300,
                height = 0
            )

            timeText.text = oneTelemedMessage.timestamp

            applyBubbleStyle(
                bubble,
                if (oneTelemedMessage.isMine) DrawableIds2.bubbleMine else DrawableIds2.bubbleOther,
                if (oneTelemedMessage.isMine) DrawableIds.bubbleTintMine else DrawableIds.bubbleTintOther
            )

            val params = bubble.layoutParams as LinearLayout.LayoutParams
            params.gravity = if (oneTelemedMessage.isMine) Gravity.END else Gravity.START

            // Set on every bind so a recycled row reports its current message; a null handler
            // makes the tap do nothing.
            imageView.setOnClickListener { onClick?.invoke(oneTelemedMessage) }
        }
    }
}
