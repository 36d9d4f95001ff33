/*
 * Shows the closing screen of an update flow and picks its title, subtitle and button texts from
 * two arguments: the flow type and whether this is the pre-success stage. newInstance stores both
 * values in the arguments bundle. onCreateView inflates the binding, and onViewCreated then reads
 * the two values through the getters to choose one of four text sets. The host activity must
 * implement ClosableScreen, because the button passes closing to it.
 */
package com.zenneto.zenneto.reimbursement.update

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.ReintegroUpdateOkBinding
import com.zenneto.zenneto.miassistcard.clienteunico.ClosableScreen
import com.zenneto.zenneto.utiles.BaseACFragment

class UpdateSuccessFragment : BaseACFragment() {

    /**
     * If the arguments or the key are missing this gives 0, which is not 7, so the payment texts
     * are shown.
     */
    private val flowType: Int get() = arguments?.getInt("FLOW_TYPE") ?: 0
    /**
     * If the arguments are missing this is false, which selects the final success texts rather
     * than the pre-success ones.
     */
    private val preSuccess: Boolean get() = arguments?.getBoolean("PRE_SUCCESS") ?: false

    private lateinit var callback: ClosableScreen
    private var _binding: ReintegroUpdateOkBinding? = null
    /**
     * Throws if it is read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement ClosableScreen, so a wrong host
        // fails on attach rather than on the button tap.
        callback = context as ClosableScreen
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ReintegroUpdateOkBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With the back arrow hidden, the button is the only exit on the screen itself.
        binding.toolbarTransparente.setBackVisible(false)
        if(preSuccess) {
            // Flow type 7 is the document update flow; any other is the payment update flow
            if(flowType == 7) {
                binding.okTitle.setTextRes(R.string.AC_UPDATE_DOCS_PRESUCCESS_SUBTITLE)
                binding.okSubtitle.setTextRes(R.string.AC_UPDATE_DOCS_PRESUCCESS_MESSAGE)
                binding.okButton.setLabel(R.string.AC_UPDATE_DOCS_PRESUCCESS_BACK_BUTON)
            } else {
                binding.okTitle.setTextRes(R.string.AC_UPDATE_PAYMENT_PRESUCCESS_SUBTITLE)
                // In each stage both branches use the same DOCS message string; only the title and
                // the button label follow the flow type.
                binding.okSubtitle.setTextRes(R.string.AC_UPDATE_DOCS_PRESUCCESS_MESSAGE)
                binding.okButton.setLabel(R.string.AC_UPDATE_PAYMENT_PRESUCCESS_BACK_BUTON)
            }
        } else {
            if(flowType == 7) {
                binding.okTitle.setTextRes(R.string.AC_UPDATE_DOCS_SUCCESS_SUBTITLE)
                binding.okSubtitle.setTextRes(R.string.AC_UPDATE_DOCS_SUCCESS_MESSAGE)
                binding.okButton.setLabel(R.string.AC_UPDATE_DOCS_SUCCESS_BACK_BUTON)
            } else {
                binding.okTitle.setTextRes(R.string.AC_UPDATE_PAYMENT_SUCCESS_SUBTITLE)
                binding.okSubtitle.setTextRes(R.string.AC_UPDATE_DOCS_SUCCESS_MESSAGE)
                binding.okButton.setLabel(R.string.AC_UPDATE_PAYMENT_SUCCESS_BACK_BUTON)
            }
        }
        binding.okButton.setOnClickListener {
            onCloseClicked(it)
        }
    }

    private fun onCloseClicked(view: View) {
        // The host decides what closing means; this fragment sets no result of its own.
        callback.close()
    }

    override fun getScreenName() = getString(R.string.screenNameAutogestion)

    companion object Factory {
        // flowType and preSuccess go in the arguments here before the fragment is shown, because
        // onViewCreated reads them.
        fun newInstance(flowType: Int, preSuccess: Boolean): UpdateSuccessFragment {
            val fragment = UpdateSuccessFragment()
            fragment.arguments = Bundle().apply {
                putInt("FLOW_TYPE", flowType)
                putBoolean("PRE_SUCCESS", preSuccess)
            }
            return fragment
        }
    }
}
