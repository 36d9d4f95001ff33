/*
 * Drives adding a travel companion by looking up a document with checkDocumentWithRecaptcha,
 * storing the found customer and switching fragments by its countryCode. loadNextPage queries
 * searchBeneficiary once and caches the result, the beneficiaryId and the allowed relationships,
 * which loadRelations and verifyRelationship use later. registerDependent builds a Dependiente
 * from currentCustomer and saves the beneficiary relation when beneficiaryId is positive. It then
 * saves the dependent and shows a success or error screen. The flags finishOnBack and
 * nationalIdSearchActive, set along the way, decide what back does, and the call last stored in
 * pendingCall is cancelled in onDestroy.
 */
package com.zenneto.zenneto.miassistcard.clienteunico

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.api.model.CustomerInfo
import com.zenneto.zenneto.api.model.Dependiente
import com.zenneto.zenneto.api.model.Parentesco
import com.zenneto.zenneto.api.model.Pasajero
import com.zenneto.zenneto.utiles.AppPreferences
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.ConfigStore
import com.zenneto.telemedsdk.ConfigCache
import retrofit2.Call
import java.util.Locale

/**
 * Activity para agregar un acompañante de viaje.
 *
 * Gestiona el flujo de agregar un pasajero:
 * - Búsqueda por documento
 * - Validación de membresía
 * - Selección de relación de parentesco
 * - Registro del dependiente
 */
class AtvAddTravelCompanion : BaseACActivity(), PagedListView,
    ToggleView, DependentView {

    // Estado del flujo
    private var cachedMembershipValid: Boolean? = null
    /**
     * Read from ConfigStore in onCreate and compared with attemptCount in loadFirstPage to decide
     * whether another search may be offered.
     */
    private var maxCreateCaseRetries: Int = 0
    /**
     * Counts every loadFirstPage response, found or not, over the life of this activity instance.
     */
    private var attemptCount = 0
    private var retryCount = 0
    /**
     * Holds the last Retrofit call from searchBeneficiary, saveBeneficiaryRelation or
     * saveDependent; the document checks run on coroutineScope and are not stored here.
     */
    private var pendingCall: Call<*>? = null
    /**
     * True only while the loadFirstPage flow is current; back and enable then pop two fragments
     * instead of calling handleBackPress.
     */
    private var nationalIdSearchActive = false
    /**
     * Set by searchPage; when blank, loadFirstPage repeats the offset-based lookup, otherwise it
     * searches by this id with offset 0.
     */
    private var searchNationalId: String = ""
    /**
     * Holds documentType from loadPage or idCountry from searchPage and is passed to every
     * document check.
     */
    private var membershipType: Int = 0
    private var searchOffset: Int = 0
    private var pendingParentescoId: String = ""
    private var pendingParentescoDescription: String = ""
    /**
     * Stays 0 until loadNextPage gets a non-zero beneficiaryID; a positive value makes
     * verifyRelationship save the relation before the dependent.
     */
    private var beneficiaryId: Int = 0
    /**
     * Set after a failed lookup or any registration attempt, so back closes the activity; a found
     * customer in loadFirstPage clears it.
     */
    private var finishOnBack = false
    /**
     * Keyed by the relationship index as text; rebuilt on each successful loadNextPage and handed
     * out unchanged by loadRelations.
     */
    private val allowedRelationships = hashMapOf<String, String?>()

    // Datos del cliente actual
    private var currentCustomer: CustomerInfo = CustomerInfo()

    // Callback de navegación hacia atrás
    override val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true){
        // finishOnBack is checked first, so after a registration attempt back always closes the
        // screen even in national-id mode.
        override fun handleOnBackPressed() {
            if (finishOnBack) {
                finish()
                applyTransition(BaseACActivity.SlideDirection.ENTRAR_IZQUIERDA)
                return
            }

            if (nationalIdSearchActive) {
                popFragments(2)
            } else {
                handleBackPress()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_layoutgris)

        // Falls back to 2 when the config has no integer for the key.
        maxCreateCaseRetries = ConfigStore.getInteger(this, "CreateCaseMaxRetries") ?: 2
        showFragment(InitialStates.newInstance(), false)

        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun getContainerId(): Int = R.id.main_frgcontainer

    override fun onDestroy() {
        pendingCall?.cancel()
        super.onDestroy()
    }

    override fun getPassenger(): Pasajero? = null
    /**
     * Each call builds a new Dependiente from the current customer, so edits to one instance are
     * not seen by the next.
     */
    override fun getDependent(): Dependiente = buildDependent()
    /**
     * Leaves national-id mode before showing the new-passenger form, so back uses handleBackPress
     * again.
     */
    override fun clearPages() {
        nationalIdSearchActive = false
        showFragment(NewPassengerFragment.newInstance(), true)
    }
    override fun reset() {}
    override fun clearForm() {}

    override fun isSaved(): Boolean {

        return true;

    }

    override fun enable() {
        if (nationalIdSearchActive) popFragments(2) else handleBackPress()
    }

    override fun getCustomer(): Customer? {
        return null
    }

    /**
     * Offset-based lookup with an empty id; the result goes to onCustomerFetched, which picks the
     * next screen.
     */
    override fun loadPage(
        documentType: Int,
        offset: Int,
        onCustomerLoaded: (Boolean) -> Unit
    ) {
        nationalIdSearchActive = false
        membershipType = documentType
        searchOffset = offset

        MyACApiClient.checkDocumentWithRecaptcha(
            this, coroutineScope, getRecaptchaClientOrNull(), membershipType, "", searchOffset
        ) { customer -> onCustomerFetched(customer) }
    }

    override fun hasMorePages(): Boolean = false

    override fun isEligible(): Boolean = false

    /**
     * With maxCreateCaseRetries 2, a first null result gives attemptCount 1 and
     * searchActive(true); a second null gives 2, which reaches the limit, so searchActive(false).
     */
    override fun loadFirstPage(searchActive: (Boolean) -> Unit) {
        nationalIdSearchActive = true
        val callback: (CustomerInfo?) -> Unit = { customer ->
            attemptCount++
            if (customer == null) {
                // Indica si todavía quedan reintentos disponibles
                if (attemptCount >= maxCreateCaseRetries) {
                    searchActive(false)
                } else {
                    searchActive(true)
                }
            } else {
                finishOnBack = false
                // countryCode 0 routes to PassengerOptionsFragment without storing the customer;
                // any other value becomes currentCustomer for RegisterPassengerFragment.
                if (customer.countryCode == 0) {
                    showFragment(PassengerOptionsFragment.newInstance(), true)
                } else {
                    currentCustomer = customer
                    showFragment(RegisterPassengerFragment.createInstance(), true)
                }
            }
        }

        if (searchNationalId.isBlank()) {
            MyACApiClient.checkDocumentWithRecaptcha(
                this, coroutineScope, getRecaptchaClientOrNull(), membershipType, "", searchOffset
            ) { customer -> callback(customer) }
        } else {
            MyACApiClient.checkDocumentWithRecaptcha(
                this, coroutineScope, getRecaptchaClientOrNull(), membershipType, searchNationalId, 0
            ) { customer -> callback(customer) }
        }
    }

    /**
     * After the first response the result, true or false, is cached, and later calls return it
     * without a request; the lookup uses the current user's country and national id, or an empty
     * id when it is null.
     */
    override fun loadNextPage(result: (Boolean) -> Unit) {
        val currentPaxs = Pasajero.CREATOR.usuarioActual(this)
        val cached = cachedMembershipValid
        if (cached != null) {
            result(cached)
            return
        }

        pendingCall = MyACApiClient.searchBeneficiary(
            this,
            "",
            "",
            0,
            "",
            currentPaxs.countryCode,
            currentPaxs.nationalId ?: ""
        ) { response ->
            val allowedArray =response?.let {
                response.membershipsValidated?.allowedRelationships
            }
            // Valid only with a response, a non-zero beneficiaryID and a non-null relationship
            // list; an empty list still counts as valid and leaves the map empty.
            val valid = if (response != null && response!!.beneficiaryID != 0 && allowedArray != null) {
                beneficiaryId = response!!.beneficiaryID
                allowedRelationships.clear()
                allowedArray.forEach { relationship ->
                    allowedRelationships[relationship.index.toString()] = relationship.value
                }
                true
            } else {
                false
            }
            cachedMembershipValid = valid
            result(valid)
        }
    }

    override fun isValid(): Boolean = true

    /**
     * Stores the id and type so a later loadFirstPage repeats this same search by id.
     */
    override fun searchPage(
        idCountry: Int,
        value: String,
        onCustomerLoaded: (Boolean) -> Unit
    ) {
        nationalIdSearchActive = false
        searchNationalId = value
        membershipType = idCountry

        MyACApiClient.checkDocumentWithRecaptcha(
            this, coroutineScope, getRecaptchaClientOrNull(),
            membershipType, searchNationalId, 0
        ) { customer -> onCustomerFetched(customer) }
    }

    /**
     * Picks the support form key by language, "es", "pt" or else the English one; a non-blank URL
     * is opened and the method returns, otherwise a support email is started.
     */
    override fun cancel() {
        mFirebaseAnalytics.logEvent("ContactoSDxVoucherErr", Bundle())
        val language = Locale.getDefault().language.lowercase(Locale.ROOT)
        val supportUrl = when (language) {
            "es" -> ConfigStore.getString(this, "MYACSUPPORT_FORMES")
            "pt" -> ConfigStore.getString(this, "MYACSUPPORT_FORMPT")
            else -> ConfigStore.getString(this, "MYACSUPPORT_FORMEN")
        }
        if (!supportUrl.isNullOrBlank()) {
            val supportTitle = ConfigCache.getString2(this, "AC_SOPORTE_TITULO")
            openUrlIntent(supportUrl, supportTitle, false)
            return
        }
        sendEmail(ConfigCache.getString2(this, "AC_BUSCARCLIENTEERROR_ENVIOMAIL_MAIL"))
    }

    override fun loadRelations(result: (Map<String, String?>) -> Unit) {
        result(allowedRelationships)
    }

    /**
     * Builds a map from the relationship catalog; the linked map keeps the order the API returned.
     */
    override fun loadPassengers(result: (Map<String, String?>) -> Unit) {
        MyACApiClient.getRelationships(this@AtvAddTravelCompanion) { parentescos ->
            val relations = linkedMapOf<String, String?>()
            parentescos.forEach { relations[it.id.toString()] = it.description }
            result(relations)
        }
    }

    override fun registerDependent(customer: CustomerInfo, parentesco: Parentesco, success: (Boolean) -> Unit) {
        val dependent = getDependent()
        // The customer is replaced by the given one, but hasSocialName is kept from
        // buildDependent, which reads it from the saved home.
        dependent.customer = Pasajero.CREATOR.fromCustomerInfo(customer).also { it.hasSocialName = dependent.customer.hasSocialName }
        dependent.customerRelationship = parentesco

        verifyRelationship(parentesco.id.toString(), parentesco.description) { hasRelationship ->
            finishOnBack = true
            if (hasRelationship) {
                pendingCall = MyACApiClient.saveDependent(
                    this@AtvAddTravelCompanion, dependent
                ) { saved ->
                    if (saved != null) {
                        success(true)
                        showFragment(SuccessScreenStates.create(), true)
                    } else {
                        success(false)
                        showFragment(ErrorScreenStates.create(), true)
                    }
                }
            } else {
                showFragment(ErrorScreenStates.create(), true)
            }
        }
    }

    /**
     * With beneficiaryId 0, that is, no successful loadNextPage, the check passes straight to true
     * and no relation is saved.
     */
    private fun verifyRelationship(idParentesco: String, description: String,
        callback: (Boolean) -> Unit
    ) {
        if (beneficiaryId > 0) {
            pendingParentescoId = idParentesco
            pendingParentescoDescription = description
            pendingCall = MyACApiClient.saveBeneficiaryRelation(
                this@AtvAddTravelCompanion, beneficiaryId, idParentesco, description
            ) { relation ->
                if (relation != null) callback(true)
                else {retryCount = 0; callback(false) }
            }
        } else {
            callback(true)
        }
    }

    /**
     * A null customer sets finishOnBack and shows the validation screen, so back then closes the
     * activity.
     */
    private fun onCustomerFetched(customer: CustomerInfo?) {
        if (customer == null) {
            finishOnBack = true
            showFragment(CustomerValidationStates.newInstance(true), true)
            return
        }
        when {
            customer.countryCode == 0 -> showFragment(PassengerOptionsFragment.newInstance(), true)
            else -> {currentCustomer = customer
                showFragment(RegisterPassengerFragment.createInstance(), true)
            }
        }
    }

    /**
     * The third argument is the logged-in user's id; hasSocialName comes from the saved home's
     * showSocialName and is false when no home is saved.
     */
    private fun buildDependent(): Dependiente {
        val savedHome = AppPreferences.getSavedHome(this)
        val homeBody = savedHome?.responseEntity
        val dependent = Dependiente(
            0,
            Pasajero.CREATOR.fromCustomerInfo(currentCustomer),
            Pasajero.CREATOR.usuarioActual(this).id
        )
        val hasSocialName = homeBody?.showSocialName ?: false
        dependent.customer.hasSocialName = hasSocialName
        return dependent
    }

    companion object IntentFactory {
        fun createIntent(ctx: Context): Intent = Intent(ctx, AtvAddTravelCompanion::class.java)
    }
}
