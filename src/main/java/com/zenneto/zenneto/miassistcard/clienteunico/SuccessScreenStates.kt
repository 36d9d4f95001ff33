/*
 * Shows the add-member success screen and, when its back button is tapped, closes the hosting
 * activity with RESULT_OK. It follows the same flow as the failure screen: inflate the binding in
 * onCreateView, wire the button in onViewCreated, then set the result, finish and apply the
 * ENTRAR_IZQUIERDA transition. Callers obtain new instances through create().
 */
package com.zenneto.zenneto.miassistcard.clienteunico

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.TravelGroupAddMemberSuccessBinding
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.BaseACFragment

class SuccessScreenStates : BaseACFragment() {

    private var binding: TravelGroupAddMemberSuccessBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView has inflated the layout.
     */
    private val getBinding
        get() = binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TravelGroupAddMemberSuccessBinding.inflate(inflater,container,false)
        return getBinding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getBinding.groupTripBackButton.setOnClickListener{
            closeWithResult(it)
        }
    }

    override fun getScreenName() = getString(R.string.miscompanieros_agregar)

    companion object {
        fun create() = SuccessScreenStates()
    }
    private fun closeWithResult(view: View) {
        // Set before finish() so the caller sees RESULT_OK together with the activity's original
        // intent.
        requireBaseActivity().setResult(Activity.RESULT_OK, requireBaseActivity().intent)
        requireBaseActivity().finish()
        requireBaseActivity().applyTransition(BaseACActivity.SlideDirection.ENTRAR_IZQUIERDA)
    }
}
