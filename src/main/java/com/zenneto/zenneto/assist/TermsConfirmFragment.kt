/*
 * Shows a confirmation screen whose confirm button stays disabled until the checkbox is ticked.
 * Pressing the button calls reset on the host, which must implement Resettable because onAttach
 * casts the context to it.
 */
package com.zenneto.zenneto.assist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.FragmentAssistConsiderableDataBinding
import com.zenneto.zenneto.utiles.BaseACFragment

class TermsConfirmFragment : BaseACFragment() {
    private lateinit var callback: Resettable

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity does not implement Resettable.
        callback = context as Resettable
    }

    private var binding: FragmentAssistConsiderableDataBinding? = null
    private fun requireBinding(): FragmentAssistConsiderableDataBinding {
        // Throws NullPointerException if called before onCreateView assigns binding.
        return binding!!
    }

    private fun onConfirmCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only the enabled state follows isChecked; the red background and bold red text style are
        // applied on every change, whether the box is checked or unchecked.
        requireBinding().btnConfirmar.setEnabled(isChecked)
        requireBinding().btnConfirmar.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
        requireBinding().btnConfirmar.setTextAppearance(R.style.botonBlancoTextoRojoMonserratBold)
    }

    private fun onConfirmClicked(view: View?) {
        callback.reset()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAssistConsiderableDataBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireBinding().btnConfirmar.setOnClickListener(::onConfirmClicked)
        // The button starts disabled, and no style is set here, so its first look comes from the
        // layout.
        requireBinding().btnConfirmar.setEnabled(false)
        requireBinding().checkbox.setOnCheckedChangeListener(::onConfirmCheckedChanged)
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameAutogestion)
    }

    override fun getActivityTitle(): String {
        return getString(R.string.asistenciamedica_confirm_title);
    }

    override fun isLightStatusBar(): Boolean {
        return false;
    }

    companion object {
        fun create(): TermsConfirmFragment {
            return TermsConfirmFragment()
        }
    }
}
