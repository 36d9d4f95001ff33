/*
 * Shows a yes/no screen for a passenger name taken from the fragment arguments. Both answers send
 * a LuggageClaimValues carrying that name through the host activity, which must implement
 * SessionRequester because onAttach casts the context to it. "Yes" sends right away with the first
 * flag true. "No" first opens a two-button reminder dialog: its first button sends the same values
 * with the flag false, and its second button closes the screen through the host. Neither send
 * callback reacts to its result.
 */
package com.zenneto.zenneto.assist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.model.Pasajero
import com.zenneto.zenneto.assist.util.LuggageClaimValues
import com.zenneto.zenneto.databinding.FragmentAssistPirDataBinding
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.DialogHelper

class BaggageAssistFragment : BaseACFragment() {
    private lateinit var callback: SessionRequester

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity does not implement
        // SessionRequester; every click handler below depends on this field.
        callback = context as SessionRequester
    }

    private var binding: FragmentAssistPirDataBinding? = null
    /**
     * Throws NullPointerException if called before onCreateView has assigned binding.
     */
    private fun requireBinding(): FragmentAssistPirDataBinding {
        return binding!!
    }

    private fun onCopyNameClicked(name: String, view: View) {
        // This differs from onShareNameClicked only in the first flag; the other text fields are
        // empty strings and the list is empty.
        val values = LuggageClaimValues(true, "", "", "", name, "", "", ArrayList())
        callback.sendRequest(values, ::onAssignDone)
    }

    private fun onAssignDone(done: Boolean) {
    }

    private fun showReminderDialog(name: String, view: View) {
        // The first button sends the name with the flag false and the second button closes the
        // screen; the helper can return null, so the dialog is shown through a safe call.
        val dialog = DialogHelper.showTwoButtonDialogFromResources(
            context,
            0,
            R.string.AC_ASISTENCIA_EQUIPAJE_MENSAJE_RECORDATORIO_NO,
            R.string.AC_ASISTENCIA_EQUIPAJE_DATOS_BOTON,
            R.string.AC_REINTEGRO_TERMINOS_BOTON,
            { onShareNameClicked(name, it) },
            { onCloseClicked(it) })
        dialog?.show()
    }

    private fun onShareNameClicked(name: String, view: View) {
        val values = LuggageClaimValues(false, "", "", "", name, "", "", ArrayList())
        callback.sendRequest(values, ::onShareDone)
    }

    private fun onShareDone(done: Boolean) {
    }

    private fun onCloseClicked(view: View) {
        callback.close()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAssistPirDataBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbar title comes from the host's selected country, not from this fragment's
        // arguments.
        requireBinding().toolbar.setTitle(callback.selectedCountry)
        // A missing argument, or a null fullName stored by create, gives an empty name, and that
        // empty name is still sent by both buttons.
        val name = arguments?.getString(ARG_NOMBREPASAJERO) ?: ""
        requireBinding().yesButton.setOnClickListener { v ->
            onCopyNameClicked(
                name, v
            )
        }
        requireBinding().noButton.setOnClickListener { v ->
            showReminderDialog(
                name, v
            )
        }
    }

    override fun getScreenName(): String {
        return getString(R.string.screenNameAutogestion)
    }

    override fun getActivityTitle(): String {
        return getString(R.string.AC_ASISTENCIA_EQUIPAJE_TITULO)
    }

    companion object {
        private const val ARG_NOMBREPASAJERO = "ARG_NOMBREPASAJERO"
        /**
         * A null pasajero stores a null string under the key, and onViewCreated later turns it
         * into an empty name.
         */
        fun create(pasajero: Pasajero?): BaggageAssistFragment {
            val args = Bundle()
            args.putString(ARG_NOMBREPASAJERO, pasajero?.fullName)
            val fragment = BaggageAssistFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
