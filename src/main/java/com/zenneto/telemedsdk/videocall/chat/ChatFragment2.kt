/*
 * Shows the chat as a RecyclerView of messages and sends typed text through the host, which
 * onAttach casts to ChatListener. onAttach must run before onViewCreated because mListener is
 * lateinit and every listener, the adapter's click handler and the message source go through it.
 * onViewCreated fills the adapter once from the view model's messages, then appends each value
 * posted to currentMessage while the view lives. The send button and the keyboard's send action
 * both reach sendText, which forwards non-empty text and then resets the field.
 */
package com.zenneto.telemedsdk.videocall.chat

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenneto.telemedsdk.ResourceIds
import com.zenneto.telemedsdk.databinding.SearchListBinding
import com.zenneto.telemedsdk.utils.BaseFragment
import com.zenneto.telemedsdk.videocall.ChatListener

class ChatFragment2 : BaseFragment() {

    /**
     * Set in onCreateView; requireBinding throws a NullPointerException if it is read before then.
     */
    private var binding: SearchListBinding? = null

    private val requireBinding get() = binding!!

    /**
     * Lazy, so one instance serves every view this fragment creates; onDestroyView detaches it,
     * because a LayoutManager can be attached to only one RecyclerView at a time.
     */
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context)
    }

    /**
     * Outlives the view too; onViewCreated refills it with setMessages each time a new view is
     * built.
     */
    private val adapter by lazy {
        MessageAdapter()
    }

    private lateinit var mListener: ChatListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement ChatListener.
        mListener = context as ChatListener
    }

    companion object {
        fun newInstance() = ChatFragment2()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {

        binding = SearchListBinding.inflate(
            inflater, container, false
        )

        return requireBinding.root
    }

    override fun shouldHandleClicks(): Boolean {
        return false
    }

    override fun onPause() {
        notifyActivity()
        super.onPause()
    }

    override fun onDestroyView() {
        binding?.itemList?.layoutManager = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(
            view, savedInstanceState
        )

        // Rows fill from the bottom, so a short chat sits next to the input field like the newest
        // messages.
        layoutManager.stackFromEnd = true

        requireBinding.itemList.layoutManager =
            layoutManager

        requireBinding.itemList.adapter =
            adapter

        // Only image rows call this listener; text rows set no click handler.
        adapter.onMessageClickListener =
            { mListener.onImageMessageClick(it) }

        adapter.setMessages(mListener.getChatViewModel().messages)

        // Observing with viewLifecycleOwner stops updates when the view is destroyed; the !!
        // throws if null is ever posted.
        mListener.getChatViewModel().currentMessage
            .observe(viewLifecycleOwner) { newItem ->
                adapter.addMessage(newItem!!)
            }

        requireBinding.clearButton.setOnClickListener {
            sendText()
        }

        requireBinding.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The button is enabled only for non-empty text: typing "a" gives alpha 1.0,
                // deleting it gives 0.5.
                requireBinding.clearButton.isEnabled = requireBinding.searchText.text.toString().isNotEmpty()

                if (requireBinding.clearButton.isEnabled) {
                    requireBinding.clearButton.alpha = 1.0f
                } else {
                    requireBinding.clearButton.alpha = 0.5f
                }
            }
        })

        // Returning true consumes every editor action, not only IME_ACTION_SEND.
        requireBinding.searchText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendText()
            }
            true
        }

        requireBinding.backButton.setOnClickListener {
            mListener.closeChat()
        }

        requireBinding.toolbar.setTitle(
            getString(
                ResourceIds.chatTitle
            )
        )

        requireBinding.toolbar.setActionRight  {
            mListener.onToolbarActionRight()
        }
    }

    private fun sendText() {

        // Empty text is not sent, but the field is still cleared and loses focus below.
        if (requireBinding.searchText.text.isNotEmpty()) {
            mListener.sendMessage(requireBinding.searchText.text.toString())
        }

        // Clearing the text fires afterTextChanged, which disables and dims the send button.
        requireBinding.searchText.setText(null)

        notifyActivity()

        requireBinding.searchText.clearFocus()
    }
}
