/*
 * Shows two buttons that forward the user's choice to the host activity's CallListener. The
 * secondary button resets the saved turn token, then calls onReconnect. The primary button calls
 * onDismiss. The listener is set in onAttach and must exist before any click.
 */
package com.zenneto.telemedsdk.videocall

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.telemedsdk.databinding.TwoButtonsLinkBinding
import com.zenneto.telemedsdk.utils.BaseFragment
import com.zenneto.telemedsdk.utils.SessionPreferences

class CallOptionsFragment : BaseFragment() {

    private var _binding: TwoButtonsLinkBinding? = null
    /**
     * Public and lateinit; it is assigned in onAttach, so reading it before attachment throws.
     */
    lateinit var mListener: CallListener

    companion object {
        fun newInstance(): CallOptionsFragment {
            return CallOptionsFragment()
        }
    }

    private val binding get() = _binding!!

    private fun onReconnectClick(view: View) {
        // The token is cleared first, so the listener's reconnect starts without the old saved
        // token.
        context?.let { SessionPreferences().saveTurnToken(it, "") }
        mListener.onReconnect()
    }

    private fun onDismissClick(view: View) {
        mListener.onDismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails with ClassCastException when the host activity lacks CallListener.
        mListener = context as CallListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = TwoButtonsLinkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.secondaryButton.setOnClickListener { onReconnectClick(it) }
        binding.primaryButton.setOnClickListener { onDismissClick(it) }
    }

    /**
     * Returns false so BaseFragment treats this fragment as not dismissible.
     */
    override fun isDismissible(): Boolean {
        return false
    }

}
