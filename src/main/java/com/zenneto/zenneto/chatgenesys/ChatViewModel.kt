package com.zenneto.zenneto.chatgenesys

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenneto.zenneto.api.model.Pasajero
import com.genesys.cloud.messenger.transport.core.Configuration
import com.genesys.cloud.messenger.transport.core.Message
import com.genesys.cloud.messenger.transport.core.MessageEvent
import com.genesys.cloud.messenger.transport.core.MessagingClient
import com.genesys.cloud.messenger.transport.core.MessengerTransport
import com.genesys.cloud.messenger.transport.core.StateChange
import com.genesys.cloud.messenger.transport.core.events.Event

/**
 * Genesys Cloud messenger session for ChatFragment. The transport calls its listeners from its own
 * threads, so every value is posted; messages go through the main looper one by one, because
 * postValue would keep only the last of several quick ones.
 */
class ChatViewModel : ViewModel() {

    companion object {
        // State codes read by ChatFragment.handleConnectionState
        const val STATE_CONNECTED = 101
        const val STATE_ERROR = 102
        const val STATE_CLOSED = 103
        const val STATE_ENDED = 104
        const val STATE_RECONNECTING = 105
        const val STATE_CONNECTING = 106
    }

    private val chatState = MutableLiveData<Int>()
    /**
     * Each value holds only the newest message, in a one-element list, not the whole conversation.
     */
    private val messages = MutableLiveData<MutableList<Message>?>()
    private val operatorTyping = MutableLiveData<Boolean>()
    private var operator: Message.Participant? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    private var client: MessagingClient? = null
    private var passenger: Pasajero? = null
    private var customAttributes: Map<String, String> = emptyMap()

    fun getChatState(): LiveData<Int> = chatState

    fun getMessages(): LiveData<MutableList<Message>?> = messages

    fun getOperatorTyping(): LiveData<Boolean> = operatorTyping

    /** The agent of the last agent message, null until one arrives. */
    fun getOperator(): Message.Participant? = operator

    fun connect(context: Context, pasajero: Pasajero, customFields: HashMap<String, String>) {
        passenger = pasajero
        // The passenger is identified to the agent through Genesys' context attributes.
        customAttributes = HashMap(customFields).apply {
            // These replace any same keys in customFields. A missing name part goes as an empty
            // string.
            put("context.firstName", pasajero.name ?: "")
            put("context.lastName", pasajero.surname ?: "")
            put("context.email", pasajero.email ?: "")
        }
        // The app names no Messenger deployment or domain of its own; the transport gets none.
        val configuration = Configuration(deploymentId = "", domain = "")
        val newClient = MessengerTransport(configuration).createMessagingClient()
        // Listeners are set before connect so the first state changes are not missed.
        newClient.stateChangedListener = { onStateChanged(it) }
        newClient.messageListener = { onMessageEvent(it) }
        newClient.eventListener = { onEvent(it) }
        // Stored before connecting so disconnect reaches this session even if connect throws.
        client = newClient
        try {
            newClient.connect()
        } catch (e: IllegalStateException) {
            Log.e("GENESYS", e.toString())
            chatState.postValue(STATE_ERROR)
        }
    }

    /** Drops the current session and opens a new one for the same passenger. */
    fun reconnect(context: Context) {
        disconnect()
        // Without a passenger, the chat stays disconnected. The copied attributes already carry
        // the context keys, which connect writes again.
        passenger?.let { connect(context, it, HashMap(customAttributes)) }
    }

    fun disconnect() {
        // With no client this does nothing, so repeated calls and onCleared after disconnect are
        // harmless.
        val current = client ?: return
        client = null
        // The old session's closing states must not reach the screen.
        current.stateChangedListener = null
        current.messageListener = null
        current.eventListener = null
        try {
            current.disconnect()
        } catch (e: IllegalStateException) {
            Log.e("GENESYS", e.toString())
        }
    }

    fun sendMessage(text: String) {
        try {
            // With no client, the text is dropped and no error state is posted.
            client?.sendMessage(text, customAttributes)
        } catch (e: IllegalStateException) {
            Log.e("GENESYS", e.toString())
            chatState.postValue(STATE_ERROR)
        }
    }

    fun onUserTyping() {
        try {
            client?.indicateTyping()
        } catch (e: IllegalStateException) {
            // Typing before the session is configured is not reported.
            Log.d("GENESYS", e.toString())
        }
    }

    override fun onCleared() {
        disconnect()
        super.onCleared()
    }

    /**
     * Runs on the transport's thread. Quick successive states may reach the observer only as the
     * last one, because they are posted.
     */
    private fun onStateChanged(change: StateChange) {
        val code = when (change.newState) {
            is MessagingClient.State.Connecting -> STATE_CONNECTING
            is MessagingClient.State.Reconnecting -> STATE_RECONNECTING
            is MessagingClient.State.Configured -> STATE_CONNECTED
            is MessagingClient.State.ReadOnly -> STATE_ENDED
            is MessagingClient.State.Closed -> STATE_CLOSED
            is MessagingClient.State.Error -> STATE_ERROR
            else -> return
        }
        chatState.postValue(code)
    }

    private fun onMessageEvent(event: MessageEvent) {
        if (event is MessageEvent.MessageInserted) {
            // An outbound message goes to the user, so its sender is the agent.
            if (event.message.direction == Message.Direction.Outbound) {
                operator = event.message.from
            }
            // A fresh list per message, set on the main looper, so each message is delivered once
            // in order.
            mainHandler.post { messages.value = mutableListOf(event.message) }
        }
    }

    private fun onEvent(event: Event) {
        if (event is Event.AgentTyping) {
            operatorTyping.postValue(true)
        }
    }
}
