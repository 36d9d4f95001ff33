/*
 * Shows a telemed turn error screen whose two buttons hand control back to the hosting activity.
 * onAttach casts the context to TurnNavigationCallbacks, onCreateView inflates the layout, and
 * onViewCreated wires the back button to onBackRequested and the exit button to onCancel, so the
 * host must implement that interface.
 */
package com.zenneto.zenneto.requesttelemed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.RequestTelemedCancelBinding
import com.zenneto.zenneto.utiles.BaseACFragment

class TelemedTurnoErrorFragment : BaseACFragment() {

    companion object {
        fun newInstance() = TelemedTurnoErrorFragment()
    }

    private var _binding: RequestTelemedCancelBinding? = null

    /**
     * Non-null view of _binding; reading it before onCreateView assigns _binding throws.
     */
    private val binding get() = _binding!!

    private lateinit var callback: TurnNavigationCallbacks

    private val onCancelClick = { _: View ->
        callback.onCancel()
    }

    private val onAcceptClick = { _: View ->
        callback.onBackRequested()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws ClassCastException when the host does not implement TurnNavigationCallbacks; it
        // must be set here because both click handlers read it.
        callback = context as TurnNavigationCallbacks
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RequestTelemedCancelBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The back button triggers onBackRequested and the exit button triggers onCancel.
        binding.backButton.setOnClickListener(onAcceptClick)
        binding.exitButton.setOnClickListener(onCancelClick)
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameAutogestion)
    }
    override fun isLightStatusBar() = false
}
