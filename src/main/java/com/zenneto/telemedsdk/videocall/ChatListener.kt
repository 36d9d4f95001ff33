package com.zenneto.telemedsdk.videocall

import com.zenneto.telemedsdk.videocall.chat.TelemedMessage

/**
 * Implemented by the activity hosting the chat screens (ChatFragment2, ChatFragment).
 */
interface ChatListener {
    /**
     * VideoCallActivity opens every message as an image.
     */
    fun onMessage(message: TelemedMessage)
    fun onImageMessageClick(message: TelemedMessage)
    /**
     * The same view model the call screen uses.
     */
    fun getChatViewModel(): VideoCallViewModel
    fun sendMessage(text: String)
    fun closeChat()
    fun onToolbarActionRight()
}
