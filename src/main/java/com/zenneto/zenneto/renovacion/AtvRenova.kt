/*
 * Runs a renewal cancellation flow: a confirmation screen, a reason screen, sending a dynamic
 * form, and then a finish or loading screen. Fragments reach it through TermsAcceptView,
 * VerificationView and PreviewView. Accepting the terms loads the form definition for the device
 * language. validateCode then fills formValues from the saved home data and posts them. The order
 * matters, because populateForm dereferences dynamicForm, which is set only after a successful
 * load. resultStatus records how the submission went, and close turns it into the activity result.
 */
package com.zenneto.zenneto.renovacion

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.activity.OnBackPressedCallback

import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.api.model.DinamicFormsEntity
import com.zenneto.zenneto.api.model.EnviarFormularioEntityResponse
import com.zenneto.zenneto.api.model.ObtenerHomeBody
import com.zenneto.zenneto.data.ACCountry
import com.zenneto.zenneto.miassistcard.clienteunico.PreviewView
import com.zenneto.zenneto.miassistcard.clienteunico.TermsAcceptView
import com.zenneto.zenneto.miassistcard.clienteunico.VerificationView
import com.zenneto.zenneto.utiles.AppPreferences
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.ConfigStore

import java.util.Locale

import retrofit2.Call

class AtvRenova : BaseACActivity(),
    TermsAcceptView,
    VerificationView,
    PreviewView
{
    // 1 = form sent, 2 = form could not be sent
    private var resultStatus: Int = 0
    // Holds only the latest network call so that onDestroy can cancel it; each new call replaces
    // the reference.
    private var request: Call<*>? = null
    // Iterates in insertion order, so the entries follow the order in which populateForm writes
    // them.
    private val formValues = LinkedHashMap<String, String?>()
    private var dynamicForm: DinamicFormsEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_layoutgris)
        showFragment(RenovacionConfirmFragment.newInstance(), false)
        // Back presses go through close(), so the result that is set matches resultStatus.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onDestroy() {
        request?.cancel()
        super.onDestroy()
    }

    override fun setTermsAccepted(aceptada: Boolean, listener: (aceptada: Boolean) -> Unit) {
        if (aceptada) {
            val arg: Int?
            if (Locale.getDefault().language.lowercase(Locale.getDefault()) == "es") {
                arg = ConfigStore.getInteger(this, "ACRENOVAS_surveyES")
            }
            else if(Locale.getDefault().language.lowercase(Locale.getDefault()) == "pt") {
                arg = ConfigStore.getInteger(this, "ACRENOVAS_surveyPT")
            }
            else {
                arg = ConfigStore.getInteger(this, "ACRENOVAS_surveyEN")
            }

            // If the config has no value, form id 0 is requested.
            val id = arg ?: 0
            request = MyACApiClient
                .getForm(this, id) {
                    onDynamicFormLoaded(listener, it)
                }
        } else {
            // Declining leaves without calling setResult, so the caller receives the default
            // RESULT_CANCELED.
            finish()
            applyTransition(SlideDirection.ENTRAR_IZQUIERDA)
        }
    }

    private fun onDynamicFormLoaded(listener: (aceptada: Boolean) -> Unit, formEntity: DinamicFormsEntity?) {
        // On a failed load the user sees a toast and the activity finishes; the listener is not
        // called.
        if (formEntity == null) {
            Toast
                .makeText(this, R.string.dialog_loading_toast_error, Toast.LENGTH_LONG)
                .show()

            finish()
            applyTransition(SlideDirection.ENTRAR_IZQUIERDA)
        } else {
            // Stored before the listener and the next screen run, because populateForm reads it
            // later.
            dynamicForm = formEntity
            listener(true)
            showFragment(RenovacionCancelReasonFragment.newInstance(),
                true,
                SlideDirection.ENTRAR_DERECHA)
        }
    }

    override fun validateCode(reason: String, reflection: String, listener: (correcto: Boolean) -> Unit) {
        // If there is no saved home or no responseEntity, nothing happens. No path in this method
        // calls the listener.
        AppPreferences.getSavedHome(this)?.let { home ->
            home.responseEntity?.let { entity ->
                val coverageString = entity.coverage?.let {
                    "${it.businessCountryCode} ${it.coverageCode} ${it.productCode}"
                } ?: ""
                // Throws NullPointerException if the customer or its countryCode is null.
                val countryCode = entity.customer?.countryCode!!
                ACCountry.findCountry(this, countryCode) {
                    // The lookup result may be null; populateForm handles that by using an empty
                    // country name.
                    populateForm(entity, coverageString, reason, reflection, it)
                }
            }
        }
    }

    override fun loadPreview(submit: (success: Boolean) -> Unit) {
        // Passing submit means a failure is reported to the caller instead of moving to the
        // loading screen.
        postForm(submit)
    }

    private fun postForm(submit: ((success: Boolean) -> Unit)?) {
        request = MyACApiClient.sendForm(this, formValues) {
            onFormSubmitted(submit, it)
        }
    }

    private fun onFormSubmitted(submit: ((success: Boolean) -> Unit)?, formSendResponse: EnviarFormularioEntityResponse?) {
        // A missing response or trackCode becomes 0, so only a positive track code counts as sent.
        val idTrack = formSendResponse?.trackCode ?: 0
        if (formSendResponse == null || idTrack <= 0) {
            // On the loadPreview path a failure is reported only through submit and resultStatus
            // stays unchanged. On the populateForm path submit is null, so the status becomes 2
            // and the loading screen is shown.
            if (submit != null) {
                submit(false)
            } else {
                resultStatus = 2
                showFragment(RenovacionLoadingFragment.newInstance(),
                    true,
                    SlideDirection.ENTRAR_DERECHA)
            }
        } else {
            // Success is handled the same on both paths: the optional callback runs first, then
            // the status becomes 1 and the finish screen appears.
            submit?.let { it(true) }
            resultStatus = 1
            showFragment(RenovacionFinishFragment.newInstance(),
                true,
                SlideDirection.ENTRAR_DERECHA)
        }
    }

    private fun populateForm(home: ObtenerHomeBody, coverage: String, motivo: String, reflexion: String, country: ACCountry?) {
        // A null country gives an empty name, so the id field reads for example "123()".
        val countryName = if (country != null) country.Description_UI else ""
        // dynamicForm must already be loaded, or !! throws.
        formValues["CountryCode"] = if (dynamicForm!!.country != null) dynamicForm!!.country!!.countryCode else "0"
        formValues["IdDynamicForm"] = dynamicForm!!.id.toString()
        formValues["Nombre del Dynamic Form"] = dynamicForm!!.name
        // Items are addressed by position, so the form needs at least eight dynamicFormItems or an
        // IndexOutOfBoundsException is thrown. Keys come from item names, so two items with the
        // same name overwrite each other.
        formValues[dynamicForm!!.dynamicFormItems[0].name] = home.customer?.name
        formValues[dynamicForm!!.dynamicFormItems[1].name] = home.customer?.surname
        formValues[dynamicForm!!.dynamicFormItems[2].name] = "${home.customer?.nationalId}($countryName)"
        formValues[dynamicForm!!.dynamicFormItems[3].name] = home.customer?.email
        formValues[dynamicForm!!.dynamicFormItems[4].name] = home.customer?.fullTelephone
        formValues[dynamicForm!!.dynamicFormItems[5].name] = coverage
        formValues[dynamicForm!!.dynamicFormItems[6].name] = motivo
        formValues[dynamicForm!!.dynamicFormItems[7].name] = reflexion

        // Uses null submit, so a failure sets status 2 and navigates rather than calling back.
        postForm(null)
    }

    override fun getContainerId(): Int = R.id.main_frgcontainer

    override val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                close()
            }
        }

    override fun close() {
        // Status 1 returns RESULT_OK. Status 2 and 0 return RESULT_CANCELED, but 0 (nothing
        // submitted yet) exits the same way.
        when (resultStatus) {
            1 -> {
                setResult(Activity.RESULT_OK)
                finish()
                applyTransition(SlideDirection.ENTRAR_IZQUIERDA)
            }
            2 -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
                applyTransition(SlideDirection.ENTRAR_IZQUIERDA)
            }
            else -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
                applyTransition(SlideDirection.ENTRAR_IZQUIERDA)
            }
        }
    }

    companion object Factory {
        /**
         * Carries no extras; the caller learns the outcome from the activity result.
         */
        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, AtvRenova::class.java)
        }
    }
}
