/*
 * Shows a fixed screen with a single close button that asks the host activity, through
 * BankAccountView, to end the flow. The host is captured in onAttach before onViewCreated
 * registers the listener, and the view is inflated into a binding that is read after onCreateView.
 */
package com.zenneto.zenneto.miassistcard.capita

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.FragmentCapitaDownloadOkBinding
import com.zenneto.zenneto.miassistcard.clienteunico.BankAccountView
import com.zenneto.zenneto.utiles.BaseACFragment

class CapitaNoticeFragment : BaseACFragment() {
    private var _binding: FragmentCapitaDownloadOkBinding? = null
    private val binding get() = _binding!!

    private lateinit var mCallback: BankAccountView

    companion object {
        /**
         * @return A new instance of fragment CapitaNoticeFragment.
         */
        fun newInstance() = CapitaNoticeFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement BankAccountView fails this cast with a
        // ClassCastException.
        mCallback = context as BankAccountView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCapitaDownloadOkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With the back control hidden, closeButton is the only way to leave this screen.
        binding.toolbar.setBackVisible(false)
        binding.closeButton.setOnClickListener {
            mCallback.close()
        }
    }

    override fun getScreenName(): String = getString(R.string.screenNameMiZenneTo)
}
