/*
 * Closing screen of the flow, where the toolbar back action and the back button both only call
 * close() on the host, which must implement PreviewView. When the view is created it also asks
 * DialogHelper to request a review, passing a callback that does nothing with the result.
 */
package com.zenneto.zenneto.renovacion

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.RenovaCancelacionOkBinding
import com.zenneto.zenneto.miassistcard.clienteunico.PreviewView
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.DialogHelper

class RenovacionFinishFragment : BaseACFragment() {

    companion object {
        fun newInstance() = RenovacionFinishFragment()
    }

    private var binding: RenovaCancelacionOkBinding? = null
    private val requireBinding get() = binding!!
    private lateinit var mCallback: PreviewView

    private fun onBackClicked(view: View) {
        mCallback.close()
    }

    private fun onCloseClicked(view: View) {
        mCallback.close()
    }

    // The review result is not used
    private fun onResultReceived(success: Boolean) {
    }

    override fun getScreenName() = getString(R.string.screenNameAutogestion)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity does not implement PreviewView.
        this.mCallback = context as PreviewView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RenovaCancelacionOkBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireBinding.toolbarTransparente.setActionVolver(::onBackClicked)
        requireBinding.renovaCancelacionOkBtnVolver.setOnClickListener(::onCloseClicked)
        // Runs on every onViewCreated, so a recreated view, for example after a configuration
        // change, requests the review again.
        DialogHelper.requestReview(requireBaseActivity(), ::onResultReceived)
    }
}
