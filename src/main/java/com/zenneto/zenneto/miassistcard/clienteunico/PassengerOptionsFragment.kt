/*
 * Offers three exits from a failed companion search. Retry resets the activity state, support goes
 * through the host's cancel, and back closes the activity with RESULT_CANCELED.
 */
package com.zenneto.zenneto.miassistcard.clienteunico

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.TravelGroupClientFailBinding
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.BaseACFragment

/**
 * Shown when the search found a customer whose data can't be used (no country): search again,
 * contact support or leave. The host must implement PagedListView.
 */
class PassengerOptionsFragment : BaseACFragment() {

    private lateinit var mCallbackPassager: PagedListView

    private var binding: TravelGroupClientFailBinding? = null
    private val b get() = binding!!

    override fun onAttach(context: Context) {
        // Cast before super.onAttach, so a host without PagedListView fails at attach.
        mCallbackPassager = context as PagedListView
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TravelGroupClientFailBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        b.subtitleText.setTextRes(R.string.AC_AGREGAR_COMPANERO_ERROR_ENCONTRAR_COMPANERO_SUTITLE)
        b.retryButton.setOnClickListener { resetActivityState() }
        b.supportButton.setOnClickListener { mCallbackPassager.cancel() }
        b.backButton.setOnClickListener {
            // Returns the activity's own starting intent as result data along with
            // RESULT_CANCELED, then finishes with a slide transition.
            requireBaseActivity().setResult(Activity.RESULT_CANCELED, requireBaseActivity().intent)
            requireBaseActivity().finish()
            requireBaseActivity().applyTransition(BaseACActivity.SlideDirection.ENTRAR_IZQUIERDA)
        }
    }

    override fun getScreenName(): String = getString(R.string.miscompanieros_agregar)

    companion object {
        fun newInstance() = PassengerOptionsFragment()
    }
}
