/*
 * Shows a two-card help screen. The second card asks the host, through IHomeActions, to open the
 * need-assistance flow. The first card starts the consultation activity directly. The host must
 * implement IHomeActions because onAttach casts it, and binding may only be read once onCreateView
 * has set it.
 */
package com.zenneto.telemedsdk.business.telemedb2b.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.telemedsdk.api.telemedbusinessapi.IHomeActions
import com.zenneto.telemedsdk.business.telemedb2b.consultation.AtvConsultation
import com.zenneto.telemedsdk.databinding.CardLayoutBinding
import com.zenneto.telemedsdk.utils.BaseFragment

class HelpFragment : BaseFragment() {

    companion object {
        fun newInstance() = HelpFragment()
    }

    override fun shouldHandleClicks(): Boolean {
        return false
    }

    private var _binding: CardLayoutBinding? = null
    private val binding: CardLayoutBinding get() = _binding!!

    private lateinit var mCallback: IHomeActions

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws ClassCastException if the host activity does not implement IHomeActions.
        mCallback = context as IHomeActions
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CardLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            secondCard.setOnClickListener(this@HelpFragment::onAssistanceClicked)
            firstCard.setOnClickListener(this@HelpFragment::onConsultationClicked)
        }
    }

    private fun onAssistanceClicked(view: View) {
        mCallback.openNeedAssistance()
    }

    private fun onConsultationClicked(view: View) {
        // context!! throws if the fragment is no longer attached when the card is tapped.
        startActivity(AtvConsultation.createIntent(context!!))
    }
}
