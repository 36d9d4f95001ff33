/*
 * Shows the screen for a reimbursement that could not be sent and lets the user resend it through
 * a host that implements CaseFilterView. An optional error message, stored in the arguments by
 * newInstance, picks the first layout in onViewCreated. The retry button then calls
 * loadFilteredCases, whose result lands in onSendResult. The retriesLeft counter decides whether
 * that result restores the retry layout or switches to a final layout that clears filters and
 * leaves only a red back button.
 */
package com.zenneto.zenneto.reimbursement

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.ReimbursementFailBinding
import com.zenneto.zenneto.miassistcard.clienteunico.CaseFilterView
import com.zenneto.zenneto.utiles.BaseACFragment
import java.util.Locale

class NotSentReimbursementFragment : BaseACFragment() {

    /**
     * The error message is kept in the arguments Bundle.
     */
    companion object Factory {
        /**
         * Creates the fragment with the message already in its arguments, so onViewCreated reads
         * it from there even after the fragment is recreated.
         */
        fun newInstance(errorMessage: String?) =
            NotSentReimbursementFragment().apply {
                setErrorMessage(errorMessage)
            }
    }

    private lateinit var mCallback: CaseFilterView
    private val errorMessage: String? get() = arguments?.getString("ERROR_MESSAGE")
    private fun setErrorMessage(value: String?) {
        // Replaces the whole arguments Bundle, so any argument set earlier is dropped; a null
        // value is stored and reads back as null.
        arguments = Bundle().apply { putString("ERROR_MESSAGE", value) }
    }

    private var binding: ReimbursementFailBinding? = null
    private val getBinding: ReimbursementFailBinding
        get() {
            // Throws NullPointerException if used before onCreateView has set binding.
            return binding!!
        }

    // Resend attempts allowed before switching to the final failure state
    private var retriesLeft: Int = 1

    private fun onCloseClick(view: View) {
        mCallback.close()
    }

    private fun onRetryClick(view: View) {
        mCallback.refresh()
    }

    private fun onSendClick(view: View) {
        val buttons = ArrayList<View>()
        buttons.add(getBinding.backButton)
        // The back button is handed to startLoading together with the retry button; the retry
        // branch of onSendResult ends this with stopLoading and re-enables the retry button.
        getBinding.retryButton.startLoading(buttons)

        // The host reports back through onSendResult with success, total, warnings and message.
        mCallback.loadFilteredCases(::onSendResult)
    }

    private fun onSendResult(success: Boolean, total: Int, warnings: String?, message: String) {
        // The counter drops before the check: starting from 1, the first result leaves 0 and takes
        // the retry branch, and the second leaves -1 and takes the final branch, which hides the
        // retry button so no third send can start.
        retriesLeft--

        if (retriesLeft >= 0) {
            getBinding.retryButton.stopLoading()
            getBinding.retryButton.isEnabled = true
            getBinding.draftButton2.visibility = View.GONE
            getBinding.backButton.visibility = View.VISIBLE
            // Non-blank warnings show the draft layout with draftButton2 wired to refresh;
            // otherwise the retry subtitle is shown and messageText stays INVISIBLE, keeping its
            // space.
            if (!warnings.isNullOrBlank()) {
                getBinding.subtitleText.visibility = View.GONE
                getBinding.saveDraftLayout.visibility = View.VISIBLE
                getBinding.draftButton2.visibility = View.VISIBLE
                getBinding.messageText.visibility = View.VISIBLE

                getBinding.draftButton2.setOnClickListener(::onRetryButtonClick)
            } else {
                getBinding.subtitleText.text =
                    getString(R.string.AC_REINTEGRO_NOENVIADO_SUBTITULO_REINTENTAR)
                getBinding.messageText.visibility = View.INVISIBLE
            }
        } else {
            getBinding.retryButton.visibility = View.GONE
            getBinding.backButton.visibility = View.GONE
            getBinding.draftButton2.visibility = View.GONE

            getBinding.redBackButton.visibility = View.VISIBLE

            mCallback.clearFilters()

            getBinding.redBackButton.setOnClickListener(::onCancelClick)

            // The draft layout with draftButton appears only when total is 0 and warnings exist;
            // for example, total 3 with warnings still falls through to the HTML subtitle.
            if (total == 0 && !warnings.isNullOrBlank()) {
                getBinding.subtitleText.visibility = View.GONE
                getBinding.saveDraftLayout.visibility = View.VISIBLE
                getBinding.draftButton.visibility = View.VISIBLE
                getBinding.messageText.visibility = View.VISIBLE

                getBinding.draftButton.setOnClickListener(::onSecondaryClick)
            } else {
                getBinding.subtitleText.text =
                    Html.fromHtml(
                        getString(R.string.AC_REINTEGRO_NOENVIADO_SUBTITULO),
                        Html.FROM_HTML_MODE_LEGACY
                    )
                getBinding.messageText.visibility = View.INVISIBLE
            }

            // The host's message is toasted only in this final branch and only for a failed
            // result, so a failure on the first attempt shows no toast.
            if (!success && message.isNotBlank()) {
                val toast = Toast.makeText(requireContext(), message, Toast.LENGTH_LONG)
                toast.show()
            }
        }
    }

    private fun onRetryButtonClick(view: View) {
        mCallback.refresh()
    }

    private fun onCancelClick(view: View) {
        mCallback.close()
    }

    private fun onSecondaryClick(view: View) {
        mCallback.refresh()
    }

    private fun onReimbursementEmailLinkClick(url: Uri) {
        val language = Locale.getDefault().language

        // Only a Portuguese locale selects a different address; Spanish and every other language
        // share the same one.
        val email = when (language.lowercase()) {
            "es" -> "refunds@mail.example"
            "pt" -> "reimbursements@mail.example"
            else -> "refunds@mail.example"
        }

        requireBaseActivity().sendEmail(email)
    }

    private fun onSupportEmailLinkClick(url: Uri) {
        val language = Locale.getDefault().language

        val email = when (language.lowercase()) {
            "es" -> "refunds@mail.example"
            "pt" -> "reimbursements@mail.example"
            else -> "refunds@mail.example"
        }

        requireBaseActivity().sendEmail(email)
    }

    /* BaseACFragment */

    override fun getScreenName(): String = getString(R.string.screenNameAutogestion)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement CaseFilterView.
        this.mCallback = context as CaseFilterView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = ReimbursementFailBinding.inflate(inflater, container, false)

        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getBinding.backButton.setOnClickListener(::onCloseClick)

        // This initial layout mirrors the retry branch of onSendResult, but it depends on the
        // argument message instead of warnings; draftButton2 here also ends in refresh.
        if (!errorMessage.isNullOrBlank()) {
            getBinding.subtitleText.visibility = View.GONE
            getBinding.saveDraftLayout.visibility = View.VISIBLE
            getBinding.draftButton2.visibility = View.VISIBLE
            getBinding.messageText.visibility = View.VISIBLE

            getBinding.draftButton2.setOnClickListener(::onRetryClick)
        } else {
            getBinding.subtitleText.text =
                getString(R.string.AC_REINTEGRO_NOENVIADO_SUBTITULO_REINTENTAR)
            getBinding.messageText.visibility = View.INVISIBLE
        }

        getBinding.retryButton.setOnClickListener(::onSendClick)

        getBinding.subtitleText.setOnLinkClickListener(::onReimbursementEmailLinkClick)
        getBinding.messageText.setOnLinkClickListener(::onSupportEmailLinkClick)
    }
}
