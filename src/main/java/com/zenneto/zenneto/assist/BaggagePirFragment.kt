/*
 * Shows an information screen about a PIR report with four help buttons and a continue button.
 * Each help button opens a single-button message dialog built from three string resources: a
 * title, a message and the shared accept label. Continue hands control back to the host, which
 * must implement Resettable because onAttach casts the context to it. The fragment holds no state
 * besides its binding, and each dialog is shown only if the helper returns one.
 */
package com.zenneto.zenneto.assist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.AssistInfoDocumentBinding
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.DialogHelper

class BaggagePirFragment : BaseACFragment() {
    private lateinit var callback: Resettable

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity does not implement Resettable.
        callback = context as Resettable
    }

    private var binding: AssistInfoDocumentBinding? = null
    private fun requireBinding(): AssistInfoDocumentBinding {
        // Throws NullPointerException if used before onCreateView assigns binding.
        return binding!!
    }

    private fun onContinueClicked(view: View) {
        // This fragment does not close itself; whether the screen leaves depends on what the
        // host's reset does.
        callback.reset()
    }

    private fun showPirReceiptHelp(view: View) {
        // All four help dialogs share the same accept-button string; only the title and message
        // resources differ.
        DialogHelper.showMessageDialogFromResources(context, R.string.AC_ASISTENCIA_EQUIPAJE_PIR_COMPROBANTE_PIR_AYUDA_TITULO,R.string.AC_ASISTENCIA_EQUIPAJE_PIR_COMPROBANTE_PIR_AYUDA_MENSAJE_INFO,R.string.AC_ASISTENCIA_EQUIPAJE_PIR_AYUDA_BOTON_ACEPTAR)?.show()
    }

    private fun showPirNumberHelp(view: View) {
        DialogHelper.showMessageDialogFromResources(context, R.string.AC_ASISTENCIA_EQUIPAJE_PIR_NUMERO_PIR_AYUDA_TITULO,R.string.AC_ASISTENCIA_EQUIPAJE_PIR_AYUDA_MENSAJE,R.string.AC_ASISTENCIA_EQUIPAJE_PIR_AYUDA_BOTON_ACEPTAR)?.show()
    }

    private fun showFlightNumberHelp(view: View) {
        DialogHelper.showMessageDialogFromResources(context, R.string.AC_ASISTENCIA_EQUIPAJE_PIR_NUMERO_VUELO_AYUDA_TITULO,R.string.AC_ASISTENCIA_EQUIPAJE_PIR_NUMERO_VUELO_AYUDA_MENSAJE,R.string.AC_ASISTENCIA_EQUIPAJE_PIR_AYUDA_BOTON_ACEPTAR)?.show()
    }

    private fun showPirTagHelp(view: View) {
        DialogHelper.showMessageDialogFromResources(context, R.string.AC_ASISTENCIA_EQUIPAJE_PIR_NUMERO_TAG_AYUDA_TITULO,R.string.AC_ASISTENCIA_EQUIPAJE_PIR_NUMERO_TAG_AYUDA_MENSAJE_INFO,R.string.AC_ASISTENCIA_EQUIPAJE_PIR_AYUDA_BOTON_ACEPTAR)?.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AssistInfoDocumentBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In order, buttonItem3 to buttonItem6 open help for the receipt, the PIR number, the
        // flight number and the tag.
        requireBinding().continueButton.setOnClickListener(::onContinueClicked)
        requireBinding().buttonItem3.setOnClickListener(::showPirReceiptHelp)
        requireBinding().buttonItem4.setOnClickListener(::showPirNumberHelp)
        requireBinding().buttonItem5.setOnClickListener(::showFlightNumberHelp)
        requireBinding().buttonItem6.setOnClickListener(::showPirTagHelp)
    }

    override fun getScreenName(): String {
        // This reports the splash screen name, whereas the other fragments in this package report
        // the self-management name.
        return getString(R.string.screenNameSplash)
    }

    companion object {
        fun create(): BaggagePirFragment {
            return BaggagePirFragment()
        }
    }
}
