/*
 * Shows a screen with two buttons, each handing its action to the host activity through
 * LoadableView. The back button calls close and the detail button calls refresh. The fragment
 * keeps only its binding, and onAttach must set the callback before either button can be tapped.
 */
package com.zenneto.zenneto.reimbursement

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.FragmentReintegroBorradorOkBinding
import com.zenneto.zenneto.miassistcard.clienteunico.LoadableView
import com.zenneto.zenneto.utiles.BaseACFragment

class SelfServiceFragment : BaseACFragment() {
    private var binding: FragmentReintegroBorradorOkBinding? = null
    /**
     * Set in onAttach by casting the host context, so the host must implement LoadableView or the
     * cast throws.
     */
    private lateinit var callback: LoadableView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as LoadableView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentReintegroBorradorOkBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both listeners ignore the clicked view and only forward the action to the host.
        binding!!.backButton.setOnClickListener { view: View? -> onCloseClick(view) }
        binding!!.detailButton.setOnClickListener { view: View? -> onContinueClick(view) }
    }

    private fun onContinueClick(view: View?) {
        callback.refresh()
    }

    private fun onCloseClick(view: View?) {
        callback.close()
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameAutogestion)
    }

    companion object {
        fun newInstance() = SelfServiceFragment()
    }
}
