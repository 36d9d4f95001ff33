// Stand-in for com.genesys.cloud.messenger.transport.core.StateChange (Genesys Cloud messenger
// transport mobile SDK). Why: that SDK is not served by the Maven registry here.
package com.genesys.cloud.messenger.transport.core

/** A transition of the [MessagingClient] from [oldState] to [newState]. */
data class StateChange(
    val oldState: MessagingClient.State,
    val newState: MessagingClient.State,
)
