/*
 * Lists symptoms on the primary-care screen. The list gets an ArrayAdapter and shows a progress
 * view while it is empty. A GEMSApi request then fills it through populateSymptomAdapter. The
 * returned Call is kept so that onDestroy can cancel it if it is still active.
 */
package com.zenneto.zenneto.miassistcard.ondemand

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.zenneto.zenneto.R
import com.zenneto.zenneto.assist.model.Symptom
import com.zenneto.zenneto.assist.service.GEMSApi
import com.zenneto.zenneto.databinding.OndemandPrimaryCareBinding
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.cancelIfActive
import retrofit2.Call

class PrimaryCareFragment :
		BaseACFragment() {

	private var _binding: OndemandPrimaryCareBinding? = null

	private val binding get() = _binding!!

	/**
	 * It is star-projected because this class only cancels it and never reads its response.
	 */
	private var symptomsCall: Call<*>? = null

	companion object Factory {
		fun create(): PrimaryCareFragment = PrimaryCareFragment()
	}

	override fun onCreateView(inflater: LayoutInflater,
	                          container: ViewGroup?,
	                          savedInstanceState: Bundle?
	                         ): View? {

		_binding = OndemandPrimaryCareBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun getScreenName(): String {
		return getString(R.string.screenOndemandPrimaryCare)
	}

	override fun onDestroy() {
		super.onDestroy()

		symptomsCall?.let { it.cancelIfActive() }
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// This is null when the fragment has no context, and populateSymptomAdapter then adds
		// nothing because of its safe calls.
		val adapter = context?.let { ctx -> ArrayAdapter<String>(ctx, R.layout.item_symptoms) }
		binding.symptomsList.adapter = adapter
		// The progress view serves as the empty view, so it stays visible until the first items
		// are added.
		binding.symptomsList.emptyView = binding.loadingProgress
		binding.toolbar.setActionVolver { this.goBack(it) }

		symptomsCall = GEMSApi().consultarSintomas(requireContext()) { symptoms ->
			populateSymptomAdapter(adapter, symptoms)
		}
	}

	private fun goBack(v: View) {
		resetActivityState()
	}

	private fun populateSymptomAdapter(adapter: ArrayAdapter<String>?, allSymptoms: List<Symptom>) {
		// When the server sends an empty list, the bundled ondemand_symptoms string array is used
		// instead.
		if (allSymptoms.isEmpty()) {
			val list = resources.getStringArray(R.array.ondemand_symptoms).asList()
			adapter?.addAll(list)
		} else {
			// Every symptom except the last one.
			val list = allSymptoms
				.subList(0, allSymptoms.size - 1)
				.map { it.toString() }

			// For example, four symptoms give subList(0, 3), which keeps indices 0 to 2. A single
			// symptom gives an empty list, so nothing is added.
			adapter?.addAll(list)
		}
	}

}
