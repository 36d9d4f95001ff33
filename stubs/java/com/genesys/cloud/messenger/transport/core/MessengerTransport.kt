// Stand-in for com.genesys.cloud.messenger.transport.core.MessengerTransport (Genesys Cloud
// messenger transport mobile SDK). Why: that SDK is not served by the Maven registry here, and its
// WebSocket service cannot be reached. The client it creates keeps the session in memory: it goes
// through the SDK's states, and each message the guest sends is inserted into the conversation.
// No agent answers.
package com.genesys.cloud.messenger.transport.core

import com.genesys.cloud.messenger.transport.core.events.Event

/** Entry point of the transport SDK. */
class MessengerTransport(private val configuration: Configuration) {

    fun createMessagingClient(): MessagingClient = LocalMessagingClient()
}

private class LocalMessagingClient : MessagingClient {
    override var currentState: MessagingClient.State = MessagingClient.State.Idle
        private set
    override var stateChangedListener: ((StateChange) -> Unit)? = null
    override var messageListener: ((MessageEvent) -> Unit)? = null
    override var eventListener: ((Event) -> Unit)? = null

    override fun connect() {
        check(
            currentState is MessagingClient.State.Idle ||
                currentState is MessagingClient.State.Closed ||
                currentState is MessagingClient.State.Error
        ) { "MessagingClient state must be Closed, Idle or Error" }
        // All three states are reached before connect returns; the SDK reaches them later, over
        // the WebSocket.
        moveTo(MessagingClient.State.Connecting)
        moveTo(MessagingClient.State.Connected)
        moveTo(MessagingClient.State.Configured(connected = true, newSession = true))
    }

    override fun sendMessage(text: String, customAttributes: Map<String, String>) {
        checkConfigured()
        val message = Message(
            direction = Message.Direction.Inbound,
            text = text,
            timeStamp = System.currentTimeMillis(),
        )
        messageListener?.invoke(MessageEvent.MessageInserted(message))
    }

    override fun indicateTyping() {
        // Sends nothing, so typing reaches no one.
        checkConfigured()
    }

    override fun disconnect() {
        check(
            currentState !is MessagingClient.State.Idle &&
                currentState !is MessagingClient.State.Closed
        ) { "MessagingClient state must not be Closed or Idle" }
        moveTo(MessagingClient.State.Closing(1000, "The user has closed the connection."))
        moveTo(MessagingClient.State.Closed(1000, "The user has closed the connection."))
    }

    private fun checkConfigured() {
        check(currentState is MessagingClient.State.Configured) { "MessagingClient is not Configured" }
    }

    private fun moveTo(state: MessagingClient.State) {
        val old = currentState
        currentState = state
        stateChangedListener?.invoke(StateChange(old, state))
    }
}
