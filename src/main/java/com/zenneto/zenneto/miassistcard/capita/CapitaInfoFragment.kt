/*
 * Shows a fixed screen whose only action is a button that asks the host activity, through
 * BankAccountView, to close the flow. The host is taken from the context in onAttach, which must
 * happen before onViewCreated wires the button, and the view comes from the inflated binding.
 */
package com.zenneto.zenneto.miassistcard.capita

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.FragmentCapitaDownloadFailBinding
import com.zenneto.zenneto.miassistcard.clienteunico.BankAccountView
import com.zenneto.zenneto.utiles.BaseACFragment

class CapitaInfoFragment : BaseACFragment() {
    private var _binding: FragmentCapitaDownloadFailBinding? = null
    private val binding get() = _binding!!

    private lateinit var mCallback: BankAccountView

    companion object {
        /**
         * @return A new instance of fragment CapitaInfoFragment.
         */
        fun newInstance() = CapitaInfoFragment()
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
        _binding = FragmentCapitaDownloadFailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbar's back control is hidden, so the close button is the only exit this screen
        // offers.
        binding.toolbarTransparente.setBackVisible(false)
        binding.capitaErrorBtnCerrar.setOnClickListener {
           mCallback.close()
        }
    }

    override fun getScreenName(): String = getString(R.string.screenNameMiZenneTo)
}
