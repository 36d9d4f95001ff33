/*
 * Shows the history home screen with two buttons, one opening the case list and one opening the
 * reimbursement list. Both are shown through the hosting activity's showFragment, so the fragment
 * needs a BaseACActivity as host.
 */
package com.zenneto.zenneto.miassistcard.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.FragmentMihistorialBinding
import com.zenneto.zenneto.miassistcard.history.miscasos.CaseListFragment
import com.zenneto.zenneto.miassistcard.history.misreintegros.ReimbursementListFragment
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.BaseACFragment

class HomeFragment : BaseACFragment() {

    private var _binding: FragmentMihistorialBinding? = null
    /**
     * Valid only after onCreateView has set _binding; earlier access throws.
     */
    private val binding get() = _binding!!

    override fun getScreenName(): String = getString(R.string.screenNameHome)

    override fun isLightStatusBar(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMihistorialBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.assistancesButton.setOnClickListener {
            // The case list gets an empty case id, the same value the activity uses when no case
            // was passed.
            requireBaseActivity().showFragment(CaseListFragment.newInstance(""), true, BaseACActivity.SlideDirection.ENTRAR_DERECHA)
        }

        binding.reimbursementsButton.setOnClickListener {
            requireBaseActivity().showFragment(ReimbursementListFragment.newInstance(), true, BaseACActivity.SlideDirection.ENTRAR_DERECHA)
        }
    }

    companion object Factory {
        /**
         * Takes no arguments; every instance starts the same.
         */
        fun create() = HomeFragment()
    }

}
