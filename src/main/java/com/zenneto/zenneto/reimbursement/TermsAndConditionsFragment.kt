/*
 * Shows a terms text supplied by the host activity, which must implement LabelProvider, and goes
 * back to the previous screen when continue is tapped. The host activity is captured in onAttach,
 * so its label is available when the view is created.
 */
package com.zenneto.zenneto.reimbursement

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.ReimbursementsConditionsFragmentBinding
import com.zenneto.zenneto.miassistcard.clienteunico.LabelProvider
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.BaseACFragment

class TermsAndConditionsFragment : BaseACFragment() {

    private var binding: ReimbursementsConditionsFragmentBinding? = null
    private val b get() = binding!!

    /**
     * Assigned in onAttach, before onViewCreated reads label from it.
     */
    private lateinit var mCallback: LabelProvider

    /**
     * Renderiza la vista.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ReimbursementsConditionsFragmentBinding.inflate(inflater, container, false)
        return b.root
    }

    /**
     * Se asegura de que la actividad huesped escuche los eventos del fragmento.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement LabelProvider.
        mCallback = context as LabelProvider
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Muestra el texto de los terminos.
        val t = mCallback.label
        // The text is read once when the view is created, so later changes to label are not shown.
        b.reimbursementTerminosText.text = t
        b.reimbursementTerminosBtnContinue.setOnClickListener { navigateBack() }
    }

    /**
     * Handles the back press first and then applies the slide-from-left transition.
     */
    private fun navigateBack() {
        // Vuelve a la pantalla anterior.
        requireBaseActivity().handleBackPress()
        requireBaseActivity().applyTransition(BaseACActivity.SlideDirection.ENTRAR_IZQUIERDA)
    }

    override fun getScreenName(): String = getString(R.string.screenNameTermsAndConditions)

    override fun getActivityTitle(): String = getString(R.string.AC_REINTEGRO_TERMINOS_TITULO)

    companion object {

        // Builds a fragment with no arguments, because the text comes from the host.
        fun newInstance(): TermsAndConditionsFragment {
            return TermsAndConditionsFragment()
        }
    }
}
