/*
 * Shows a static screen telling the user there is no coverage while offline. The layout is
 * inflated through view binding in onCreateView, then onViewCreated sets the subtitle and wires
 * the back button to the base activity's back handling. The binding is usable only between these
 * two calls and the view's teardown.
 */
package com.zenneto.zenneto.preapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.OfflineNoCoverageBinding
import com.zenneto.zenneto.utiles.BaseACFragment

class FrgOfflineMiZenneTo : BaseACFragment() {

    private var _binding: OfflineNoCoverageBinding? = null
    /**
     * Throws if accessed before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    companion object {
        fun create(): FrgOfflineMiZenneTo {
            return FrgOfflineMiZenneTo().apply {
                // Gives the fragment an empty arguments bundle, so code that reads arguments sees
                // a non-null bundle.
                arguments = Bundle()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = OfflineNoCoverageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.subtitleText.setTextRes(R.string.AC_MYAC_OFFLINE_SIN_COBERTURA)

        binding.backButton.setOnClickListener {
            requireBaseActivity().handleBackPress()
        }
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameMiZenneTo)
    }

    override fun getActivityTitle(): String {
        return getString(R.string.menudrawer_miassistcard)
    }

}
