/*
 * Help screen with four actions wired to TurnExitCallbacks. Three buttons start a loader on
 * themselves, passing the other three views to startLoading. They then call onAcknowledge,
 * onDismissRequested or onSupportRequested and stop the loader when that callback's lambda fires.
 * exitLink calls onCancel directly, with no loader. The host activity must implement
 * TurnExitCallbacks.
 */
package com.zenneto.zenneto.requesttelemed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.TelemedProblemBinding
import com.zenneto.zenneto.utiles.BaseACFragment

class TurnoProblemaFragment : BaseACFragment() {
    companion object {
        fun create(): TurnoProblemaFragment {
            return TurnoProblemaFragment()
        }
    }

    private var binding: TelemedProblemBinding? = null
    /**
     * The !! throws NullPointerException if this is read before onCreateView has set binding.
     */
    private val getBinding get() = binding!!

    private lateinit var mCallback: TurnExitCallbacks

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws ClassCastException if the host activity does not implement TurnExitCallbacks.
        this.mCallback = context as TurnExitCallbacks
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TelemedProblemBinding.inflate(inflater, container, false)

        return this.getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.getBinding.whatsappButton.setOnClickListener(this::onWhatsappClick)
        this.getBinding.exitLink.setOnClickListener(this::onCancelClick)
        this.getBinding.questionsButton.setOnClickListener(this::onQuestionsClick)
        this.getBinding.supportButton.setOnClickListener(this::onSupportClick)
    }

    private fun onWhatsappClick(view: View) {
        this.getBinding.whatsappButton.startLoading(
            listOf(
                getBinding.supportButton,
                getBinding.exitLink,
                getBinding.questionsButton
            )
        )

        // The loader stops once onAcknowledge reports back, whether or not ok is true.
        this.mCallback.onAcknowledge { ok -> hideWhatsappLoader(ok) }
    }

    private fun hideWhatsappLoader(ok: Boolean) {
        this.getBinding.whatsappButton.stopLoading()
    }

    private fun onCancelClick(view: View) {
        // onCancel takes no completion lambda, so this path shows no loader and leaves the other
        // buttons usable.
        this.mCallback.onCancel()
    }

    private fun onQuestionsClick(view: View) {
        this.getBinding.questionsButton.startLoading(
            listOf(
                getBinding.supportButton,
                getBinding.exitLink,
                getBinding.whatsappButton
            )
        )

        // The loader stays visible until onDismissRequested invokes its lambda.
        this.mCallback.onDismissRequested { ok -> hideQuestionsLoader(ok) }
    }

    private fun hideQuestionsLoader(ok: Boolean) {
        this.getBinding.questionsButton.stopLoading()
    }

    private fun onSupportClick(view: View) {
        // Same pattern as the other buttons. Its loader is cleared in hideSupportLoader.
        this.getBinding.supportButton.startLoading(
            listOf(
                getBinding.questionsButton,
                getBinding.exitLink,
                getBinding.whatsappButton
            )
        )

        // The ok value is passed along, but hideSupportLoader stops the loader either way.
        this.mCallback.onSupportRequested { ok -> hideSupportLoader(ok) }
    }

    private fun hideSupportLoader(ok: Boolean) {
        this.getBinding.supportButton.stopLoading()
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameAutogestion)
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }
}
