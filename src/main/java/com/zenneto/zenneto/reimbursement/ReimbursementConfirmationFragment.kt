/*
 * Final screen of the reimbursement flow, offering two actions that both hand control back to the
 * host activity through its ResumableView: the back button asks the host to close, and the
 * new-request button asks it to restart. The host is captured in onAttach, and the layout is
 * inflated in onCreateView before onViewCreated wires the listeners, so the buttons can only fire
 * once both have run.
 */
package com.zenneto.zenneto.reimbursement

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.ReimbursementVoideadoBinding
import com.zenneto.zenneto.miassistcard.clienteunico.ResumableView
import com.zenneto.zenneto.utiles.BaseACFragment

class ReimbursementConfirmationFragment : BaseACFragment() {

    private var _binding: ReimbursementVoideadoBinding? = null
    /**
     * Non-null only after onCreateView assigns _binding; reading it earlier throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var mCallback: ResumableView

    companion object {
        fun create(): ReimbursementConfirmationFragment {
            return ReimbursementConfirmationFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast throws ClassCastException if the host does not implement ResumableView, so only
        // such activities can show this fragment.
        mCallback = context as ResumableView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ReimbursementVoideadoBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.reimbursementVoideadoBtnVolver.setOnClickListener {
            onBackClick(it)
        }
        binding.reimbursementVoideadoBtnNuevo.setOnClickListener {
            onNextClick(it)
        }
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameAutogestion)
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        mCallback.close()
    }

    private fun onNextClick(@Suppress("UNUSED_PARAMETER") view: View) {
        mCallback.restart()
    }
}
