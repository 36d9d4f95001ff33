/*
 * Shows a full-screen view with no toolbar whose single action button closes this screen by
 * popping the hosting activity's fragment back stack.
 */
package com.zenneto.telemedsdk.business.telemedb2b.registeruser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.telemedsdk.databinding.ScrollImageBinding
import com.zenneto.telemedsdk.utils.BaseFragment

class BackButtonFragment : BaseFragment() {

    companion object BackButtonFragmentFactory {
        fun newInstance(): BackButtonFragment = BackButtonFragment()
    }

    /**
     * Set in onCreateView. Reading binding before then throws, so binding must only be used while
     * the view exists.
     */
    private var _binding: ScrollImageBinding? = null
    private val binding: ScrollImageBinding
        get() = _binding!!

    override fun showsToolbar(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ScrollImageBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        doNothing()
        binding.actionButton.setOnClickListener { popBackStack() }
    }

    private fun popBackStack() {
        // When telemedActivity is null the tap does nothing. Otherwise the top transaction of the
        // activity's back stack is popped, returning to the previous screen.
        telemedActivity?.let { activity ->
            val fragManager = activity.supportFragmentManager
            fragManager.popBackStack()
        }
    }

    private fun doNothing() {

    }
}
