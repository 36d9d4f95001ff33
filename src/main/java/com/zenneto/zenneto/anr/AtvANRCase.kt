/*
 * Activity that hosts the case step. It opens on the case-number fragment and serves its fragments
 * through ClaimCaseView, LocationView and the location-input listener. A lookup goes to GEMSApi
 * and becomes a MyCase. The create path first loads the case masks, then shows the create
 * fragment. requestLocation pre-validates the location and stores membershipTempId, which
 * saveLocation later puts into the CaseANR it builds. Both paths end in submitCase, which returns
 * the case to the caller and finishes.
 */
package com.zenneto.zenneto.anr

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.api.model.CaseANR
import com.zenneto.zenneto.api.model.Mask
import com.zenneto.zenneto.api.model.MyCase
import com.zenneto.zenneto.api.model.PrevalidarAutogestionParams
import com.zenneto.zenneto.assist.service.GEMSApi
import com.zenneto.zenneto.databinding.LayoutGrisBinding
import com.zenneto.zenneto.miassistcard.clienteunico.ClaimCaseView
import com.zenneto.zenneto.miassistcard.clienteunico.LocationView
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.ILocationInputListener
import com.zenneto.zenneto.utiles.cancelIfActive
import com.zenneto.zenneto.utiles.InputLocationHelper
import retrofit2.Call

class AtvANRCase: BaseACActivity(), ClaimCaseView, LocationView, ILocationInputListener {
    private lateinit var binding: LayoutGrisBinding
    private lateinit var inputLocationHelper: InputLocationHelper
    private var casosMascara: ArrayList<Mask>? = null
    /**
     * Holds only the lookup call, so onDestroy can cancel it.
     */
    private var anrCall: Call<*>? = null
    /**
     * Stays null until requestLocation gets an answer. saveLocation sends 0 in that case.
     */
    private var membershipTempId: Int? = null

    companion object Launcher {
        /**
         * The caller must supply the customer id here. Later steps read it back with a default of
         * 0.
         */
        fun createIntent(customerId: Int, baseActivity: Context): Intent {
            val intent = Intent(baseActivity, AtvANRCase::class.java)
            intent.putExtra("CUSTOMERID", customerId)
            return intent
        }
    }

    /**
     * Reuses the launching intent as the result, so CUSTOMERID goes back along with CASE. CASE_ANR
     * is null for a found case. The result is set before finish so the caller receives RESULT_OK.
     */
    override fun submitCase(case: MyCase, anr: CaseANR?) {
        intent.putExtra("CASE", case)
        intent.putExtra("CASE_ANR", anr)
        this.setResult(Activity.RESULT_OK, intent)
        this.finish()
        applyTransition(BaseACActivity.SlideDirection.ENTRAR_IZQUIERDA)
    }

    override fun saveLocation(
        mask: Mask,
        locationAddres: String,
        latitude: Double,
        longitude: Double,
        date: String,
        description: String,
        listener: (Boolean) -> Unit
    ) {
        val customerId = intent.getIntExtra("CUSTOMERID", 0)
        // caseSymptom is always 0. Coordinates are passed as their Double string form.
        val anr = CaseANR(
            customerId = customerId,
            caseMaskID = mask.id,
            caseSymptom = 0,
            caseReportedIssue = description,
            locationAddress = locationAddres,
            locationLatitude = latitude.toString(),
            locationLongitude = longitude.toString(),
            caseReportedDate = date,
            membershipTempId = membershipTempId ?: 0)

        // A new case has no alpha id yet, so only the open date and locale identify it in the
        // result. The form's dd-MM-yyyy date goes as yyyy-MM-dd, the form of a found case's date.
        val myCase = MyCase(
            caseId = "", openingDate = date.split("-").reversed().joinToString("-"), currentUICulture = "es-ES"
        )
        submitCase(myCase, anr)
    }

    override fun fetchCaseDetail(caseId: String, listener: (MyCase?) -> Unit) {
        // A null answer is passed on as null, which the fragment counts as a failed lookup.
        anrCall = GEMSApi().buscarUnCaso(this, caseId) { gems ->
            if (gems != null) {
                val myCase = MyCase(
                    caseId = gems.caseAlphaID, openingDate = gems.caseOpenOn, currentUICulture = "es-ES"
                )
                listener(myCase)
            } else {
                listener(null)
            }
        }
    }

    override fun loadCases(listener: (Void) -> Unit) {
        // Masks are kept in casosMascara before the create fragment is shown, so getMasks can
        // serve them to it. A null or empty answer only shows a toast.
        MyACApiClient.getCaseCategoryMasks(this) { classCases ->
            if (classCases != null && classCases.isNotEmpty()) {
                casosMascara = ArrayList(classCases)
                showFragment(AnrCreateCaseFragment.newInstance(), true)
            } else {
                Toast.makeText(applicationContext, getString(R.string.dialog_loading_toast_error), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun requestLocation(latitude: Double, longitude: Double, listener: () -> Unit) {
        val customerId = intent.getIntExtra("CUSTOMERID", 0)
        GEMSApi().prevalidarANR(this,
            PrevalidarAutogestionParams(
                Latitude = latitude,
                Longitude = longitude,
                IdCustomer = customerId,
                ctx = this
            )
        ) {
            // The stored id is used by a later saveLocation. listener runs only after it is set.
            membershipTempId = it.membershipTempId
            listener()
        }
    }

    override fun getLocationHelper(): InputLocationHelper = inputLocationHelper
    /**
     * Returns an empty list until loadCases has succeeded.
     */
    override fun getMasks(): ArrayList<Mask> = casosMascara ?: arrayListOf()
    override fun getContainerId(): Int = R.id.main_frgcontainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutGrisBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Created before the first fragment is shown, so getLocationHelper is ready for any
        // fragment that asks.
        inputLocationHelper = InputLocationHelper(this)

        showFragment(AnrCaseNumberFragment.newInstance(), false)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow behaves like the back button.
        handleBackPress()
        return true
    }

    override fun onDestroy() {
        // Cancels the stored lookup call before the activity is torn down.
        anrCall?.let { it.cancelIfActive() }
        super.onDestroy()
    }
}
