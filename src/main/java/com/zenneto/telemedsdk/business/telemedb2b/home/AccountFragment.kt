/*
 * Shows the signed-in business user's account screen and passes its actions on to the hosting
 * activity through IHomeActions. onAttach requires the host to implement that interface.
 * onViewCreated puts the stored user's name on signUpLink, and each link and the submit button
 * gets a handler. The submit button signs the user out in one of two ways. When
 * TelemedHelper.isCloseSessionOnHangUp is set, it first fetches the login form fields, clears the
 * preferences and opens client validation. Otherwise it clears the preferences and asks the host
 * to close the session.
 */
package com.zenneto.telemedsdk.business.telemedb2b.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.telemedsdk.TelemedHelper
import com.zenneto.telemedsdk.api.telemedbusinessapi.BusinessFieldsParams
import com.zenneto.telemedsdk.api.telemedbusinessapi.IHomeActions
import com.zenneto.telemedsdk.api.telemedbusinessapi.TelemedBusinessApi
import com.zenneto.telemedsdk.business.telemedb2b.registeruser.AtvClientValidation
import com.zenneto.telemedsdk.business.telemedb2b.registeruser.FormField
import com.zenneto.telemedsdk.databinding.ButtonsImageLinksBinding
import com.zenneto.telemedsdk.utils.BaseFragment
import com.zenneto.telemedsdk.utils.SessionPreferences
import com.zenneto.telemedsdk.utils.TelemedActivity

class AccountFragment : BaseFragment() {

    companion object {
        fun newInstance() = AccountFragment()
    }

    override fun shouldHandleClicks(): Boolean {
        return false
    }

    private var _binding: ButtonsImageLinksBinding? = null
    /**
     * Valid only once onCreateView has set _binding; reading it while _binding is null throws
     * NullPointerException.
     */
    private val binding: ButtonsImageLinksBinding get() = _binding!!

    private lateinit var mCallback: IHomeActions;

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws ClassCastException if the host does not implement IHomeActions.
        mCallback = context as IHomeActions
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ButtonsImageLinksBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val user = SessionPreferences().getBusinessUser(requireContext())
        // With no stored user, both parts render as "null", giving "null null".
        val username = "${user?.name} ${user?.lastName}"

        binding.apply {
            // Despite the view ids, helpLink opens personal data, forgotLink opens affiliate data,
            // and signUpLink only shows the name.
            helpLink.setOnClickListener(this@AccountFragment::onPersonalDataClicked)
            forgotLink.setOnClickListener(this@AccountFragment::onAffiliateDataClicked)
            signUpLink.text = username
            submitButton.setOnClickListener(this@AccountFragment::onLogoutClicked)
        }
    }

    private fun onPersonalDataClicked(view: View) {
        mCallback.personalData()
    }

    private fun onAffiliateDataClicked(view: View) {
        mCallback.affiliateData()
    }

    private fun onLogoutClicked(view: View) {

        if (TelemedHelper.isCloseSessionOnHangUp){
            val params = BusinessFieldsParams()
            TelemedBusinessApi().apply {
                // The callback receives the fetched field list, which may be null, and client
                // validation opens either way.
                getBusinessFieldsLogin(params) {
                    openClientValidation(it)
                }
            }
        }else{
            SessionPreferences().clearPreferences(requireContext())
            mCallback.closeSession()
        }
    }

    private fun openClientValidation(fields: List<FormField>?) {

        // Only a non-empty list replaces TelemedHelper.waitingList, so a null or empty result
        // keeps whatever list was stored before. The cast throws if the list is not an ArrayList
        // at runtime.
        if (!fields.isNullOrEmpty()) {
            TelemedHelper.waitingList = fields as ArrayList<FormField>
        }

        // The session preferences are cleared before the validation screen is launched, so that
        // screen starts without the stored session.
        SessionPreferences().clearPreferences(requireContext())
        val intent = AtvClientValidation.createIntent(requireContext(), TelemedHelper.waitingList, "")
        (requireActivity() as TelemedActivity).launchActivity(intent)
    }


}
