/*
 * Shows the payment-confirmed screen with one back button. AtvRenovaMetodoPago shows it after the
 * voucher request returns, whatever the outcome. The button calls the host's close() through
 * PreviewView.
 */
package com.zenneto.zenneto.renovacion

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.RenovaMetodopagoOkBinding
import com.zenneto.zenneto.miassistcard.clienteunico.PreviewView
import com.zenneto.zenneto.utiles.BaseACFragment

class PaymentConfirmedFragment : BaseACFragment() {

    private lateinit var callback: PreviewView
    private var _binding: RenovaMetodopagoOkBinding? = null
    /**
     * Throws if it is read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException unless the host implements PreviewView.
        callback = context as PreviewView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = RenovaMetodopagoOkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Closing is left to the host; this fragment reports no outcome of its own.
        binding.renovaMetodopagoOkBtnVolver.setOnClickListener {
            onCloseClicked(it)
        }
    }

    private fun onCloseClicked(view: View) {
        callback.close()
    }

    override fun getScreenName() = getString(R.string.screenNameAutogestion)

    companion object Factory {
        fun newInstance(): PaymentConfirmedFragment {
            return PaymentConfirmedFragment()
        }
    }
}
