/*
 * Four chat message kinds: text, image, end and other.
 */
package com.zenneto.telemedsdk.videocall.chat

enum class MessageType {
    TYPE_TEXT,
    TYPE_IMAGE,
    TYPE_END,
    TYPE_OTHER
}
