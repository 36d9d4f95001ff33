/*
 * Hosts a set of account screens in a single activity. It picks the first fragment from the MOTIVO
 * extra and implements many view interfaces, so the hosted fragments call back into it for data
 * and for network work. Requests go through MyACApiClient, and most of them are kept in
 * pendingCall so onDestroy can cancel them. The beneficiary flow depends on call order: submitForm
 * stores the search fields and fills beneficiaryId and relationships, sendRequest saves the chosen
 * relation, and loadData retries whichever of those steps is still pending. A shared retry counter
 * limits how many times loadData retries before it shows an error screen.
 */
package com.zenneto.zenneto.miassistcard

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.api.model.CustomerInfo
import com.zenneto.zenneto.api.model.DestinoCapitaResponse
import com.zenneto.zenneto.api.model.Dependiente
import com.zenneto.zenneto.api.model.Parentesco
import com.zenneto.zenneto.api.model.Pasajero
import com.zenneto.zenneto.api.model.TipoDocumentoCapitaResponse
import com.zenneto.zenneto.data.MyUrls
import com.zenneto.zenneto.home.AtvHome
import com.zenneto.zenneto.home.ChangePasswordFragment
import com.zenneto.zenneto.home.NotificacionesFragment
import com.zenneto.zenneto.miassistcard.history.misreintegros.DraftReimbursementsFragment
import com.zenneto.zenneto.miassistcard.AtvMiZenneTo.MiZennetoOpcion.*
import com.zenneto.zenneto.miassistcard.capita.CapitaFormFragment
import com.zenneto.zenneto.miassistcard.capita.CapitaInfoFragment
import com.zenneto.zenneto.miassistcard.capita.CapitaNoticeFragment
import com.zenneto.zenneto.miassistcard.clienteunico.AddressSaveView
import com.zenneto.zenneto.miassistcard.clienteunico.BankAccountView
import com.zenneto.zenneto.miassistcard.clienteunico.BeneficiaryErrorFragment
import com.zenneto.zenneto.miassistcard.clienteunico.BuscarBeneficiarioFragment
import com.zenneto.zenneto.miassistcard.clienteunico.CompanionsFragment
import com.zenneto.zenneto.miassistcard.clienteunico.Customer
import com.zenneto.zenneto.miassistcard.clienteunico.DataLoadView
import com.zenneto.zenneto.miassistcard.clienteunico.DependentView
import com.zenneto.zenneto.miassistcard.clienteunico.PassengerFormView
import com.zenneto.zenneto.miassistcard.clienteunico.PassengerRelationView
import com.zenneto.zenneto.miassistcard.clienteunico.ReimbursementLoadView
import com.zenneto.zenneto.miassistcard.clienteunico.RequestParamsView
import com.zenneto.zenneto.miassistcard.clienteunico.ResetView
import com.zenneto.zenneto.miassistcard.clienteunico.SearchPassengerErrorFragment
import com.zenneto.zenneto.miassistcard.clienteunico.ToggleView
import com.zenneto.zenneto.miassistcard.ondemand.OnDemandHomeFragment
import com.zenneto.zenneto.miassistcard.ondemand.PrimaryCareFragment
import com.zenneto.zenneto.utiles.AppPreferences
import com.zenneto.zenneto.utiles.BaseACActivity
import com.zenneto.zenneto.utiles.ConfigStore
import com.zenneto.zenneto.utiles.DialogHelper
import com.zenneto.zenneto.utiles.NetworkUtils
import com.zenneto.zenneto.web.InfoFragment
import com.zenneto.telemedsdk.ConfigCache
import retrofit2.Call
import java.util.Locale

/**
 * Several interface methods below return fixed values instead of state: isEligible always returns
 * false, isRelationValid and isValid always return true, and getCustomer and getDependent always
 * return null.
 */
class AtvMiZenneTo : BaseACActivity(),
    ResetView,
    PassengerRelationView,
    DependentView,
    ToggleView,
    PassengerFormView,
    RequestParamsView,
    DataLoadView,
    AddressSaveView,
    ReimbursementLoadView,
    BankAccountView {

    /**
     * Each value selects one fragment in openOpcion, and the when there covers all 16 values.
     * SINCONDICIONESGEN and SINCONDICIONESPAR both open the same NoConditionsFragment.
     */
    enum class MiZennetoOpcion {
        PERFIL_EDITAR,
        GRUPODEVIAJE,
        MISNOTIFICACIONES,
        PROBLEMAS_VOUCHER,
        COMPRARUPGRADES,
        COMPRARONDEMAND,
        PRIMARYCARE,
        SINCONDICIONESGEN,
        SINCONDICIONESPAR,
        RENOVACION_AUTOMATICA,
        PERFIL_VER,
        CAMBIAR_CONTRASENIA,
        BORRAR_CUENTA,
        DESCARGAR_CAPITA,
        MISREINTEGROS_BORRADORES,
        ENVIAR_EVOUCHER
    }

    companion object {
        /**
         * The option goes in as a Serializable extra under "MOTIVO", and getMotivoOpcion reads it
         * back. GEMSCASEID is set to an empty string, and nothing in this class reads it.
         */
        fun newIntent(ctx: Context, motivo: MiZennetoOpcion): Intent {
            val intent = Intent(ctx, AtvMiZenneTo::class.java)
            intent.putExtra("MOTIVO", motivo)
            intent.putExtra("GEMSCASEID", "")
            return intent
        }
    }

    /**
     * The intent must carry MOTIVO, as newIntent ensures. If the extra is absent, the non-null
     * cast throws during onCreate.
     */
    private fun getMotivoOpcion() = intent.getSerializableExtra("MOTIVO") as MiZennetoOpcion

    /**
     * Set in onCreate and compared against retryCount in loadData to decide when to stop retrying
     * and show BeneficiaryErrorFragment.
     */
    private var maxCreateCaseRetries = 0
    /**
     * loadData increments this on every call. A successful submitForm resets it to 0, and so does
     * a failed sendRequest.
     */
    private var retryCount = 0
    private var beneficiaryDocumentType: Int = 0
    private var holderDocumentType: Int = 0
    /**
     * A value of 0 means no beneficiary has been found yet, and loadData branches on it: with 0 it
     * searches again, otherwise it retries the relation save.
     */
    private var beneficiaryId = 0
    /**
     * Holds only the most recent request, because each new assignment overwrites the previous one.
     * The deleteAccount and changePassword calls are never stored here.
     */
    private var pendingCall: Call<*>? = null

	override fun onCreate(savedInstanceState : Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_layoutgris)
		// If the config key is missing, the value defaults to 2. Example with 2: after a
		// successful submitForm, the first failing loadData makes retryCount 1 (1 < 2, so no error
		// screen), and the second makes it 2, which shows BeneficiaryErrorFragment.
		maxCreateCaseRetries = ConfigStore.getInteger(this, "CreateCaseMaxRetries") ?: 2
		// The first screen is shown without a back-stack entry.
		openOpcion(getMotivoOpcion(), addToBackStack = false)
	}

	override fun onDestroy() {
		// Cancels only the request currently held in pendingCall, before the activity is torn
		// down.
		pendingCall?.cancel()
		super.onDestroy()
	}


	private fun openOpcion(opcion : MiZennetoOpcion, addToBackStack : Boolean) {
		// Read for every option, but only GRUPODEVIAJE uses it (for fullName).
		val usuario = Pasajero.usuarioActual(this)
		var fragment : Fragment? = null
		when (opcion) {
			PERFIL_EDITAR -> fragment = EditProfileFragment.newInstance(true)
			PERFIL_VER -> fragment = EditProfileFragment.newInstance(false)
			GRUPODEVIAJE -> fragment = CompanionsFragment.newInstance(false, usuario.fullName)
			MISNOTIFICACIONES -> fragment = NotificacionesFragment.newInstance(true)
			MISREINTEGROS_BORRADORES -> fragment = DraftReimbursementsFragment.newInstance()
			ENVIAR_EVOUCHER -> fragment = EvoucherFragment.newInstance()
			PROBLEMAS_VOUCHER -> fragment = SearchPassengerErrorFragment.newInstance()
            COMPRARUPGRADES -> {
                // Precondition: a saved home with a landingUrl must exist. If either is null, the
                // !! operators throw while the screen is opening.
                fragment =
                    InfoFragment.newInstance(
                        true,
                        R.drawable.logo_1linea,
                        R.string.frgintermedio_titulo_comprarupgrades,
                        R.string.frgintermedio_descripcion_comprarupgrades,
                        Uri.parse(AppPreferences.getSavedHome(this)!!.responseEntity?.landingUrl!!),
                        ConfigCache.getStringById(this, R.string.AC_TITULO_COMPRAR_UPGRADES))
            }
            COMPRARONDEMAND -> fragment = OnDemandHomeFragment()
            PRIMARYCARE -> fragment = PrimaryCareFragment()
			SINCONDICIONESGEN -> fragment = NoConditionsFragment.newInstance()
			SINCONDICIONESPAR -> fragment = NoConditionsFragment.newInstance()
			RENOVACION_AUTOMATICA -> fragment = com.zenneto.zenneto.renovacion.RenovacionCoverageFragment.newInstance()
			CAMBIAR_CONTRASENIA -> fragment = ChangePasswordFragment.newInstance()
			// This only opens the screen. The actual deletion request is sent in
			// loadReimbursements.
			BORRAR_CUENTA -> fragment = HomeFragment.newInstance()
			DESCARGAR_CAPITA -> fragment = CapitaFormFragment.newInstance()
		}

        // Every enum branch assigns fragment, so the !! cannot fail here. Later screens are pushed
        // with a slide-from-right animation.
        showFragment(fragment!!, addToBackStack = addToBackStack, direction = BaseACActivity.SlideDirection.ENTRAR_DERECHA)
	}

    override fun isEligible(): Boolean
	{
		return false
	}

	override fun getSelectedCountry(): String
	{
		return "Tu grupo"
	}

	/**
	 * Reads the current user's nationalId fresh on every call rather than caching it.
	 */
	override fun getEmail(): String?
	{
		return Pasajero.usuarioActual(this).nationalId
	}

	override fun getName(): String?
	{
		return Pasajero.usuarioActual(this).surname
	}

	override fun getPassengerName(): String
	{
		return "Viajan conmigo"
	}

	override fun getCustomer(): Customer?
	{
		return null
	}

	override fun getPassengerCount() : Int {
		// Returns the current user's countryCode as the count value.
		return Pasajero.usuarioActual(this).countryCode
	}

	override fun refreshList() {
		// 3 is the number of screens popped; past the back stack it closes the activity.
		popFragments(3)
	}

	override fun isRelationValid(): Boolean {
		return true
	}

	/**
	 * Pushes the change-password screen onto the back stack, so back returns to the previous
	 * screen.
	 */
	override fun clearForm() {
		openOpcion(CAMBIAR_CONTRASENIA, true)
	}

	/**
	 * Clears the accumulated relationships and beneficiaryId, so the next loadData performs a new
	 * search instead of a relation save. It then returns to the search screen.
	 */
	override fun reset() {
		relationships.clear()
		beneficiaryId = 0
		replaceFragment(BuscarBeneficiarioFragment.newInstance(), true)
	}

	private var beneficiaryName = ""
	private var beneficiarySurname = ""
	private var beneficiaryDocument = ""
	private var holderDocument = ""
	/**
	 * Keys are relationship indexes converted to strings, and values are the relationship texts.
	 * Searches add entries without clearing the map first, so entries from an earlier search stay
	 * until reset runs. getRequestParams and loadRelations return this same instance.
	 */
	private val relationships: HashMap<String, String> = HashMap()
	/**
	 * Set by sendRequest and reused when loadData retries the relation save.
	 */
	private var parentescoCode: String = ""
	private var parentescoText: String = ""

	override fun resetForm() {
		popFragments(2)
	}

	override fun cancel() {
		mFirebaseAnalytics.logEvent("ContactoSDxVoucherErr", Bundle())
		val formUrl: String
		// The language code selects the support form key. Example: a French device gives "fr",
		// which falls through to MYACSUPPORT_FORMEN.
		val language = Locale.getDefault().language.lowercase()
		if (language == "es") {
			formUrl = ConfigStore.getString(this, "MYACSUPPORT_FORMES")
		} else if (language == "pt") {
			formUrl = ConfigStore.getString(this, "MYACSUPPORT_FORMPT")
		} else {
			formUrl = ConfigStore.getString(this, "MYACSUPPORT_FORMEN")
		}
		// A blank form URL falls back to sending an email to the configured support address.
		if (formUrl.isNotBlank()) {
			openUrlIntent(formUrl, ConfigCache.getString2(this,"AC_SOPORTE_TITULO"), false)
		} else {
			sendEmail(ConfigCache.getString2(this, "AC_BUSCARCLIENTEERROR_ENVIOMAIL_MAIL"))
		}
	}

	// Retries the pending step: the beneficiary search until an id is known, then the relation save
	override fun loadData(listener : (Boolean) -> Unit) {
		// Incremented before the request, so the count includes this attempt when compared with
		// maxCreateCaseRetries.
		retryCount++
		if (beneficiaryId == 0) {
			pendingCall = MyACApiClient.searchBeneficiary(
				this,
				beneficiaryName,
				beneficiarySurname,
				beneficiaryDocumentType,
				beneficiaryDocument,
				holderDocumentType,
				holderDocument,
				{ response ->
					if (response != null && response.beneficiaryID != 0 && response.membershipsValidated?.allowedRelationships != null) {
						// Copies each allowed relationship into the map. A relationship with a
						// null value makes !! throw.
						for (relationship in response.membershipsValidated.allowedRelationships!!) {
							relationships[relationship.index.toString()] = relationship.value!!
						}
						beneficiaryId = response.beneficiaryID
						listener(true)
						// After reporting success, leaves the retry screen by going back.
						handleBackPress()
					} else {
						listener(false)
						// A failure below the retry limit only reports false, so the caller can
						// retry.
						if (retryCount >= maxCreateCaseRetries) {
							replaceFragment(BeneficiaryErrorFragment.createWithFlags(false, false), true)
						}
					}
				})
		} else {
			// The beneficiary is already known, so this retries the relation save with the code
			// and text stored by sendRequest.
			pendingCall = MyACApiClient.saveBeneficiaryRelation(
				this,
				beneficiaryId,
				parentescoCode,
				parentescoText,
				{ success ->
					if (success != null) {
						// On success, returns to a fresh search screen.
						replaceFragment(BuscarBeneficiarioFragment.newInstance(), true)
						listener(true)
					} else {
						listener(false)
						if (retryCount >= maxCreateCaseRetries) {
							replaceFragment(BeneficiaryErrorFragment.createWithFlags(false, false), true)
						}
					}
				})
		}
	}

    override fun submitForm(
        nombreBeneficiario: String,
        apellidoBeneficiario: String,
        documentType: Int,
        documentoBeneficiario: String,
        holderDocType: Int,
        documentoTitular: String,
        listener: (Pair<Boolean, Int>) -> Unit) {
        // The search inputs are stored so loadData can repeat the same search later.
        beneficiaryName = nombreBeneficiario
        beneficiarySurname = apellidoBeneficiario
        beneficiaryDocumentType = documentType
        beneficiaryDocument = documentoBeneficiario
        holderDocumentType = holderDocType
        holderDocument = documentoTitular
        pendingCall = MyACApiClient.searchBeneficiary(this, nombreBeneficiario, apellidoBeneficiario, documentType, documentoBeneficiario, holderDocType, documentoTitular, {
            response ->
            if (response != null && response.beneficiaryID != 0 && response.membershipsValidated?.allowedRelationships != null) {
                for (relationship in response.membershipsValidated.allowedRelationships!!) {
                    relationships[relationship.index.toString()] = relationship.value!!
                }
                beneficiaryId = response.beneficiaryID
                listener(Pair(true, 0))
                // A successful search restarts the retry budget that loadData counts against.
                retryCount = 0
            } else {
                // On failure the listener is not called; an error screen replaces the form
                // instead. A null response shows flags (true, false), and a non-null response
                // without an id or relationships ends in the (false, true) variant.
                if (response != null) {
                    if (response.beneficiaryID != 0 && response.membershipsValidated?.allowedRelationships != null) {
                        replaceFragment(BeneficiaryErrorFragment.createWithFlags(true, false), true)
                    } else {
                        replaceFragment(BeneficiaryErrorFragment.createWithFlags(false, true), true)
                    }
                } else {
                    replaceFragment(BeneficiaryErrorFragment.createWithFlags(true, false), true)
                }
            }
        })
    }

    override fun getPhone(): String? {
        return Pasajero.usuarioActual(this).name
    }

    override fun savePassenger(unPasajero: Pasajero, parentesco: Parentesco, listener: (Boolean) -> Unit) {
    }

    override fun loadPassengers(listener: (Map<String, String?>) -> Unit) {
        // Always reports an empty map.
        listener(LinkedHashMap())
    }

    override fun registerDependent(customer: CustomerInfo, parentesco: Parentesco, listener: (Boolean) -> Unit) {
        val usuario = Pasajero.usuarioActual(this)
        // Starts from the current user's stored data and merges the submitted customer info into
        // it before sending the update.
        val updatedCustomer = Customer.fromPasajero(usuario)
        updatedCustomer.merge(customer)
        pendingCall = MyACApiClient.updateCustomer(this, updatedCustomer, { success ->
            if (success) {
                // The local copy is updated only after the server accepts the change. The activity
                // then returns RESULT_OK with its own intent and closes.
                AppPreferences.updateCustomer(this, updatedCustomer)
                listener(true)
                setResult(RESULT_OK, intent)
                finish()
                applyTransition(SlideDirection.ENTRAR_IZQUIERDA)
            } else {
                listener(false)
            }
        })
    }

    override fun updateBankAccount(
        nationalId: String,
        nationalType: String,
        destination: String,
        startDate: String,
        endDate: String,
        listener: (Boolean) -> Unit) {
        val usuario = Pasajero.usuarioActual(this)
        // A missing email is sent as an empty string.
        pendingCall = MyACApiClient.requestCapita(
            this,
            usuario.email ?: "",
            usuario.countryCode,
            nationalId,
            nationalType,
            destination,
            startDate,
            endDate,
            { success ->
                listener(success == true)
                if (success == true) {
                    // The result screens replace the current one without a back-stack entry.
                    replaceFragment(CapitaNoticeFragment.newInstance(), false)
                } else {
                    replaceFragment(CapitaInfoFragment.newInstance(), false)
                }
            })
    }

    override fun getDependent(): Dependiente? {
        return null
    }

    override fun isValid(): Boolean {
        return true
    }

    override fun getPassenger(): Pasajero {
        return Pasajero.usuarioActual(this)
    }

    override fun clearData() {
        finish()
        // The transition is applied after finish, so the closing animation slides from the left.
        applyTransition(SlideDirection.ENTRAR_IZQUIERDA)
    }

    override fun enable() {
        // Treated as a back press that leaves the current screen.
        handleBackPress()
    }

    override fun getRequestParams(): HashMap<String, String> {
        return relationships
    }

    override fun loadRelations(listener: (Map<String, String?>) -> Unit) {
        listener(relationships)
    }

    override fun loadBanks(listener: (String) -> Unit) {
        listener(Pasajero.usuarioActual(this).nationalId ?: "")
    }

    override fun isSaved(): Boolean {
        // Returns false when there is no saved home or the flag is absent.
        return AppPreferences.getSavedHome(this)?.responseEntity?.enableEmailEditing ?: false
    }

    override fun loadBankAccountStatus(listener: (List<TipoDocumentoCapitaResponse>?, List<DestinoCapitaResponse>?) -> Unit) {
        // The two lookups are chained: destinations are fetched first, and document types are
        // requested only if destinations came back non-null. The second request replaces
        // pendingCall, so onDestroy then cancels that one.
        pendingCall = MyACApiClient.getCapitaDestinations(
            this,
            MyUrls.getLanguage(),
            { destinationResponse ->
                if (destinationResponse != null) {
                    pendingCall = MyACApiClient.getCapitaDocumentTypes(
                        this,
                        MyUrls.getLanguage(),
                        Pasajero.usuarioActual(this).countryCode,
                        { docTypes ->
                            listener(docTypes, destinationResponse)
                        })
                } else {
                    // If destinations fail, the listener gets null for both lists. If only the
                    // document types fail, it gets null docTypes together with the destinations.
                    listener(null, null)
                }
            })
    }

    override fun loadReimbursements(listener: (Boolean) -> Unit) {
        // Deletes the account. Offline, it shows the no-internet alert and reports false without
        // calling the server.
        if (NetworkUtils.isConnected(this)) {
            val userId = Pasajero.usuarioActual(this).id
            MyACApiClient.deleteAccount(this, userId, { response ->
                if (response) {
                    // After a successful deletion, calls subscribeNotifications with an empty
                    // string and ignores its result. It then reports true, sets the LOGOUT extra
                    // on the returned intent, and closes with RESULT_OK.
                    MyACApiClient.subscribeNotifications(this, userId, "", { success, _ ->
                        listener(true)
                        intent.putExtra("LOGOUT", true)
                        setResult(RESULT_OK, intent)
                        finish()
                    })
                } else {
                    // A failed deletion shows the same no-internet message, but with an accept
                    // button.
                    DialogHelper.showMessageDialogFromResources(this, 0, R.string.AC_INICIAR_SESION_SIN_INTERNET_ALERT, R.string.accept, false)?.show()
                    listener(false)
                }
            })
        } else {
            DialogHelper.showMessageDialogFromResources(this, 0, R.string.AC_INICIAR_SESION_SIN_INTERNET_ALERT, R.string.AC_INICIAR_SESION_SIN_INTERNET_ALERT_BOTON, false)?.show()
            listener(false)
        }
    }

    override fun saveAddress(mail: String, currentPassword: String, newPassword: String, listener: (Int) -> Unit) {
        if (NetworkUtils.isConnected(this)) {
            // Passes the server's integer result through unchanged. Offline, the listener receives
            // -1.
            MyACApiClient.changePassword(this, mail, currentPassword, newPassword, { response ->
                listener(response)
            })
        } else {
            DialogHelper.showMessageDialogFromResources(
                this,
                0,
                R.string.AC_INICIAR_SESION_SIN_INTERNET_ALERT,
                R.string.AC_INICIAR_SESION_SIN_INTERNET_ALERT_BOTON,
                false)?.show()
            listener(-1)
        }
    }

	override fun close() {
		finish()
	}

    override fun sendRequest(parentescoCode: String, parentescoText: String, listener: (Boolean) -> Unit) {
        // Stored so loadData can retry this same save. Uses the beneficiaryId from the last
        // successful search, which is 0 if no search has succeeded.
        this.parentescoCode = parentescoCode
        this.parentescoText = parentescoText
        pendingCall =
            MyACApiClient.saveBeneficiaryRelation(
                this,
                beneficiaryId,
                parentescoCode,
                parentescoText,
                { response ->
                    if (response != null) {
                        // On success, it resolves the home type, then starts AtvHome and closes
                        // this activity. listener(true) runs right after loadHomeType is invoked,
                        // not inside its callback.
                        AtvHome.loadHomeType(this, null) { homeId ->
                            startActivity(AtvHome.createIntent(this, homeId))
                            finish()
                            applyTransition(SlideDirection.ENTRAR_IZQUIERDA)
                        }
                        listener(true)
                    } else {
                        // A failed save restarts the retry budget before the error screen offers
                        // retries through loadData.
                        retryCount = 0
                        replaceFragment(BeneficiaryErrorFragment.createWithFlags(true, false), true)
                        listener(false)
                    }
                })
    }

    override fun getContainerId(): Int {
        // All fragment replacements and pops in this activity target this container.
        return R.id.main_frgcontainer
    }

	fun takeAction() {}
}
