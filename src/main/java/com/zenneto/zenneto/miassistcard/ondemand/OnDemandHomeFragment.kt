/*
 * Shows the on-demand home screen. It inflates a view binding and reads the house-call and
 * telemedicine URLs from the saved home response in AppPreferences. It hides each button whose URL
 * is null or empty. Clicks either push PrimaryCareFragment or open a URL through the hosting base
 * activity.
 */
package com.zenneto.zenneto.miassistcard.ondemand

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.OndemandPurchaseBinding
import com.zenneto.zenneto.utiles.AppPreferences
import com.zenneto.zenneto.utiles.BaseACFragment

class OnDemandHomeFragment :
		BaseACFragment() {

	/**
	 * Set in onCreateView; the binding getter below throws if it is read before inflation.
	 */
	private var _binding: OndemandPurchaseBinding? = null

	private val binding get() = _binding!!

	companion object Factory {
		/**
		 * GONE, unlike INVISIBLE, makes a hidden button take no layout space, so the remaining
		 * buttons close the gap.
		 */
		private const val HIDDEN_VISIBILITY = View.GONE
	}

	override fun onCreateView(inflater: LayoutInflater,
	                          container: ViewGroup?,
	                          savedInstanceState: Bundle?
	                         ): View? {

		_binding = OndemandPurchaseBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun getScreenName(): String {
		return getString(R.string.screenOndemand)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// These values are read once here and captured by the click listeners, so a later change
		// to the saved home is not seen until the view is created again.
		val termsUrl: String = getString(R.string.ondemand_terms_link)

		// The safe-call chain yields null when there is no saved home or response entity, and the
		// matching button is then hidden.
		val houseCallUrl: String? = AppPreferences
			.getSavedHome(context)?.responseEntity?.houseCallUrl

		val telemedUrl: String? = AppPreferences
			.getSavedHome(context)?.responseEntity?.telemedUrl

		binding.btnOndemandBookmydoctor.visibility =
			if (houseCallUrl.isNullOrEmpty()) HIDDEN_VISIBILITY else View.VISIBLE
		binding.btnOndemandTelemed.visibility =
			if (telemedUrl.isNullOrEmpty()) HIDDEN_VISIBILITY else View.VISIBLE

		binding.ondemandLlWhatIsPrimaryCare.setOnClickListener { this.openAppointment(it) }
		binding.ondemandTerms3.setOnClickListener { view -> openTermsLink(termsUrl, view) }
		binding.btnOndemandBookmydoctor.setOnClickListener { view ->
			openHouseCallLink(houseCallUrl, view)
		}
		binding.btnOndemandTelemed.setOnClickListener { view -> openTelemedLink(telemedUrl, view) }
	}

	private fun openAppointment(v: View) {

		val fragment: BaseACFragment = PrimaryCareFragment.create()
		requireBaseActivity().showFragment(fragment, true)
	}

	private fun openTermsLink(termsUrl: String, view: View) {
		requireBaseActivity().openUrl(termsUrl, false)
	}

	private fun openHouseCallLink(houseCallUrl: String?, view: View) {
		requireBaseActivity().openUrl(houseCallUrl, false)
	}

	private fun openTelemedLink(telemedUrl: String?, view: View) {
		requireBaseActivity().openUrl(telemedUrl, false)
	}

}
