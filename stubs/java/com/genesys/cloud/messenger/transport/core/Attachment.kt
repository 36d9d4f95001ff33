// Stand-in for com.genesys.cloud.messenger.transport.core.Attachment (Genesys Cloud messenger
// transport mobile SDK). Why: that SDK is not served by the Maven registry here. Only the states whose
// download URL the app reads.
package com.genesys.cloud.messenger.transport.core

data class Attachment(
    val id: String,
    val fileName: String,
    val state: State,
) {
    sealed class State {
        /** Attachment was successfully uploaded; [downloadUrl] points to it. */
        data class Uploaded(val downloadUrl: String) : State()

        /** Attachment was sent; [downloadUrl] points to it. */
        data class Sent(val downloadUrl: String) : State()
    }
}
