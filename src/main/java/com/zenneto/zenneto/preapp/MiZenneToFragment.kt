/*
 * Shows the offline no-coverage layout with a message about a missing document, and its back
 * button pops two fragments at once.
 */
package com.zenneto.zenneto.preapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.OfflineNoCoverageBinding
import com.zenneto.zenneto.utiles.BaseACFragment

class MiZenneToFragment() : BaseACFragment() {

    private var binding: OfflineNoCoverageBinding? = null
    /**
     * Throws through the !! operator if it is read before onCreateView has assigned binding.
     */
    private val getBinding get() = binding!!

    companion object {
        fun newInstance(): MiZenneToFragment =
            MiZenneToFragment().apply {
                // The arguments are set to an empty Bundle, so arguments is non-null even though
                // no values are stored.
                arguments = Bundle()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = OfflineNoCoverageBinding.inflate(inflater, container, false)
        val view = getBinding.root

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding.subtitleText.setTextRes(R.string.AC_MYAC_OFFLINE_SIN_DOCUMENTO)

        getBinding.backButton.setOnClickListener {
            // Back pops this screen and the coverage screen under it, back to the offline home.
            requireBaseActivity().popFragments(2)
        }
    }

    /**
     * Screen name and activity title come from separate string resources.
     */
    override fun getScreenName(): String = getString(R.string.screenNameMiZenneTo)

    override fun getActivityTitle(): String {
        return getString(R.string.menudrawer_miassistcard)
    }

}
