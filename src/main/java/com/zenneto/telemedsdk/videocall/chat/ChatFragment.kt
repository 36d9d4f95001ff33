package com.zenneto.telemedsdk.videocall.chat

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenneto.telemedsdk.DrawableIds
import com.zenneto.telemedsdk.ResourceIds
import com.zenneto.telemedsdk.databinding.LogoBinding
import com.zenneto.telemedsdk.databinding.RelativeRecyclerBinding
import com.zenneto.telemedsdk.utils.BaseFragment
import com.zenneto.telemedsdk.utils.loadImage
import com.zenneto.telemedsdk.videocall.VideoCallViewModel
import com.zenneto.telemedsdk.videocall.ChatListener

/**
 * Shows the call's image messages as a vertical list and forwards a tapped image to the host
 * activity's ChatListener. It reads the activity-scoped VideoCallViewModel: the archived messages
 * list is filtered to images once when the view is created, then currentMessage is observed so
 * that each newly pushed image is appended. LiveData replays its latest value to a new observer,
 * so the newest message, which pushMessage keeps out of the list, arrives through the observer
 * rather than through the filter and is not shown twice. Each row loads the message value into an
 * image view.
 */
class ChatFragment : BaseFragment() {

    private lateinit var mListener : ChatListener
    private var _binding: RelativeRecyclerBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so this is the same instance that the host and other fragments push
     * messages into.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[VideoCallViewModel::class.java]
    }

    private fun createAdapter() : MessageAdapter = MessageAdapter()
    /**
     * Created lazily on the fragment, so the adapter outlives a recreated view. onViewCreated
     * replaces its contents with setMessages each time.
     */
    private val adapter by lazy {
        createAdapter()
    }

    private fun forwardToListener(message: TelemedMessage) {
        mListener.onMessage(message)
    }

    /**
     * Non-image messages, such as text or end signals, are ignored here.
     */
    private fun onImageMessage(message: TelemedMessage) {
        if (message.type == MessageType.TYPE_IMAGE) {
            adapter.addMessage(message)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ChatListener; otherwise this cast throws
        // ClassCastException on attach.
        mListener = context as ChatListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = RelativeRecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val images = ArrayList<TelemedMessage>()

        viewModel.messages.forEach {
            if (it.type == MessageType.TYPE_IMAGE)
                images.add(it)
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        binding.toolbar.title = getString(ResourceIds.chatTitle)

        // This replaces rather than appends, so a second onViewCreated does not duplicate earlier
        // images.
        adapter.setMessages(images)


        Log.d(this.tag, " VIEWMODEL SIZE: ${viewModel.messages.size}")

        // Registered after setMessages, so the replayed current message is appended after the
        // archived ones and arrival order is kept.
        viewModel.currentMessage.observe(viewLifecycleOwner) { onImageMessage(it) }
        adapter.setClickListener { forwardToListener(it) }
    }

    override fun showsToolbar() = false

    class MessageAdapter : RecyclerView.Adapter<MessageAdapter.MessageViewHolder>() {

        private val messages = ArrayList<TelemedMessage>()
        private var clickListener: ((TelemedMessage) -> Unit)? = null

        override fun getItemCount(): Int = messages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
            val binding = LogoBinding.inflate(LayoutInflater.from(parent.context), parent,false)
            return MessageViewHolder(binding, parent.context)
        }

        override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
            bindItem(holder, position)
        }

        fun bindItem(holder: MessageViewHolder, position: Int) {
            // Hands over whichever click listener is set at bind time, or null if none is set.
            holder.bind(messages[position], clickListener)
        }

        fun addMessage(telemedMessage: TelemedMessage) {
            messages.add(telemedMessage)

            // Notifies only the new last position, so existing rows are not rebound.
            notifyItemInserted(messages.size - 1)
        }

        fun setMessages(chatFileList: List<TelemedMessage>) {
            messages.clear()
            messages.addAll(chatFileList)

            // Refreshes the whole list, since the replaced contents can differ at any position.
            notifyDataSetChanged()
        }

        fun setClickListener(listener: (TelemedMessage) -> Unit) {
            clickListener = listener
        }

        class MessageViewHolder(
            private val binding: LogoBinding,
            private val context: Context) : RecyclerView.ViewHolder(binding.root) {

            fun bind(telemedMessage: TelemedMessage, function: ((TelemedMessage) -> Unit)?) {
                binding.logoImage.loadImage(
                    telemedMessage.value,
                    DrawableIds.placeholder,
                    DrawableIds.placeholder,
                    width = 200,
                    height = 0
                )

                itemView.setOnClickListener {
                    handleClick(function, telemedMessage, it)
                }
            }

            private fun handleClick(
                function: ((TelemedMessage) -> Unit)?,
                message: TelemedMessage,
                view: View
            ) {
                function?.invoke(message)
            }


        }
    }

    companion object {
        fun create() = ChatFragment()
    }


}
