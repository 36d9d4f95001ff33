// Stand-in for com.genesys.cloud.messenger.transport.core.MessagingClient (Genesys Cloud messenger
// transport mobile SDK). Why: that SDK is not served by the Maven registry here, and its WebSocket
// service cannot be reached. Only the members the app calls, with the SDK's names and states.
package com.genesys.cloud.messenger.transport.core

import com.genesys.cloud.messenger.transport.core.events.Event

/** Two-way messaging between a guest and Genesys Cloud Web Messaging. */
interface MessagingClient {

    sealed class State {
        /** Created, no connection attempted yet. */
        object Idle : State()

        /** Opening the WebSocket. */
        object Connecting : State()

        /** WebSocket open. */
        object Connected : State()

        /** Trying to reconnect after a WebSocket failure. */
        object Reconnecting : State()

        /** Session configured; [newSession] is false when an existing session was resumed. */
        data class Configured(val connected: Boolean, val newSession: Boolean) : State()

        /** The conversation was disconnected; only read actions are allowed. */
        object ReadOnly : State()

        /** The connection is being released. */
        data class Closing(val code: Int, val reason: String) : State()

        /** The connection was released. */
        data class Closed(val code: Int, val reason: String) : State()

        /** Unrecoverable failure. */
        data class Error(val code: Int, val message: String?) : State()
    }

    val currentState: State

    var stateChangedListener: ((StateChange) -> Unit)?

    var messageListener: ((MessageEvent) -> Unit)?

    var eventListener: ((Event) -> Unit)?

    /** Opens and configures the session. @throws IllegalStateException when already connected. */
    fun connect()

    /** Sends [text] to the conversation. @throws IllegalStateException when not configured. */
    fun sendMessage(text: String, customAttributes: Map<String, String> = emptyMap())

    /** Tells the agent the guest is typing. @throws IllegalStateException when not configured. */
    fun indicateTyping()

    /** Closes the connection. @throws IllegalStateException when there is nothing to close. */
    fun disconnect()
}
