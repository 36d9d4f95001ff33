// Stand-in for com.genesys.cloud.messenger.transport.core.events.Event (Genesys Cloud messenger
// transport mobile SDK). Why: that SDK is not served by the Maven registry here. Only the event the
// app reads.
package com.genesys.cloud.messenger.transport.core.events

/** Transport events. */
sealed class Event {
    /** The agent has begun typing; show the indicator for [durationInMilliseconds]. */
    data class AgentTyping(val durationInMilliseconds: Long) : Event()
}
