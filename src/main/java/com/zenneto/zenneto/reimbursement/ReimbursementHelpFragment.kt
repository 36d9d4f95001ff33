/*
 * Help screen for a reimbursement that could not be completed, showing a case number and message
 * that the host activity supplies through ErrorView. Each control routes back to the host or the
 * system: the toolbar back action closes, the main button asks the host to show its error
 * handling, the copy button puts the case number on the clipboard, and the subtitle link opens an
 * email to an address chosen by device language. mCallback is set in onAttach and read in
 * onViewCreated and in every handler, so the host must implement ErrorView before the view is
 * built.
 */
package com.zenneto.zenneto.reimbursement

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.FragmentReintegroOkBinding
import com.zenneto.zenneto.miassistcard.clienteunico.ErrorView
import com.zenneto.zenneto.utiles.BaseACFragment
import java.util.Locale

class ReimbursementHelpFragment : BaseACFragment() {

    private var _binding: FragmentReintegroOkBinding? = null
    private val binding get() = _binding!!

    private lateinit var mCallback: ErrorView

    companion object {
        fun create(): ReimbursementHelpFragment {
            return ReimbursementHelpFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws ClassCastException when the host activity does not implement ErrorView.
        mCallback = context as ErrorView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReintegroOkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The code is turned into text the same way in copyCaseNumber, so the copied value always
        // matches what is shown here.
        binding.reimbursementNumber.text = mCallback.getErrorCode().toString()
        binding.reimbursementMail.text = mCallback.getErrorMessage()

        binding.toolbar.setActionVolver {
            onCloseClick(it)
        }
        binding.okButton.setOnClickListener {
            onContactClick(it)
        }
        binding.copyButton.setOnClickListener {
            copyCaseNumber(it)
        }
        binding.okSubtitle3.setOnLinkClickListener {
            onEmailLinkClick(it)
        }
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameAutogestion)
    }

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        mCallback.close()
    }

    private fun onContactClick(@Suppress("UNUSED_PARAMETER") view: View) {
        mCallback.showError()
    }

    private fun copyCaseNumber(@Suppress("UNUSED_PARAMETER") view: View) {
        val clipboard = requireBaseActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val label = getString(R.string.AC_MISASISTENCIAS_NUMERO_CASO)
        // The label is the localized case-number string, while the clip content is the bare error
        // code.
        val clip = ClipData.newPlainText(label, mCallback.getErrorCode().toString())
        clipboard.setPrimaryClip(clip)
        // Android 13+ shows its own confirmation when the clipboard changes
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            Toast.makeText(context, R.string.text_copied, Toast.LENGTH_SHORT).show()
        }
    }

    private fun onEmailLinkClick(@Suppress("UNUSED_PARAMETER") uri: Uri) {
        // Lowercasing with Locale.ROOT keeps the comparison independent of the device's own case
        // rules.
        val language = Locale.getDefault().language.lowercase(Locale.ROOT)

        // Only the language code "pt" selects the first address, and regional variants such as
        // pt-BR also report "pt" as their language; every other language, for example "es" or
        // "en", falls to the second.
        val mail = when (language) {
            "pt" -> "reembolso@insurer.example"
            else -> "reintegros@insurer.example"
        }

        requireBaseActivity().sendEmail(mail)
    }

}
