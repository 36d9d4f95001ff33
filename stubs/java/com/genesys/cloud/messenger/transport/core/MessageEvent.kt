// Stand-in for com.genesys.cloud.messenger.transport.core.MessageEvent (Genesys Cloud messenger
// transport mobile SDK). Why: that SDK is not served by the Maven registry here. Only the event the
// stand-in client dispatches.
package com.genesys.cloud.messenger.transport.core

/** Conversation updates for the UI. */
sealed class MessageEvent {
    /** A new message was added to the conversation, by the user or by the agent. */
    class MessageInserted(val message: Message) : MessageEvent()
}
