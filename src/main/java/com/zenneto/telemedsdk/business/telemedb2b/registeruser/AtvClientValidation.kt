/*
 * Hosts the business-user registration flow: it shows the business form built from the form fields
 * passed in the intent, then validates the business user through TelemedBusinessApi and requests
 * that user's terms, then shows the personal-data form. When the required fields are updated, it
 * first accepts the stored terms if the user has not accepted them, then submits the fields. On a
 * 200 response it saves the user to the session, opens the B2B home and finishes. The fields hold
 * the validated user, the loaded terms and the latest listeners so the API response handlers can
 * use them later, so validateBusinessUser has to succeed before the update step can accept terms
 * or save a user.
 */
package com.zenneto.telemedsdk.business.telemedb2b.registeruser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.zenneto.telemedsdk.ViewIds
import com.zenneto.telemedsdk.api.telemedbusinessapi.AcceptUserTermsAndConditionsParams
import com.zenneto.telemedsdk.api.telemedbusinessapi.BusinessUser
import com.zenneto.telemedsdk.api.telemedbusinessapi.GetUserTermsAndConditionsBody
import com.zenneto.telemedsdk.api.telemedbusinessapi.GetUserTermsAndConditionsParams
import com.zenneto.telemedsdk.api.telemedbusinessapi.IBusinessAndUserValidator
import com.zenneto.telemedsdk.api.telemedbusinessapi.TelemedBusinessApi
import com.zenneto.telemedsdk.api.telemedbusinessapi.UpdateWithRequiredFieldsParams
import com.zenneto.telemedsdk.api.telemedbusinessapi.UpdateWithRequiredFieldsResponse
import com.zenneto.telemedsdk.api.telemedbusinessapi.ValidateBusinessUserParams
import com.zenneto.telemedsdk.business.telemedb2b.home.AtvHomeB2B
import com.zenneto.telemedsdk.databinding.FrameHolderBinding2
import com.zenneto.telemedsdk.utils.SessionPreferences
import com.zenneto.telemedsdk.utils.TelemedActivity

class AtvClientValidation : TelemedActivity(), IBusinessAndUserValidator {

    /**
     * Null until a body with non-null terms arrives; while null, the terms screen gets an empty
     * string and the terms acceptance step is skipped.
     */
    private var userTerms: GetUserTermsAndConditionsBody? = null
    private var businessUser: BusinessUser? = null
    /**
     * Holds the listener of the latest validateBusinessUser call for onBusinessUserValidated; a
     * new call replaces the earlier listener.
     */
    private var businessCallback: ((Boolean?) -> Unit)? = null
    /**
     * Holds the listener of the latest updateWithRequiredFields call for onRequiredFieldsUpdated.
     */
    private var requiredFieldsCallback: ((Boolean?) -> Unit)? = null
    private lateinit var binding: FrameHolderBinding2

    override fun getContainerId(): Int = ViewIds.frameHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FrameHolderBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        // The key matches createIntent; the !! throws if the activity is started without this
        // list.
        val businessFormFields = intent.getParcelableArrayListExtra<FormField>("KEY_BUSINESS_FORM_FIELDS")!!
        val frag = BusinessFormFragment.newInstance(businessFormFields)
        showFragment(frag, false, Transition.ENTRAR_DERECHA)
    }

    /**
     * Throws if the intent has no telephone extra, as createIntent always puts one.
     */
    private fun getTelephoneNumber(): String = intent.getStringExtra("KEY_TELEPHONE_NUMBER")!!

    override fun openPrivacyPoliciesFrag() {
        val frag = BackButtonFragment.newInstance()
        showFragment(frag, true, Transition.NINGUNA)
    }

    override fun openTermsOfUseFrag() {
        // An empty string makes AtvTermsOfUse show its configured paragraph instead.
        startActivity(AtvTermsOfUse.createIntent(applicationContext, userTerms?.terms ?: ""))
    }

    override fun validateBusinessUser(params: ValidateBusinessUserParams, listener: (Boolean?) -> Unit) {
        businessCallback = listener
        val api = TelemedBusinessApi()
        api.getValidateBusinessUser(params, ::onBusinessUserValidated)
    }

    /**
     * A null user or null user info reports false and changes no state; otherwise it stores the
     * user, requests the terms, reports true and pushes the personal-data form with the user info
     * and phone number.
     */
    private fun onBusinessUserValidated(bu: BusinessUser?) {
        if (bu == null || bu.businessUserInfo == null) {
            businessCallback?.invoke(false)
            return
        }

        businessUser = bu
        // Runs after the assignment above because loadTermsAndConditions reads businessUser.
        loadTermsAndConditions()
        businessCallback?.invoke(true)

        val nextFrag = PersonalDataFormFragment.newInstance(bu.businessUserInfo!!, getTelephoneNumber())
        showFragment(nextFrag, true, Transition.ENTRAR_DERECHA)
    }

    /**
     * Does nothing when the user id or business id is missing, and userTerms then stays null.
     */
    private fun loadTermsAndConditions() {
        val bu = businessUser ?: return
        val idUser = bu.id ?: return
        val idBusiness = bu.business?.id ?: return
        val termsApiParams = GetUserTermsAndConditionsParams(idUser, idBusiness)
        val api = TelemedBusinessApi()
        api.getTermsAndConditions(termsApiParams) { storeTerms(it) }
    }

    private fun storeTerms(body: GetUserTermsAndConditionsBody?) {
        // A body without terms is ignored, so any earlier stored terms are kept.
        if (body?.terms != null) userTerms = body
    }

    override fun updateWithRequiredFields(params: UpdateWithRequiredFieldsParams, listener: (Boolean?) -> Unit) {
        // The submit runs after the accept step whether or not the accept call succeeded.
        acceptTermsThen { submitRequiredFields(listener, params) }
    }

    // Accepts the loaded terms first when the user has not accepted them yet
    private fun acceptTermsThen(next: () -> Unit) {
        // Each missing piece, or terms that are already accepted, goes straight to next(), so the
        // fields are still submitted.
        val bu = businessUser ?: return next()
        val idUser = bu.id ?: return next()
        val terms = userTerms ?: return next()
        if (terms.userAccepted) return next()
        val request = AcceptUserTermsAndConditionsParams(idUser, terms.idBusinessTerms)
        val api = TelemedBusinessApi()
        api.acceptTermsAndConditions(request) { onTermsAccepted(next, it) }
    }

    /**
     * The result is only logged; next() runs for both true and false.
     */
    private fun onTermsAccepted(next: () -> Unit, success: Boolean) {
        Log.d("AtvClientValidation", "acceptTermsAndConditions response -> $success")
        next()
    }

    private fun submitRequiredFields(newUserFragmentListener: (Boolean?) -> Unit, updateWithRequiredFieldsParams: UpdateWithRequiredFieldsParams) {
        requiredFieldsCallback = newUserFragmentListener
        val api = TelemedBusinessApi()
        api.getUpdateWithRequiredFields(updateWithRequiredFieldsParams, ::onRequiredFieldsUpdated)
    }

    /**
     * Only a non-null response with status 200 counts as success; any other result reports false
     * and leaves the stored user unchanged.
     */
    private fun onRequiredFieldsUpdated(response: UpdateWithRequiredFieldsResponse?) {
        if (response != null && response.statusCode == 200) {
            businessUser?.businessUserInfo = response.responseEntity
            requiredFieldsCallback?.invoke(true)

            // The !! throws if no user was stored by a successful validation.
            SessionPreferences().saveBusinessUser(this, businessUser!!)
            startActivity(AtvHomeB2B.getIntent(this))
            finish()
        } else {
            requiredFieldsCallback?.invoke(false)
        }
    }

    /**
     * Builds the intent with the two extras that onCreate and getTelephoneNumber read back, so the
     * keys must stay identical.
     */
    companion object ClientValidationLauncher {
        fun createIntent(
            ctx: Context,
            listOfBusinessFormField: ArrayList<FormField>,
            telephoneNumber: String
        ): Intent {
            val intent = Intent(ctx, AtvClientValidation::class.java)
            intent.putParcelableArrayListExtra("KEY_BUSINESS_FORM_FIELDS", listOfBusinessFormField)
            intent.putExtra("KEY_TELEPHONE_NUMBER", telephoneNumber)
            return intent
        }
    }
}
