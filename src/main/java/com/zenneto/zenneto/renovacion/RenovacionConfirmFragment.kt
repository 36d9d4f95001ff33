/*
 * Asks the user to confirm or back out and reports the choice to the host activity, which must
 * implement TermsAcceptView. Confirm calls setTermsAccepted(true), and the confirm button shows a
 * loading state until onContinueResult runs. Cancel calls setTermsAccepted(false) with a callback
 * that discards the result and shows no loading state.
 */
package com.zenneto.zenneto.renovacion

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.RenovaCancelacionConfirmBinding
import com.zenneto.zenneto.miassistcard.clienteunico.TermsAcceptView
import com.zenneto.zenneto.utiles.BaseACFragment

open class RenovacionConfirmFragment : BaseACFragment() {

    companion object {
        fun newInstance() = RenovacionConfirmFragment()
    }

    private var binding: RenovaCancelacionConfirmBinding? = null
    private val requireBinding get() = binding!!
    private lateinit var mCallback: TermsAcceptView

    private fun onContinueClicked(view: View) {
        // The cancel button is passed to startLoading along with the confirm button's own loading
        // state. Loading ends in onContinueResult, whatever the success flag.
        requireBinding.confirmButton.startLoading(listOf(requireBinding.cancelButton))
        mCallback.setTermsAccepted(true, ::onContinueResult)
    }

    private fun onContinueResult(success: Boolean) {
        requireBinding.confirmButton.stopLoading()
    }

    private fun onCancelClicked(view: View) {
        mCallback.setTermsAccepted(false, ::ignoreResult)
    }

    /**
     * No-op completion, so the cancel path ignores the outcome of setTermsAccepted.
     */
    private fun ignoreResult(success: Boolean) {}

    override fun getScreenName() = getString(R.string.screenNameHome)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity does not implement
        // TermsAcceptView.
        this.mCallback = context as TermsAcceptView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RenovaCancelacionConfirmBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireBinding.confirmButton.setOnClickListener(::onContinueClicked)
        requireBinding.cancelButton.setOnClickListener(::onCancelClicked)
    }
}
