// Stand-in for com.genesys.cloud.messenger.transport.core.Message (Genesys Cloud messenger transport
// mobile SDK). Why: that SDK is not served by the Maven registry here. Only the members the app reads.
package com.genesys.cloud.messenger.transport.core

data class Message(
    val direction: Direction = Direction.Inbound,
    val text: String? = null,
    val timeStamp: Long? = null,
    val attachments: Map<String, Attachment> = emptyMap(),
    val from: Participant = Participant(),
) {
    /** Inbound: sent by the user; Outbound: sent by the agent. */
    enum class Direction {
        Inbound,
        Outbound,
    }

    data class Participant(
        val name: String? = null,
    )
}
