/*
 * Shows the telemedicine permission screen and hands both of its actions to the host activity
 * through OptionsLoader. onAttach casts the host to callback. The cancel button asks the host to
 * refresh options, with both buttons disabled until it answers. The start button asks it to load
 * options while showing loading. Both completion handlers restore the buttons whatever success
 * value they get.
 */
package com.zenneto.zenneto.assist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.FragmentTelemedPermissionBinding
import com.zenneto.zenneto.utiles.BaseACFragment

class TelemedFragment: BaseACFragment() {
    companion object {
        fun create() = TelemedFragment()
    }
    private var binding: FragmentTelemedPermissionBinding? = null
    private val getBinding get() = binding!!
    /**
     * Set in onAttach by casting the host context; a host that is not an OptionsLoader fails with
     * a ClassCastException.
     */
    private lateinit var callback: OptionsLoader

    override fun getScreenName(): String = getString(R.string.screenNameAutogestion)

    override fun getActivityTitle(): String = getString(R.string.AC_ASISTENCIA_MEDICA_POPUP_TELEMED_TITULO)

    /**
     * Disabling both buttons stops a second request until onRequestDone enables them again,
     * whether it succeeded or not.
     */
    private fun onRequestClick(@Suppress("UNUSED_PARAMETER") view: View) {
        getBinding.startButton.isEnabled = false
        getBinding.cancelButton.isEnabled = false
        callback.refreshOptions { onRequestDone(it) }
    }

    private fun onRequestDone(success: Boolean) {
        getBinding.startButton.isEnabled = true
        getBinding.cancelButton.isEnabled = true
    }

    private fun onNextClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // The cancel button is passed to startLoading, and onNextDone stops loading whatever the
        // result.
        getBinding.startButton.startLoading(listOf(getBinding.cancelButton))
        callback.loadOptions { onNextDone(it) }
    }

    private fun onNextDone(success: Boolean) {
        getBinding.startButton.stopLoading()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as OptionsLoader
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTelemedPermissionBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cancel button runs the refresh path and the start button runs the load path.
        getBinding.cancelButton.setOnClickListener { onRequestClick(it) }
        getBinding.startButton.setOnClickListener { onNextClick(it) }
    }
}
