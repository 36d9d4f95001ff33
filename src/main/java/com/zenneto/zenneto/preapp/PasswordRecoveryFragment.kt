/*
 * Tells the user that a password-recovery email was sent. In onViewCreated, a message template is
 * loaded through ConfigCache, the host's userEmail replaces the [EMAIL] placeholder, and the
 * result is rendered as HTML. The send button switches the activity to mode 2, and the toolbar's
 * back action resets the activity state. The host must implement StatusView, and the cast in
 * onAttach fails otherwise.
 */
package com.zenneto.zenneto.preapp

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.ForgotPasswordOkBinding
import com.zenneto.zenneto.miassistcard.clienteunico.StatusView
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.telemedsdk.ConfigCache

/**
 * Muestra el mensaje de mail enviado para recuperar la password.
 */
class PasswordRecoveryFragment : BaseACFragment() {


    private var binding: ForgotPasswordOkBinding? = null
    private lateinit var mCallback: StatusView

    /**
     * Throws if read before onCreateView has assigned binding.
     */
    private val requireBinding: ForgotPasswordOkBinding
        get() = binding!!

    override fun getScreenName(): String = getString(R.string.screenNameForgotPwd)
    override fun getActivityTitle(): String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement StatusView. Its userEmail supplies the email address shown in
        // the message.
        mCallback = context as StatusView
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ForgotPasswordOkBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Creo el string del mail enviado
        val template = ConfigCache.getStringById(
            requireBaseActivity(), R.string.AC_RESTAURAR_PASSWORD_OK_MENSAJE1
        )
        val text = template.replace("[EMAIL]", mCallback.userEmail)

        // The email is inserted before HTML parsing, so tags in the template are applied to the
        // text around it.
        requireBinding.messageText.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)

        requireBinding.sendButton.setOnClickListener {
            setActivityMode(2)
        }

        requireBinding.toolbar.setActionVolver {
            resetActivityState()
        }
    }

    companion object {
        fun create() = PasswordRecoveryFragment()
    }
}
