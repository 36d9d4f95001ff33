/*
 * Lets the user pick one symptom from a list passed in the fragment arguments and reports the
 * choice to the host activity through SymptomEditor. create stores the list in a Bundle, and the
 * symptoms property reads it back lazily. onViewCreated fills the dropdown with symptom ids as
 * keys. onResume preselects the symptom the host already holds. Submitting maps the chosen key
 * back to the matching Symptom and calls selectSymptom.
 */
package com.zenneto.zenneto.assist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.assist.model.Symptom
import com.zenneto.zenneto.databinding.AssistmedicalSymptonBinding
import com.zenneto.zenneto.utiles.BaseACFragment
import java.util.LinkedHashMap

class SymptomFragment: BaseACFragment() {
    companion object {
        fun create(listaDeSintomas: List<Symptom>): SymptomFragment {
            val bundle = Bundle()
            // The cast throws ClassCastException when the given list is not a java.util.ArrayList.
            bundle.putParcelableArrayList("KEY_SINTOMAS", listaDeSintomas as java.util.ArrayList<Symptom>)
            return SymptomFragment().also { frag -> frag.arguments = bundle }
        }
    }
    /**
     * Read from the arguments once, on first access; null if the arguments are missing or
     * unreadable.
     */
    private val symptoms: java.util.ArrayList<Symptom>? by lazy { loadSymptoms() }
    private var binding: AssistmedicalSymptonBinding? = null
    private val getBinding get() = binding!!
    private lateinit var callback: SymptomEditor

    override fun getScreenName(): String = getString(R.string.screenNameAutogestion)
    override fun getActivityTitle(): String = getString(R.string.AC_ASISTENCIA_SINTOMA_SUBTITULO)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as SymptomEditor
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AssistmedicalSymptonBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Preselects by id string, which matches the dropdown keys built in onViewCreated.
        val symptom = callback.getSymptom()
        if (symptom != null)
            getBinding.symptomsList.setValue(symptom.symptomID.toString())
    }

    override fun onDestroyView() {
        // Stops loading before super.onDestroyView, while the binding still holds the view.
        getBinding.continueButton.stopLoading()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getBinding.toolbar.setTitle(callback.getSelectedCountry())

        // LinkedHashMap keeps the list's order in the dropdown. Symptoms with an id of 0 or below
        // are left out; each key is the id as text and each label is the symptom's toString.
        val map = LinkedHashMap<String, String>()
        symptoms?.forEach {
            if (it.symptomID > 0)
                map[it.symptomID.toString()] = it.toString()
        }
        getBinding.symptomsList.setDropdownValues(map)

        getBinding.continueButton.requestFocus()
        getBinding.continueButton.setOnClickListener { onSubmitClick(it) }
        getBinding.continueButton.isEnabled = false
        getBinding.form.setOnFormCompleteListener { onFormComplete(it) }

        getBinding.symptomsList.setOnFocusChangeListener { ref, hasFocus -> onFocusChanged(ref, hasFocus) }
        getBinding.subtitle.requestFocus()
    }

    /**
     * Any exception while reading the list gives null, so the dropdown is simply left empty.
     */
    private fun loadSymptoms(): java.util.ArrayList<Symptom>? = try { arguments?.getParcelableArrayList("KEY_SINTOMAS") } catch (ignored: Exception) { null }

    private fun onSubmitClick(@Suppress("UNUSED_PARAMETER") view: View) {
        submitSymptom()
    }

    /**
     * A selected key "12" gives id 12; no selection gives 0. The last symptom with that id wins.
     * If none matches, the callback is not called and the button keeps loading.
     */
    private fun submitSymptom() {
        getBinding.continueButton.startLoading(getBinding.form.allRequiredView)
        val value = getBinding.symptomsList.value
        val id = if (value == null) 0 else value.toInt()
        var symptom: Symptom? = null
        symptoms?.forEach {
            if (it.symptomID == id)
                symptom = it
        }
        symptom?.also { callback.selectSymptom(it) }
    }

    /**
     * Enabled gives a red rounded background with the red text style; disabled gives the grey
     * pair.
     */
    private fun onFormComplete(complete: Boolean) {
        if (complete) {
            getBinding.continueButton.isEnabled = true
            getBinding.continueButton.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
            getBinding.continueButton.setTextAppearance(R.style.botonBlancoTextoRojo)
        }
        else {
            getBinding.continueButton.isEnabled = false
            getBinding.continueButton.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
            getBinding.continueButton.setTextAppearance(R.style.botonBlancoTextoGris)
        }
    }

    private fun onFocusChanged(@Suppress("UNUSED_PARAMETER") ref: View?, @Suppress("UNUSED_PARAMETER") hasFocus: Boolean) {
    }
}
