/*
 * Runs one chat conversation on top of ChatViewModel. newInstance stores the passenger and custom
 * fields on the instance. Once the view exists, setupChat binds an adapter, observes three streams
 * (connection state code, message batches and operator typing) and asks the view model to connect.
 * State codes switch the screen between a connecting spinner, the message list with input enabled,
 * and a tap-to-retry banner with input disabled. Both send paths check the network before calling
 * viewModel.sendMessage, and the view model is disconnected in onDestroy.
 */
package com.zenneto.zenneto.chatgenesys

import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.model.Pasajero
import com.zenneto.zenneto.databinding.FragmentChatBinding
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.DialogHelper
import com.zenneto.zenneto.utiles.NetworkUtils
import com.genesys.cloud.messenger.transport.core.Message

open class ChatFragment : BaseACFragment() {

    companion object {
        const val DEFAULT_LIMIT = 8
        @JvmStatic
        fun newInstance(pasajero: Pasajero?, customFields: HashMap<String, String>?): ChatFragment {
            val fragment = ChatFragment()
            // These are kept as plain fields, not in the fragment's arguments bundle;
            // onViewCreated leaves the screen if the passenger is null.
            fragment.passenger = pasajero
            fragment.customFields = customFields
            return fragment
        }
    }

    private var passenger: Pasajero? = null
    private var customFields: HashMap<String, String>? = null
    private lateinit var mMessagesAdapter: MessagesAdapter
    private var _binding: FragmentChatBinding? = null
    /**
     * This throws whenever _binding is null, for example before onCreateView has run.
     */
    private val binding get() = _binding!!
    /**
     * The view model is created on first use and scoped to this fragment. If setup never ran, the
     * disconnect in onDestroy is the call that creates it.
     */
    private val viewModel by lazy { createViewModel() }

    private fun createViewModel(): ChatViewModel {
        return ViewModelProvider(this)[ChatViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChatBinding.inflate(inflater, container, false)
        // This keeps the keyboard hidden on entry and pans the window instead of resizing it when
        // the keyboard opens.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarTransparente.setActionVolver(this::onBackClick)

        // connectChat force-unwraps the passenger, so without one the screen is left through the
        // base activity's back handling.
        if (passenger == null) {
            requireBaseActivity().handleBackPress()
        } else {
            setupChat()
        }
    }

    override fun onDestroy() {
        // This disconnects before super, so the session closes when the fragment itself is
        // destroyed, not merely its view.
        viewModel.disconnect()
        super.onDestroy()
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameChat)
    }

    private fun setupChat() {
        // The name falls back to an empty string. The holder shows it for client messages that
        // carry no sender name.
        mMessagesAdapter = MessagesAdapter(clientName = passenger?.fullName ?: "")
        binding.chatList.adapter = mMessagesAdapter

        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.getChatState().observe(
            viewLifecycleOwner,
            Observer(this::handleConnectionState)
        )

        viewModel.getMessages().observe(
            viewLifecycleOwner,
            Observer(this::handleMessages)
        )

        viewModel.getOperatorTyping().observe(
            viewLifecycleOwner,
            Observer(this::handleTyping)
        )

        // The keyboard send action and the send button go through the same checks, in
        // onEditorAction and onSendClick.
        binding.chatText.imeOptions = EditorInfo.IME_ACTION_SEND
        binding.chatText.setOnEditorActionListener(this::onEditorAction)
        binding.chatBtnSend.setOnClickListener(this::onSendClick)
        binding.chatText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            // Every edit notifies the view model of typing, including the setText("") after a
            // send. The send icon shows as enabled only while the field holds non-blank text.
            override fun afterTextChanged(editable: Editable?) {
                viewModel.onUserTyping()
                if (editable.isNullOrBlank()) {
                    binding.chatBtnSend.setImageResource(R.drawable.ic_icon_send_disabled)
                } else {
                    binding.chatBtnSend.setImageResource(R.drawable.ic_icon_send_enabled)
                }
            }
        })

        connectChat()
    }

    private fun connectChat() {
        showConnecting(R.string.chat_conectando)
        // A missing custom-field map is passed as an empty one.
        viewModel.connect(requireContext(), passenger!!, customFields ?: HashMap())
    }

    /**
     * Each state first clears the refresh indicator and shows the list with input enabled. The
     * branches then lay their own view over that; for example, 106 brings the spinner back with
     * the connecting text.
     */
    private fun handleConnectionState(state: Int?) {
        handleRefresh()
        showChatInput()
        // State codes published by the view model
        when (state) {
            106 -> {
                showConnecting(R.string.chat_conectando)
            }

            105 -> {
                showConnecting(R.string.chat_reconectando)
            }

            102 -> {
                showErrorDialog(R.string.AC_CHAT_ERROR_CONECTAR)
                // showErrorDialog ends in showChatInput, which enables input, so input has to be
                // disabled again after it.
                binding.chatText.isEnabled = false
                binding.barraInputChat.isEnabled = false
            }

            103 -> {
                showErrorDialog(R.string.AC_CHAT_ERROR_CONECTAR)
                binding.chatText.isEnabled = false
                binding.barraInputChat.isEnabled = false
            }

            // Conversation ended by the operator
            104 -> {
                showChatView()
                // The name is force-unwrapped below, so both the operator and its name must be
                // non-null.
                if (viewModel.getOperator() != null &&
                    viewModel.getOperator()?.name != null
                ) {
                    // Swap the generic operator wording for a placeholder, then put the operator's name in
                    val message = getString(R.string.AC_CHAT_OPERADOR_FINALIZADO)
                        .replace("El operador", "[OP]", true)
                        .replace("O operador", "[OP]", true)
                        .replace("The operator", "[OP]", true)
                    // For example, with an operator named X, a string reading "The operator ended
                    // the chat" becomes "X ended the chat".
                    binding.tvOperarAction.text = message.replace("[OP]", viewModel.getOperator()?.name!!)
                } else {
                    binding.tvOperarAction.text = getString(R.string.AC_CHAT_OPERADOR_FINALIZADO)
                }
                binding.chatText.isEnabled = false
                binding.barraInputChat.isEnabled = false
                handleRefresh()
            }

            else -> {
                showChatView()
            }
        }
    }

    /**
     * A null list clears the adapter and any other list is appended. The operator-action line is
     * cleared in both cases.
     */
    private fun handleMessages(messages: MutableList<Message>?) {
        binding.tvOperarAction.text = ""
        if (messages != null) {
            mMessagesAdapter.addMessages(messages)
            try {
                // A chime plays only when the batch is exactly one Outbound message, so batches of
                // several stay silent. Ringtone failures are logged and do not stop the scroll
                // below.
                if (messages.count() == 1 && messages[0].direction == Message.Direction.Outbound) {
                    val notification: Uri =
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    val r = RingtoneManager.getRingtone(context, notification)
                    r.play()
                }
            } catch (e: Exception) {
                Log.e("RingtoneManager", e.toString())
            }
            // This scrolls to the last row so the newest message is visible.
            binding.chatList.scrollToPosition(mMessagesAdapter.itemCount - 1)
        } else {
            mMessagesAdapter.clear()
        }
    }

    /**
     * Every emission, whatever its value, writes the typing text into the operator-action line.
     * handleMessages clears that line when the next batch arrives.
     */
    private fun handleTyping(isTyping: Boolean?) {
        if (viewModel.getOperator() != null &&
            viewModel.getOperator()?.name != null
        ) {
            // This uses the same placeholder swap as the ended-conversation text, matching the
            // operator word case-insensitively.
            val message = getString(R.string.AC_CHAT_OPERADOR_ESCRIBIENDO)
                .replace("Operador", "[OP]", true)
                .replace("Operador", "[OP]", true)
                .replace("Operator", "[OP]", true)
            binding.tvOperarAction.text = message.replace("[OP]", viewModel.getOperator()?.name!!)
        } else {
            binding.tvOperarAction.text = getString(R.string.AC_CHAT_OPERADOR_ESCRIBIENDO)
        }
    }


    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // The listener returns false on every path, so it never marks the key event as consumed.
        if (actionId === EditorInfo.IME_ACTION_SEND) {
            val texto_mensaje = binding.chatText.text.toString()
            // Trimming with it <= ' ' strips spaces and control characters at both ends, so
            // whitespace-only text is never sent. The untrimmed text is what gets sent.
            val content = texto_mensaje.trim { it <= ' ' }
            if (content.length > 0) {
                // When offline, only a toast is shown and the typed text stays in the field.
                if (NetworkUtils.isConnected(requireContext())) {
                    viewModel.sendMessage(binding.chatText.text.toString())
                    binding.chatText.setText("")
                    binding.chatBtnSend.setImageResource(R.drawable.ic_icon_send_disabled)
                    handleRefresh()
                } else {
                    Toast.makeText(activity, R.string.dialog_error_no_internet, Toast.LENGTH_SHORT)
                        .show()
                    handleRefresh()
                }
            }
            return false
        }
        return false
    }

    /**
     * This is the same send path as the keyboard action, started from the button.
     */
    private fun onSendClick(v: View?) {
        val texto_mensaje = binding.chatText.text.toString()
        val content = texto_mensaje.trim { it <= ' ' }
        if (content.length > 0) {
            if (NetworkUtils.isConnected(requireContext())) {
                viewModel.sendMessage(binding.chatText.text.toString())
                binding.chatText.setText("")
                binding.chatBtnSend.setImageResource(R.drawable.ic_icon_send_disabled)
                handleRefresh()
            } else {
                Toast.makeText(activity, R.string.dialog_error_no_internet, Toast.LENGTH_SHORT)
                    .show()
                handleRefresh()
            }
        }
    }

    private fun showConnecting(res: Int) {
        binding.chatList.visibility = View.INVISIBLE
        binding.chatCargando.visibility = View.VISIBLE
        binding.chatCargandoDescripcion.visibility = View.VISIBLE
        binding.chatText.isEnabled = false
        binding.barraInputChat.isEnabled = false
        // A res of 0 clears the description text.
        if (res != 0) {
            binding.chatCargandoDescripcion.setText(res)
        } else {
            binding.chatCargandoDescripcion.setText(null)
        }
    }

    /**
     * This only hides the retry banner and shows the operator-action line; the list and input
     * state are left to showChatInput.
     */
    private fun showChatView() {
        binding.tapToRetry.visibility = View.GONE
        binding.tvOperarAction.visibility = View.VISIBLE
    }

    /**
     * This undoes showConnecting: the list is visible, the spinner and its text are hidden, and
     * input is enabled.
     */
    private fun showChatInput() {
        binding.chatList.visibility = View.VISIBLE
        binding.chatCargando.visibility = View.GONE
        binding.chatText.isEnabled = true
        binding.barraInputChat.isEnabled = true
        binding.chatCargandoDescripcion.visibility = View.GONE
    }

    private fun onBackClick(v: View?) {
        // This finishes the host activity instead of popping the fragment, then applies the slide
        // transition.
        requireBaseActivity().finish()
        requireBaseActivity().applyTransition(BaseACActivity.SlideDirection.ENTRAR_IZQUIERDA)
    }


    /**
     * The banner always shows the no-internet text, while the dialog shows the given message.
     */
    private fun showErrorDialog(message: Int) {
        showError(getString(R.string.dialog_error_no_internet))
        val dialog = DialogHelper.showMessageDialogFromResources(
            context,
            R.string.app_name,
            message,
            R.string.dialog_accept
        )
        dialog?.show()
    }

    private fun showError(message: String) {
        binding.tvTapToRetryMessage.text = message
        binding.tapToRetry.visibility = View.VISIBLE
        binding.chatText.isEnabled = false
        binding.barraInputChat.isEnabled = false
        binding.tvOperarAction.visibility = View.GONE
        // The retry listener is set again on each error.
        binding.tapToRetry.setOnClickListener(this::onRetryClick)
        // This runs last, so the list ends up visible with input enabled; handleConnectionState
        // disables input again afterwards.
        showChatInput()
    }

    /**
     * The adapter is cleared before reconnecting, so messages from the new connection do not
     * follow the old ones. When offline, only a toast is shown and the banner stays.
     */
    private fun onRetryClick(v: View?) {
        if (NetworkUtils.isConnected(requireContext())) {
            showConnecting(R.string.chat_conectando)
            mMessagesAdapter.clear()
            viewModel.reconnect(requireContext())
            return
        }
        Toast.makeText(activity, R.string.dialog_error_no_internet, Toast.LENGTH_SHORT).show()
    }
}
