/*
 * Shows two buttons. One resets the activity state. The other shows loading while the host
 * activity loads reimbursements, and stops loading when that callback fires. The host is reached
 * through the cast made in onAttach, so it must implement ReimbursementLoadView.
 */
package com.zenneto.zenneto.miassistcard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.FragmentBorrarCuentaBinding
import com.zenneto.zenneto.miassistcard.clienteunico.ReimbursementLoadView
import com.zenneto.zenneto.utiles.BaseACFragment

class HomeFragment : BaseACFragment() {

    companion object {
        fun newInstance() = HomeFragment()
    }

    private var _binding: FragmentBorrarCuentaBinding? = null
    /**
     * Throws if read before onCreateView sets _binding.
     */
    private val binding get() = _binding!!

    private lateinit var mCallback: ReimbursementLoadView

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws ClassCastException when the host context does not implement
        // ReimbursementLoadView.
        mCallback = context as ReimbursementLoadView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBorrarCuentaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.borrarCuentaBtnVolver.setOnClickListener {

            resetActivityState()
        }

        binding.borrarCuentaBtnBorrar.setOnClickListener {

            binding.borrarCuentaBtnBorrar.startLoading(listOf(binding.borrarCuentaBtnVolver))
            // The callback's argument is ignored, so loading stops whatever the outcome.
            mCallback.loadReimbursements { _ ->

                binding.borrarCuentaBtnBorrar.stopLoading()
            }
        }
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameHome)
    }
}
