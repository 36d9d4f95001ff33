/*
 * Lets the user retry loading the preview or close, through a host activity that must implement
 * PreviewView. Retry puts the retry button into a loading state and calls loadPreview.
 * onSubmitResult then ends the loading and shows a long error toast if the load failed. Back only
 * calls close().
 */
package com.zenneto.zenneto.renovacion

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.RenovaCancelacionFailBinding
import com.zenneto.zenneto.miassistcard.clienteunico.PreviewView
import com.zenneto.zenneto.utiles.BaseACFragment

class RenovacionLoadingFragment : BaseACFragment() {

    companion object {
        fun newInstance() = RenovacionLoadingFragment()
    }

    private var binding: RenovaCancelacionFailBinding? = null
    private val requireBinding get() = binding!!
    private lateinit var mCallback: PreviewView

    private fun onCloseClicked(view: View) {
        mCallback.close()
    }

    private fun onSubmitClicked(view: View) {
        // The back button is handed to startLoading along with the retry button's own loading
        // state, which ends in onSubmitResult for both outcomes.
        requireBinding.retryButton.startLoading(listOf(requireBinding.backButton))
        mCallback.loadPreview(::onSubmitResult)
    }

    private fun onSubmitResult(success: Boolean) {
        requireBinding.retryButton.stopLoading()
        // Only a failure gives feedback here; on success nothing further happens in this fragment.
        if (!success) {
            Toast.makeText(context, R.string.dialog_loading_toast_error, Toast.LENGTH_LONG)
                .show()
        }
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
        binding = RenovaCancelacionFailBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireBinding.backButton.setOnClickListener(::onCloseClicked)
        requireBinding.retryButton.setOnClickListener(::onSubmitClicked)
    }
}
