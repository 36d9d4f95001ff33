/*
 * Collects a rating from 1 to 5 and hands it to the host activity, which must implement
 * ItemRemovalView. Tapping one of five option views stores its number in selectedOption, clears
 * all icon backgrounds, highlights the chosen icon and enables the send button. Send passes
 * selectedOption to deleteItem, while Volver passes 0. In both cases the loading overlay is shown
 * and the host's close is called from the completion callback. A confirmation toast appears only
 * when a send reports true.
 */
package com.zenneto.zenneto.reimbursement

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.FragmentReintegroEncuestaBinding
import com.zenneto.zenneto.miassistcard.clienteunico.ItemRemovalView
import com.zenneto.zenneto.utiles.BaseACFragment

class ReimbursementSurveyFragment: BaseACFragment() {

    private var binding: FragmentReintegroEncuestaBinding? = null
    /**
     * Non-null accessor for binding; it throws if used before onCreateView has assigned binding.
     */
    private val getBinding get() = binding!!

    // Rating picked by the user (1 to 5), 0 while nothing is selected
    private var selectedOption = 0

    private lateinit var mCallback: ItemRemovalView

    companion object SurveyFragmentFactory {
        fun create() = ReimbursementSurveyFragment()
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameAutogestion)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is cast directly, so a host that does not implement ItemRemovalView
        // fails here with ClassCastException.
        mCallback = context as ItemRemovalView
    }

    /**
     * Resource 0 removes the background. Clearing all five keeps exactly one icon highlighted
     * after each selection.
     */
    private fun resetOptionBackgrounds() {
        getBinding.reimbursementSurveyImageVerybad.setBackgroundResource(0)
        getBinding.reimbursementSurveyImageBad.setBackgroundResource(0)
        getBinding.reimbursementSurveyImageRegular.setBackgroundResource(0)
        getBinding.reimbursementSurveyImageGood.setBackgroundResource(0)
        getBinding.reimbursementSurveyImageVerygood.setBackgroundResource(0)
    }

    private fun styleSubmitButton() {
        // Nothing in this class disables the button again, so once any option is picked, send
        // stays enabled.
        getBinding.reimbursementSurveySend.isEnabled = true
        getBinding.reimbursementSurveySend.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
        getBinding.reimbursementSurveySend.setTextAppearance(R.style.botonBlancoTextoRojo)
    }

    private fun onOption1Selected(view: View) {
        selectedOption = 1
        // The reset must run before the highlight below; in the other order it would erase the
        // icon just selected.
        resetOptionBackgrounds()
        styleSubmitButton()
        getBinding.reimbursementSurveyImageVerybad.setBackgroundResource(R.drawable.bg_icono_seleccionado)
    }

    private fun onOption2Selected(view: View) {
        selectedOption = 2
        resetOptionBackgrounds()
        styleSubmitButton()
        getBinding.reimbursementSurveyImageBad.setBackgroundResource(R.drawable.bg_icono_seleccionado)
    }

    private fun onOption3Selected(view: View) {
        selectedOption = 3
        resetOptionBackgrounds()
        styleSubmitButton()
        getBinding.reimbursementSurveyImageRegular.setBackgroundResource(R.drawable.bg_icono_seleccionado)
    }

    private fun onOption4Selected(view: View) {
        selectedOption = 4
        resetOptionBackgrounds()
        styleSubmitButton()
        getBinding.reimbursementSurveyImageGood.setBackgroundResource(R.drawable.bg_icono_seleccionado)
    }

    private fun onOption5Selected(view: View) {
        selectedOption = 5
        resetOptionBackgrounds()
        styleSubmitButton()
        getBinding.reimbursementSurveyImageVerygood.setBackgroundResource(R.drawable.bg_icono_seleccionado)
    }

    private fun onSkipClicked(view: View) {
        getBinding.reimbursementSurveyLoading.visibility = View.VISIBLE
        getBinding.reimbursementSurveyLoadingLayout.visibility = View.VISIBLE
        // 0 is the value sent when skipping, outside the 1 to 5 ratings. The completion closes the
        // screen whatever the result.
        mCallback.deleteItem(0) { onSkipCompleted(it) }
    }

    private fun onSkipCompleted(result: Boolean) {
        getBinding.reimbursementSurveyLoading.visibility = View.VISIBLE
        getBinding.reimbursementSurveyLoadingLayout.visibility = View.VISIBLE
        mCallback.close()
    }

    private fun onSubmitClicked(view: View) {
        getBinding.reimbursementSurveySend.startLoading(listOf(getBinding.reimbursementSurveyVolver))
        getBinding.reimbursementSurveyLoading.visibility = View.VISIBLE
        getBinding.reimbursementSurveyLoadingLayout.visibility = View.VISIBLE
        // If send is tapped while nothing is selected, selectedOption is still 0, the same value a
        // skip sends.
        mCallback.deleteItem(selectedOption) { onSubmitCompleted(it) }
    }

    private fun onSubmitCompleted(result: Boolean) {
        getBinding.reimbursementSurveyLoading.visibility = View.VISIBLE
        getBinding.reimbursementSurveyLoadingLayout.visibility = View.VISIBLE
        getBinding.reimbursementSurveySend.stopLoading()
        // The toast depends on result, but close runs either way, so a failed send leaves the
        // screen with no message.
        if (result) {
            Toast.makeText(context, R.string.AC_REINTEGRO_ENCUESTA_ENVIADO_MENSAJE, Toast.LENGTH_LONG).show()
        }
        mCallback.close()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReintegroEncuestaBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Eventos
        getBinding.reimbursementSurveyVerybad.setOnClickListener {
            // Options map from verybad to 1 up to verygood to 5. Each listener passes the
            // fragment's root view, which the handlers do not use.
            onOption1Selected(view)
        }
        getBinding.reimbursementSurveyBad.setOnClickListener {
            onOption2Selected(view)
        }
        getBinding.reimbursementSurveyRegular.setOnClickListener {
            onOption3Selected(view)
        }
        getBinding.reimbursementSurveyGood.setOnClickListener {
            onOption4Selected(view)
        }
        getBinding.reimbursementSurveyVerygood.setOnClickListener {
            onOption5Selected(view)
        }
        getBinding.reimbursementSurveyVolver.setOnClickListener {
            onSkipClicked(view)
        }
        getBinding.reimbursementSurveySend.setOnClickListener {
            onSubmitClicked(view)
        }
    }

}
