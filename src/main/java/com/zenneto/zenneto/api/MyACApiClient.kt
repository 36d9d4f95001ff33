/*
 * Wraps the app's backend HTTP API in one singleton: a single Retrofit service is built on first
 * access, and each operation has a method that packs its arguments into a request body, sends the
 * request and hands the outcome to a listener. Nearly every method follows the same path. It
 * builds a model params object from the Context and arguments, wraps it in DefaultParametersParams
 * and calls the matching MyACApiInterface method, with or without AppPreferences auth headers. It
 * then enqueues the Call with a callback class that receives the listener, and returns the Call so
 * the caller can cancel it. Results therefore arrive through the callback after the method has
 * returned. The exceptions are searchPassenger, a suspend function that awaits the service and
 * calls its listener itself, checkDocumentWithRecaptcha, which launches into a caller-supplied
 * CoroutineScope, and getConfigurations, which returns nothing.
 */
package com.zenneto.zenneto.api

import android.content.Context
import android.location.Location

import com.zenneto.zenneto.api.model.ACNotificacion
import com.zenneto.zenneto.api.model.AddReintegroSpending
import com.zenneto.zenneto.api.model.BuscarBeneficiarioResponseEntity
import com.zenneto.zenneto.api.model.CasosPasajeros
import com.zenneto.zenneto.api.model.CreateNewReimbursementResponse
import com.zenneto.zenneto.api.model.DataRecipeResponse
import com.zenneto.zenneto.api.model.DestinoCapitaResponse
import com.zenneto.zenneto.api.model.DinamicFormsEntity
import com.zenneto.zenneto.api.model.EnviarFormularioEntityResponse
import com.zenneto.zenneto.api.model.GetCustomerIDResponse
import com.zenneto.zenneto.api.model.GetLoginResponseEntity
import com.zenneto.zenneto.api.model.GetReimbursementsTypesResponse
import com.zenneto.zenneto.api.model.LeerReintegroDetailInfo
import com.zenneto.zenneto.api.model.Mask
import com.zenneto.zenneto.api.model.ObtenerHomeResponse
import com.zenneto.zenneto.api.model.ObtenerVoucherResponse
import com.zenneto.zenneto.api.model.Parentesco
import com.zenneto.zenneto.api.model.PedirInfoTurnoDeeplinkEntity
import com.zenneto.zenneto.api.model.ReintegrosPasajeros
import com.zenneto.zenneto.api.model.ReqResponse
import com.zenneto.zenneto.api.model.TipoDocumentoCapitaResponse
import com.zenneto.zenneto.api.model.ValidateBankReintegro
import com.zenneto.zenneto.api.model.ValidateVoucherResponse
import com.zenneto.zenneto.api.model.BorrarDependienteParams
import com.zenneto.zenneto.api.model.BuscarBeneficiarioParams
import com.zenneto.zenneto.api.model.BuscarCasosPorTipoParams
import com.zenneto.zenneto.api.model.BuscarLosCasosParams
import com.zenneto.zenneto.api.model.BuscarMisDependientesParams
import com.zenneto.zenneto.api.model.BuscarPasajeroParams
import com.zenneto.zenneto.api.model.BuscarPasajeroResponse
import com.zenneto.zenneto.api.model.CambioDeContraseniaCodeParams
import com.zenneto.zenneto.api.model.CambioDeContraseniaParams
import com.zenneto.zenneto.api.model.CaseANR
import com.zenneto.zenneto.api.model.CertificadoCapitaRequest
import com.zenneto.zenneto.api.model.CrearLlamadaWifiLinkData
import com.zenneto.zenneto.api.model.CrearLlamadaWifiLinkParams
import com.zenneto.zenneto.api.model.CustomerIdParams
import com.zenneto.zenneto.api.model.CustomerInfo
import com.zenneto.zenneto.api.model.DataRecipeParams
import com.zenneto.zenneto.api.model.Dependiente
import com.zenneto.zenneto.api.model.EnviarEVoucher
import com.zenneto.zenneto.api.model.EnviarFormularioParams
import com.zenneto.zenneto.api.model.GetByUserParams
import com.zenneto.zenneto.api.model.GetLoginCredential
import com.zenneto.zenneto.api.model.GetLoginCredentials
import com.zenneto.zenneto.api.model.GetLoginParams
import com.zenneto.zenneto.api.model.GetMasksParams
import com.zenneto.zenneto.api.model.GrabarDependienteParams
import com.zenneto.zenneto.api.model.GrabarRelacionBeneficiarioParams
import com.zenneto.zenneto.api.model.LeerLosReintegrosParams
import com.zenneto.zenneto.api.model.LeerReintegroDetailParams
import com.zenneto.zenneto.api.model.LeerUpdateReintegrosParams
import com.zenneto.zenneto.api.model.MarcaLeidaNotificacionParams
import com.zenneto.zenneto.api.model.ModificarClienteUnicoParams
import com.zenneto.zenneto.api.model.NewCreateReimbursementParams
import com.zenneto.zenneto.api.model.NewReimbursementReq
import com.zenneto.zenneto.api.model.ObtenerFormularioParams
import com.zenneto.zenneto.api.model.ObtenerHomeParams
import com.zenneto.zenneto.api.model.ObtenerNotificacionesParams
import com.zenneto.zenneto.api.model.ObtenerParentescoParams
import com.zenneto.zenneto.api.model.ObtenerVoucherParams
import com.zenneto.zenneto.api.model.Pasajero
import com.zenneto.zenneto.api.model.PedirCambioDeContraseniaParams
import com.zenneto.zenneto.api.model.PedirInfoTurnoDeeplink
import com.zenneto.zenneto.api.model.PedirUnTurnoPorAPIMyACRequest
import com.zenneto.zenneto.api.model.PedirUnTurnoPorOnGoingRequest
import com.zenneto.zenneto.api.model.RateReimbursementParams
import com.zenneto.zenneto.api.model.RateReimbursementPost
import com.zenneto.zenneto.api.model.RegistrarClienteUnicoParams
import com.zenneto.zenneto.api.model.RegistrarUsuarioPortalParams
import com.zenneto.zenneto.api.model.RegistrarUsuarioTelemedConAPImyACParams
import com.zenneto.zenneto.api.model.RequirementParams
import com.zenneto.zenneto.api.model.SuscribirseANotificacionesParams
import com.zenneto.zenneto.api.model.TiposDocumentosCapitaRequest
import com.zenneto.zenneto.api.model.UpdateReintegrosBankAccountParams
import com.zenneto.zenneto.api.model.UpdateReintegrosDocumentosParams
import com.zenneto.zenneto.api.model.ValidarLinkCodeParams
import com.zenneto.zenneto.api.model.ValidarOnGoingGemsCaseIdParams
import com.zenneto.zenneto.api.model.ValidarOnGoingIdCustomerParams
import com.zenneto.zenneto.api.model.ValidateBankAccountParams
import com.zenneto.zenneto.data.ACCountry
import com.zenneto.zenneto.data.MyUrls
import com.zenneto.zenneto.miassistcard.clienteunico.Customer
import com.zenneto.zenneto.reimbursement.model.createreimbursement.PostReimbursement
import com.zenneto.zenneto.reimbursement.model.createreimbursement.SpendingBody
import com.zenneto.zenneto.reimbursement.model.update.PostReimbursementDocument
import com.zenneto.zenneto.reimbursement.model.update.UpdateBankAccount
import com.zenneto.zenneto.reimbursement.model.update.UpdateDocuments
import com.zenneto.zenneto.utiles.AppPreferences
import com.zenneto.zenneto.utiles.ConfigStore
import com.zenneto.zenneto.utiles.getCrashlytics
import com.zenneto.zenneto.utiles.DefaultParametersParams
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.zenneto.telemedsdk.api.CustomSSLCliente
import com.google.android.recaptcha.RecaptchaClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A Kotlin object, so there is exactly one instance and api is created during its initialization,
 * the first time any member is touched; an exception thrown from createApi therefore surfaces as
 * an initialization error on that first access.
 */
object MyACApiClient {

    /**
     * Shared by every method below; all requests go through this one Retrofit service, so the base
     * URL, HTTP client and JSON converter chosen in createApi apply to each of them alike.
     */
    val api: MyACApiInterface = createApi()

    /**
     * Builds the service from three settings: MyUrls.APIMyACHost as base URL, the OkHttp client
     * returned by CustomSSLCliente.getHttpClient, and a Gson converter that serializes the request
     * objects to JSON and parses JSON responses into the model classes.
     */
    private fun createApi(): MyACApiInterface {
        // Retrofit requires a base URL that ends with a slash; without one, baseUrl throws
        // IllegalArgumentException and the object fails to initialize.
        val retrofit = Retrofit.Builder()
                .baseUrl(MyUrls.APIMyACHost)
                .client(CustomSSLCliente.getHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        // create returns a proxy whose methods build requests from the annotations on
        // MyACApiInterface; nothing leaves the device until a returned Call is enqueued or a
        // suspend method is invoked.
        return retrofit.create(MyACApiInterface::class.java)
    }

    /**
     * The page size comes from remote configuration with a fallback; NotificacionesCallback turns
     * the response into the list and Int the listener receives.
     */
    fun getNotifications(context: Context?, listener: (List<ACNotificacion>, Int) -> Unit) : Call<*> {
        // The count is read as text and parsed here, so a malformed setting never throws; it only
        // triggers the fallback below.
        val cantidadItemsString = ConfigStore.getString(context, "CANTIDADNOTIFICACIONES")
        var cantidadItems = cantidadItemsString.toIntOrNull()
        // Falls back to 20 whenever the setting is not a positive integer: "15" gives 15, while
        // "abc" (toIntOrNull returns null), "0" and "-3" all give 20.
        if (cantidadItems == null || cantidadItems <= 0) {
            cantidadItems = 20
        }
        // The effective count travels in the request body, inside ObtenerNotificacionesParams
        // wrapped by DefaultParametersParams.
        val params = DefaultParametersParams(ObtenerNotificacionesParams(context, cantidadItems))
        val call = api.obtenerNotificaciones(params, AppPreferences.getAuthHeaders(context))
        // The callback is handed the call and the Context as well as the listener; the Call
        // returned below lets the caller cancel the request before it completes.
        call.enqueue(NotificacionesCallback(call, listener, context))
        return call
    }

    /**
     * Requests the voucher for customerId; token is optional and changes only which
     * DefaultParametersParams constructor wraps the params.
     */
    fun getVoucher(context: Context?,
                   customerId: Int,
                   token: String?,
                   listener:(voucher: ObtenerVoucherResponse?) -> Unit) : Call<*> {
        val paramsObj = ObtenerVoucherParams.create(context, customerId)
        // With a token the two-argument constructor carries it alongside the params; with null the
        // single-argument form is used, as in the other methods of this object.
        val params =
            if (token != null)
                DefaultParametersParams(paramsObj, token)
            else
                DefaultParametersParams(paramsObj)

        val call = api.obtenerVoucher(params, AppPreferences.getAuthHeaders(context))
        // AuthRetryCallback receives customerId and token as well, beyond the call, listener and
        // Context.
        call.enqueue(AuthRetryCallback(call, listener, context, customerId, token))
        return call
    }

    /**
     * Builds the same params as getVoucher, the same way, but sends them to the validation
     * endpoint.
     */
    fun validateVoucher(context: Context?,
                   customerId: Int,
                   token: String?,
                   listener:(voucher: ValidateVoucherResponse?) -> Unit) : Call<*> {
        val paramsObj = ObtenerVoucherParams.create(context, customerId)
        val params  = if (token != null) {
            DefaultParametersParams(paramsObj, token)
        } else {
            DefaultParametersParams(paramsObj)
        }

        // Unlike getVoucher, no auth headers are passed, and BodyCallback gets only the call and
        // listener, with no Context.
        val callf = api.validateVoucher(params)
        callf.enqueue(BodyCallback( callf, listener ))
        return callf
    }


    /**
     * Registers a new customer; the listener receives a nullable Int produced by
     * GetCustomerIdCallback2.
     */
    fun registerCustomer(context: Context?,
                         nuevoCliente: Customer,
                         listener: (Int?) -> Unit) : Call<*> {
        val params = DefaultParametersParams(RegistrarClienteUnicoParams.create(context, nuevoCliente))
        val call = api.registrarClienteUnico(params, AppPreferences.getAuthHeaders(context))
        call.enqueue(GetCustomerIdCallback2(call, listener, context))
        return call
    }

    /**
     * Sends an edited customer record; the listener's Boolean comes from GetCustomerIdCallback, a
     * different callback class from the one registerCustomer uses.
     */
    fun updateCustomer(context: Context?,
                         unCliente: Customer,
                         listener: (Boolean)->Unit) : Call<*> {
        val params = DefaultParametersParams(ModificarClienteUnicoParams.create(context, unCliente))
        val call = api.modificarClienteUnico(params, AppPreferences.getAuthHeaders(context))
        call.enqueue(GetCustomerIdCallback(call, listener, context))
        return call
    }

    /**
     * Deletes the account of idCustomer with auth headers; StatusCodeCallback produces the Boolean
     * the listener gets.
     */
    fun deleteAccount(ctx: Context,
                      idCustomer: Int,
                      listener: (Boolean) -> Unit) : Call<*> {
        val params = DefaultParametersParams(CustomerIdParams.create(ctx, idCustomer))
        val call = api.borrarCuenta(params, AppPreferences.getAuthHeaders(ctx))
        call.enqueue(StatusCodeCallback(call, listener, ctx))
        return call
    }

    /**
     * Creates a portal user from email, nombre, apellido and contrasenia; no auth headers are
     * sent, and CustomerIdCallback, given no Context, passes a GetCustomerIDResponse to the
     * listener.
     */
    fun registerPortalUser(context: Context?,
                           email: String,
                           nombre: String,
                           apellido: String,
                           contrasenia: String,
                           listener: (resultado: GetCustomerIDResponse) -> Unit) : Call<*> {
        val paramsObject = RegistrarUsuarioPortalParams.create(context, email, nombre, apellido, contrasenia)
        val paramsDefault = DefaultParametersParams(paramsObject)

        val call = api.registrarUsuarioPortal(paramsDefault)
        call.enqueue(CustomerIdCallback(call, listener))
        return call
    }

    /**
     * emailToSubscribe defaults to null, so callers may omit it; the request goes out without auth
     * headers.
     */
    fun registerTelemedUser(ctx: Context,
                                    idCustomer: Int,
                                    emailToSubscribe: String? = null,
                                    listener: (String?) -> Unit) : Call<*> {
        // This params class is built with its constructor, not a create factory, and receives ctx,
        // idCustomer and the optional email directly.
        val params = DefaultParametersParams(RegistrarUsuarioTelemedConAPImyACParams(ctx, idCustomer, emailToSubscribe))

        val call = api.registrarUsuarioTelemedAPImyAC(params)
        call.enqueue(RegisterUserCallback(call, listener))
        return call
    }


    /**
     * The caller builds the whole request object; this method only wraps it and sends it without
     * auth headers.
     */
    fun requestTurnByApiMyAc(ctx: Context,
                         requestCreateExpressCase: PedirUnTurnoPorAPIMyACRequest,
                         listener: (String?) -> Unit) : Call<*> {
        val params = DefaultParametersParams(requestCreateExpressCase)
        val call = api.pedirUnTurnoPorAPIMyAC(params)
        call.enqueue(RegistrarUsuarioCallback(call, listener))
        return call
    }

    /**
     * Books a turn for the ongoing case identified by caseAlphaID; details may be null.
     */
    fun requestTurnOnGoing(ctx: Context,
                         idCustomer: Int,
                         caseAlphaID: String,
                         details: String?,
                         turnType: Int,
                         listener: (String?) -> Unit) : Call<*> {
        // The params constructor takes turnType before details, the reverse of this method's
        // parameter order; the two have different types, so the compiler catches a swap.
        val params = DefaultParametersParams(PedirUnTurnoPorOnGoingRequest(ctx, idCustomer, caseAlphaID, turnType, details))
        val call = api.pedirUnTurnoPorOnGoing(params, AppPreferences.getAuthHeaders(ctx))
        // Same listener shape as requestTurnByApiMyAc, but this callback class also receives ctx,
        // and this request carries auth headers.
        call.enqueue(RegistrarUsuarioWithContextCallback(call, listener, ctx))
        return call
    }

    fun saveBeneficiaryRelation(ctx: Context,
                                beneficiaryId: Int,
                                relationshipCode: String,
                                relationshipName: String,
                                listener: (Boolean?) -> Unit): Call<*> {
        // The relationship travels as one string, code and name joined by a semicolon: code "2"
        // and name "Spouse" give "2;Spouse".
        val relacion = "$relationshipCode;$relationshipName"
        val parameters = DefaultParametersParams(GrabarRelacionBeneficiarioParams.create(ctx, beneficiaryId, relacion))

        val callf = api.grabarBeneficiario(parameters, AppPreferences.getAuthHeaders(ctx))
        callf.enqueue(SuccessCallback(callf, listener, ctx))
        return callf
    }

    /**
     * Saves unDependiente; the listener takes a nullable Dependiente.
     */
    fun saveDependent(ctx: Context, unDependiente: Dependiente, listener: (Dependiente?) -> Unit): Call<*> {
        val paramsObject = GrabarDependienteParams.create(ctx, unDependiente)
        val params = DefaultParametersParams(paramsObject)

        val call = api.grabarDependiente(params, AppPreferences.getAuthHeaders(ctx))
        // SaveDependienteCallback is given the original unDependiente; its constructor order is
        // ctx, listener, extra, call, while many callbacks here take the call first, so check each
        // constructor when swapping callbacks.
        call.enqueue(SaveDependienteCallback(ctx, listener, unDependiente, call))
        return call
    }

    /**
     * Deletes by beneficiary id; the listener gets a Boolean from DeleteDependienteCallback.
     */
    fun deleteDependent(ctx: Context, beneficiaryId: Int, listener: (Boolean) -> Unit): Call<*> {
        val paramsObject = BorrarDependienteParams.create(ctx, beneficiaryId)
        val params = DefaultParametersParams(paramsObject)

        val call = api.borrarDependiente(params, AppPreferences.getAuthHeaders(ctx))
        call.enqueue(DeleteDependienteCallback(ctx, listener, call))
        return call
    }

    /**
     * The params are built from ctx alone, so the caller passes no customer id; the listener takes
     * a non-null List.
     */
    fun getMyDependents(ctx: Context,
                        listener: (List<Dependiente>) -> Unit): Call<*> {
        val params = DefaultParametersParams(BuscarMisDependientesParams.create(ctx))
        val call = api.buscarMisDependientes(params, AppPreferences.getAuthHeaders(ctx))
        call.enqueue(FindMyDependentsCallback(ctx, listener, call))
        return call
    }

    /**
     * Looks up a beneficiary by the passenger's names, document type and number, plus the holder's
     * document type and number.
     */
    fun searchBeneficiary(ctx: Context,
                          paxFirstName: String,
                          paxLastName: String,
                          dniTipo: Int,
                          paxNationalId: String,
                          dniTipoTitular: Int,
                          holderNationalId: String,
                          listener: (BuscarBeneficiarioResponseEntity?) -> Unit): Call<*> {
        // Arguments go to create in this method's own order; the two document types are both Int
        // and the two ids both String, so a swap within either pair would compile unnoticed.
        val params = DefaultParametersParams(BuscarBeneficiarioParams.create(ctx, paxFirstName, paxLastName, dniTipo, paxNationalId, dniTipoTitular, holderNationalId))

        val call = api.buscarBeneficiario(params, AppPreferences.getAuthHeaders(ctx))
        call.enqueue(FindBeneficiaryCallback(call, listener, ctx))
        return call
    }

    /**
     * Email-and-password login; the four login methods differ only in which GetLoginCredential
     * slot they fill.
     */
    fun loginWithEmail(context: Context?,
                       email: String,
                       password: String,
                       listener: (datosCliente: GetLoginResponseEntity?) -> Unit): Call<*> {
        // The credential is nested three times, credential inside credentials inside login params,
        // before DefaultParametersParams wraps it as the request body.
        val credential = GetLoginCredential(context, email, password)
        val credentials = GetLoginCredentials(context, credential)
        val parametersCredential = GetLoginParams(context, credentials)
        val params = DefaultParametersParams(parametersCredential)

        return enqueueLogin(context, params, listener)
    }

    /**
     * Google login fills only the fourth credential argument with the token; email and password
     * stay null.
     */
    fun loginWithGoogle(context: Context?,
                        googleToken: String,
                        listener: (datosCliente: GetLoginResponseEntity?) -> Unit): Call<*> {
        val credential = GetLoginCredential(context, null, null, googleToken, null, null)
        val credentials = GetLoginCredentials(context, credential)
        val parametersCredential = GetLoginParams(context, credentials)
        val params = DefaultParametersParams(parametersCredential)

        return enqueueLogin(context, params, listener)
    }

    /**
     * Facebook login fills the fifth argument; the positional nulls must stay aligned with
     * GetLoginCredential's parameter order, or the token lands in the wrong field.
     */
    fun loginWithFacebook(context: Context?,
                          facebookToken: String,
                          listener: (datosCliente: GetLoginResponseEntity?) -> Unit): Call<*> {
        val credential = GetLoginCredential(context, null, null, null, facebookToken, null)
        val credentials = GetLoginCredentials(context, credential)
        val parametersCredential = GetLoginParams(context, credentials)
        val params = DefaultParametersParams(parametersCredential)

        return enqueueLogin(context, params, listener)
    }

    /**
     * Direct-access-code login fills the sixth and last credential argument, leaving the other
     * four slots null.
     */
    fun loginWithAccessCode(context: Context?,
                            directAccessCode: String,
                            listener: (datosCliente: GetLoginResponseEntity?) -> Unit): Call<*> {
        val credential = GetLoginCredential(context, null, null, null, null, directAccessCode)
        val credentials = GetLoginCredentials(context, credential)
        val parametersCredential = GetLoginParams(context, credentials)
        val params = DefaultParametersParams(parametersCredential)

        return enqueueLogin(context, params, listener)
    }

    /**
     * Common tail of all four login methods: the login request takes no auth headers, and
     * LoginCallback receives the Context besides the call and listener.
     */
    private fun enqueueLogin(context: Context?,
                             params: DefaultParametersParams<GetLoginParams>,
                             function: (customerInfo: GetLoginResponseEntity?) -> Unit): Call<*> {
        val call = api.login(params)
        call.enqueue(LoginCallback( call, function, context))
        return call
    }

    /**
     * Loads home data; fcmToken and location are optional and go into the request body.
     */
    fun getHome(context: Context?,
                idCustomer: Int,
                fcmToken: String?,
                location: Location?,
                listener: (home: ObtenerHomeResponse?, code: Int) -> Unit): Call<*> {
        val params = DefaultParametersParams(ObtenerHomeParams.create(context, fcmToken, location))

        val call = api.obtenerHome(params, AppPreferences.getAuthHeaders(context))
        // ObtenerHomeCallback is also given idCustomer, fcmToken and location, the values this
        // request was built from; the listener gets the home response and an Int code.
        call.enqueue(ObtenerHomeCallback(call, context, listener, idCustomer, fcmToken, location))
        return call
    }

    /**
     * The listener receives the success flag and the session response code.
     */
    fun subscribeNotifications(context: Context?,
                               idCustomer: Int,
                               fcmToken: String?,
                               listener: (success: Boolean, code: Int) -> Unit): Call<*> {
        // fcmToken may be null and is handed to the params factory as given, together with
        // idCustomer.
        val parameters = DefaultParametersParams(SuscribirseANotificacionesParams.create(context, idCustomer, fcmToken))

        val callf = api.suscribirseANotificaciones(parameters, AppPreferences.getAuthHeaders(context))
        callf.enqueue(StatusCallback(callf, listener, context))
        return callf
    }

    /**
     * Asks for a password change by email, without auth headers; the listener receives an Int from
     * StatusCodeCallback2.
     */
    fun requestPasswordChange(context: Context?,
                   email: String,
                   listener: (Int)->Unit) : Call<*> {
        val params = DefaultParametersParams(PedirCambioDeContraseniaParams.create(context, email))
        val call = api.pedirCambioDeContrasenia(params)
        call.enqueue(StatusCodeCallback2(call, listener))
        return call
    }

    fun requestAccessCode(context: Context?,
                          email: String,
                          listener: (Int)->Unit) : Call<*> {
        // Builds exactly the same params as requestPasswordChange; only the endpoint and the
        // callback differ.
        val params = DefaultParametersParams(PedirCambioDeContraseniaParams.create(context, email))
        val call = api.pedirAccessCode(params)
        call.enqueue(ResponseCodeCallback( call, listener))
        return call
    }

    /**
     * Completes a password change with a code instead of the current password, without auth
     * headers; ReintegrosBooleanCallback yields the listener's Boolean.
     */
    fun changePasswordWithCode(context: Context?,
                               code: String,
                               nuevaContrasenia: String,
                               listener: (Boolean)->Unit) : Call<*> {
        val params = DefaultParametersParams(CambioDeContraseniaCodeParams(context, code, nuevaContrasenia))
        val call = api.cambioDeContraseniaCode(params)
        call.enqueue(ReintegrosBooleanCallback( call, listener, context))
        return call
    }

    /**
     * Changes the password with auth headers, requiring the current password; the listener
     * receives an Int from ReintegrosStatusCallback.
     */
    fun changePassword(context: Context?,
                       mail: String,
                       contraseniaActual: String,
                       nuevaContrasenia: String,
                       listener: (Int)->Unit) : Call<*> {
        val params = DefaultParametersParams(CambioDeContraseniaParams.create(context, mail, contraseniaActual, nuevaContrasenia))
        val call = api.cambioDeContrasenia(params, AppPreferences.getAuthHeaders(context))
        call.enqueue(ReintegrosStatusCallback( call, listener, context))
        return call
    }

    /**
     * Checks a link code without auth headers; ValidateLinkCodeCallback, given no Context, yields
     * a Boolean.
     */
    fun validateLinkCode(context: Context?,
                         code: String,
                         listener: (Boolean)-> Unit) : Call<*> {

        val params = DefaultParametersParams(ValidarLinkCodeParams(context, code))
        val actionCall = api.validarLinkCode(params)
        actionCall.enqueue(ValidateLinkCodeCallback(actionCall, listener))
        return actionCall
    }

    fun rateReimbursement(ctx: Context,
                          idCaso: Int,
                          caseId: String,
                          puntuacion: Int?,
                          listener: (Boolean) -> Unit) : Call<*> {
        // puntuacion may be null and is placed in RateReimbursementPost as is, beside the numeric
        // idCaso and the text caseId.
        val parametros = DefaultParametersParams(RateReimbursementParams(ctx,RateReimbursementPost(idCaso, caseId, puntuacion)))

        val callf = api.rateReimbursement(parametros, AppPreferences.getAuthHeaders(ctx))
        callf.enqueue(StatusResponseCallback(callf, listener, ctx))
        return callf
    }

    /**
     * Suspend lookup of a passenger by document and surname; it must run inside a coroutine,
     * awaits the service directly and calls function itself instead of going through a callback
     * class.
     */
    suspend fun searchPassenger(context: Context,
                        document_number: String,
                        document_type: Int,
                        lastname: String,
                        document_country: Int,
                        function: (datosCliente: CustomerInfo?) -> Unit) {
        // The factory takes type, country, surname, number, an order that differs from this
        // method's parameters; document_type and document_country are both Int, so a swap here
        // would compile.
        val buscarPasajeroParams = BuscarPasajeroParams.create(context,
            document_type, document_country, lastname, document_number)

        val params = DefaultParametersParams(buscarPasajeroParams)
        // Starts as null so the when below can treat a missing response the same way as a failed
        // one.
        var responseAPI : BuscarPasajeroResponse? = null

        // A network or parsing failure from the suspend call is reported as null and ends the
        // method, so no status code is examined.
        try {
            responseAPI = api.buscarPasajero( params,
                AppPreferences.getAuthHeaders(context) )
        } catch (e: Exception) {
            function(null)
            return
        }

        // This try also catches exceptions thrown by function itself; in that case function is
        // invoked a second time, with null.
        try {
            // Routing by statusCode: 400 gives null, 404 gives an empty CustomerInfo, and any
            // other code, 200 included, passes responseEntity, which may itself be null.
            when {
                responseAPI == null -> {
                    function(null)
                    return
                }
                responseAPI.statusCode == 400 -> {
                    function(null)
                    return
                }
                responseAPI.statusCode == 404 -> {
                    // Not found: an empty customer instead of null
                    function(CustomerInfo())
                }
                else -> {
                    // Also reached for codes such as 500, where the listener receives whatever
                    // responseEntity the parsed body held.
                    function(responseAPI.responseEntity)
                }
            }
        } catch (e: Exception) {
            function(null)
        }
    }

    /**
     * Returns at once; the outcome reaches listener later, from inside the launched coroutine, on
     * whatever dispatcher coroutineScope uses.
     */
    fun checkDocumentWithRecaptcha(ctx: Context,
                                   coroutineScope: CoroutineScope,
                                   client: RecaptchaClient?,
                                   document_type: Int,
                                   documento: String,
                                   document_country: Int,
                                   listener: (customer: CustomerInfo?) -> Unit) {
        // The try covers only the launch call; an exception thrown inside the launched block is
        // not caught here but goes to coroutineScope's own exception handling.
        try {
            coroutineScope.launch {
                // A null client gives no token, and the listener then gets null.
                if (client != null) {
                    executeRecaptcha(client, ctx, document_type, documento, document_country, listener)
                } else {
                    listener(null)
                }
            }
        } catch (e: Exception) {
            // When launching fails, the exception is recorded with Crashlytics before the listener
            // gets null.
            getCrashlytics().recordException(e)
            listener(null)
        }

    }

    /**
     * Asks which requirements apply to a new reimbursement; RequirementParams is built without a
     * Context.
     */
    fun getRequirements(context: Context?, newReimbursementReq: NewReimbursementReq,
                        listener: (ReqResponse?) -> Unit) : Call<*> {
        val parametros = DefaultParametersParams(RequirementParams(newReimbursementReq))
        val call = api.getRequirements(parametros, AppPreferences.getAuthHeaders(context) )
        call.enqueue(RequirementsCallback( call, listener, context))
        return call
    }

    /**
     * Sends a file the caller has already encoded as Base64 text inside the request body, so the
     * whole file is held in memory as one String.
     */
    fun getDataRecipe(ctx: Context, fileBase64: String, listener: (DataRecipeResponse?) -> Unit) : Call<*> {
        val params = DefaultParametersParams(DataRecipeParams(fileBase64, ctx))
        val call = api.getDataRecipe(params, AppPreferences.getAuthHeaders(ctx) )
        call.enqueue(BodyCallback2( call, listener, ctx))
        return call
    }

    fun requestCapita(context: Context?, email: String,
                                 caseType: Int, nationalId: String, nationalType: String,
                                 destination: String, startDate: String, endDate: String,
                                 listener: (Boolean?) -> Unit) : Call<*> {

        // The request constructor takes nationalType before nationalId, the reverse of this
        // method's parameters; both are String, so a swap would compile.
        val params = DefaultParametersParams(CertificadoCapitaRequest(context, email, caseType, nationalType, nationalId,
                            destination, startDate, endDate))
        val call = api.solicitarCapita(params, AppPreferences.getAuthHeaders(context) )
        call.enqueue(StatusBooleanCallback( call, listener, context))
        return call
    }

    /**
     * userEmail and anr may be null; the listener is typed to receive the raw Retrofit Response or
     * null, so status code and body stay available to the caller.
     */
    fun createReimbursement(ctx: Context,
                            userEmail: String?, anr: CaseANR?, postReimbursement: PostReimbursement,
                            listener: (Response<CreateNewReimbursementResponse>?) -> Unit) : Call<*> {
        val params = DefaultParametersParams(NewCreateReimbursementParams(ctx, userEmail, anr, postReimbursement))

        val call = api.createReimbursement(params, AppPreferences.getAuthHeaders(ctx) )
        call.enqueue(RawResponseCallback( call, listener, ctx))
        return call
    }

    fun sendVoucherEmail(context: Context,
                         voucherId: Int, voucher: String, emailTo: String,
                         listener: (Boolean) -> Unit) : Call<*> {
        // EnviarEVoucher takes emailTo first, then voucherId and voucher, a different order from
        // this method's parameters, and needs no Context.
        val oEnviarEVoucher = EnviarEVoucher( emailTo, voucherId, voucher)
        val params = DefaultParametersParams(oEnviarEVoucher)

        val call = api.enviarEmailVoucher(params, AppPreferences.getAuthHeaders(context) )
        // The callback class bears a reimbursement name but handles this voucher email's response;
        // the listener sees only a Boolean.
        call.enqueue(UpdateReimbursementCallback( context, listener, call))
        return call
    }

    /**
     * Marks one notification read; the Boolean comes from GetNotificationsCallback.
     */
    fun markNotificationRead(context: Context?,
                             idNotificacion: Int,
                             listener: (Boolean) -> Unit) : Call<*> {
        val params = DefaultParametersParams(MarcaLeidaNotificacionParams(context, idNotificacion))

        val call = api.marcarLeidaNotificacion(params, AppPreferences.getAuthHeaders(context) )
        call.enqueue(GetNotificationsCallback( call, listener, context))
        return call
    }

    fun requestWifiCall(ctx: Context,
                        idCustomer: Int,
                        language: String,
                        listener: (String?) -> Unit) : Call<*> {
        // The data carries idCustomer, language and a fixed source literal, and the params add a
        // fixed action literal; only idCustomer and language vary between calls.
        val data = CrearLlamadaWifiLinkData(idCustomer, language, "MYAC")
        val params = DefaultParametersParams(CrearLlamadaWifiLinkParams("CALLWIFI", data, ctx))

        val calle = api.crearLlamadaWifiLink(params, AppPreferences.getAuthHeaders(ctx) )
        calle.enqueue( CrearLlamadaWifiLinkCallback( calle, listener, ctx) )
        return calle
    }

    fun getAllReimbursements(ctx: Context,
                             listener: (List<ReintegrosPasajeros>?) -> Unit) : Call<*> {
        // The customer id is not a parameter but is read from Pasajero.usuarioActual, so the
        // request is made for whichever user that returns.
        val usuario = Pasajero.usuarioActual(ctx)
        val params = DefaultParametersParams(LeerLosReintegrosParams(usuario.id, ctx))

        val call = api.getAllReimbursements(params, AppPreferences.getAuthHeaders(ctx))
        call.enqueue(LeerLosReintegrosCallback( ctx, listener, call))
        return call
    }

    fun getReimbursementTypes(context: Context?, customerId: Int,
                              listener: (GetReimbursementsTypesResponse?) -> Unit) : Call<*> {
        // Params are built from customerId alone, without Context; RawBodyCallback delivers the
        // nullable response body.
        val params = DefaultParametersParams(GetByUserParams(customerId))

        val call = api.getReimbursementTypes(params, AppPreferences.getAuthHeaders(context))
        call.enqueue(RawBodyCallback( call, listener, context))
        return call
    }

    fun getOpenReimbursements(context: Context?, customerId: Int,
                              listener: (reimbursements: Int?, error: Int) -> Unit) : Call<*> {
        // Carries customerId in ObtenerVoucherParams, built here with its constructor, whereas
        // getVoucher uses create.
        val parametros = DefaultParametersParams(ObtenerVoucherParams(context, customerId))

        val call =  api.leerReintegrosAbiertos(parametros, AppPreferences.getAuthHeaders(context) )
        // The listener gets a nullable count and an Int error value from
        // OpenReimbursementsCallback, which also receives customerId.
        call.enqueue(OpenReimbursementsCallback( call, listener, context, customerId ))
        return call
    }

    fun getAllCases(ctx: Context,
                    listener: (listaLlegada: List<CasosPasajeros>) -> Unit) : Call<*> {
        // BuscarLosCasosParams gets a literal 0 as its first argument; the listener takes a
        // non-null List.
        val parametros = DefaultParametersParams(BuscarLosCasosParams(0, ctx))
        val call = api.getAllCases(parametros, AppPreferences.getAuthHeaders(ctx))
        call.enqueue(BuscarTodosLosCasosCallback( ctx, listener, call))
        return call
    }

    fun getCaseCategoryMasks(context: Context?, listener: (List<Mask>?) -> Unit) : Call<*> {
        // Built from two literal zeros, so the request body never depends on the caller; only the
        // auth headers vary.
        val parametros = DefaultParametersParams(GetMasksParams(0,0))
        val call = api.getCaseCategoryMask(parametros, AppPreferences.getAuthHeaders(context))
        call.enqueue(GetMasksCallback( context, listener, call))
        return call
    }

    fun getCasesByType(ctx: Context, categoria: Int, tipoCaso: Int, pendientes: Int,
                       listener: (CasosPasajeros?) -> Unit) : Call<*> {
        // A local copy, since Kotlin parameters are read-only and the case type may be replaced
        // below.
        var tipoCasoParam = tipoCaso
        // When categoria equals tipoCaso the case type is sent as 0: categoria 3 with tipoCaso 3
        // sends 0, while categoria 3 with tipoCaso 5 sends 5; pendientes passes through untouched.
        if (categoria == tipoCaso){
            tipoCasoParam = 0
        }
        val parametros = DefaultParametersParams(BuscarCasosPorTipoParams(categoria, tipoCasoParam, pendientes, ctx))
        val call = api.getCasesByType(parametros, AppPreferences.getAuthHeaders(ctx))
        call.enqueue(BuscarCasosPorTipoCallback( ctx, listener, call))
        return call
    }

    /**
     * Reimbursement ids are Long here and in the update methods, but Int in
     * addReimbursementSpending.
     */
    fun getReimbursementDetail(context: Context, idReintegro: Long,
                               listener: (LeerReintegroDetailInfo?) -> Unit) : Call<*> {
        val parametros = DefaultParametersParams(LeerReintegroDetailParams(idReintegro, context))
        val call = api.getReimbursementDetail(parametros, AppPreferences.getAuthHeaders(context) )
        call.enqueue(LeerReintegroDetailCallback( context, listener, call))
        return call
    }

    /**
     * Adds one spending entry to reimbursement idReintegro; the listener receives a Boolean from
     * UpdateReintegrosCallback.
     */
    fun addReimbursementSpending(context: Context, idReintegro: Int, spending: SpendingBody,
                                 listener: (Boolean)->Unit) : Call<*> {
        val params = DefaultParametersParams(AddReintegroSpending(idReintegro, spending, context))

        val call = api.addReimbursementSpending(params, AppPreferences.getAuthHeaders(context))
        call.enqueue(UpdateReintegrosCallback( context, listener, call))
        return call
    }

    fun getCapitaDocumentTypes(context: Context?, language: String, CONDICION_IVA_FISCAL_ID: Int,
                               listener: (List<TipoDocumentoCapitaResponse>?) -> Unit)  : Call<*> {
        // The request constructor takes CONDICION_IVA_FISCAL_ID before language, the reverse of
        // this method's parameters.
        val params = DefaultParametersParams(TiposDocumentosCapitaRequest(context, CONDICION_IVA_FISCAL_ID, language))
        val call = api.obtenerTiposDocumentosCapita(params, AppPreferences.getAuthHeaders(context))
        call.enqueue(TiposDocumentosCallback( call, listener, context))
        return call
    }

    fun getCapitaDestinations(context: Context?, language: String,
                              listener: (List<DestinoCapitaResponse>?) -> Unit) : Call<*> {
        // language goes to the service directly, with no DefaultParametersParams wrapper around
        // it.
        val call = api.obtenerDestinosCapita(language, AppPreferences.getAuthHeaders(context))
        call.enqueue(DestinosCapitaCallback( call, listener, context))
        return call
    }

    fun getReimbursementUpdateDocument(context: Context, reintegroId: Long,
                                       listener: (UpdateDocuments?) -> Unit) : Call<*> {
        // Shares LeerUpdateReintegrosParams with getReimbursementUpdateBankAccount; the two differ
        // only in endpoint and callback.
        val params = DefaultParametersParams(LeerUpdateReintegrosParams(reintegroId, context))
        val call = api.getReimbursementUpdateDocument(params, AppPreferences.getAuthHeaders(context) )
        call.enqueue(DocumentUpdateCallback( context, listener, call))
        return call
    }

    fun getReimbursementUpdateBankAccount(context: Context, reintegroId: Long,
                                          listener: (UpdateBankAccount?) -> Unit) : Call<*> {
        val params = DefaultParametersParams(LeerUpdateReintegrosParams(reintegroId, context))

        val call = api.getReimbursementUpdateBankAccount(params, AppPreferences.getAuthHeaders(context))
        call.enqueue(BankUpdateCallback( context, listener, call))
        return call
    }

    fun updateReimbursementDocuments(context: Context, idReimbursement: Long, documents: ArrayList<PostReimbursementDocument>,
                                     listener: (Boolean, String) -> Unit) : Call<*> {
        // Sends the whole list of documents in one request; the listener gets a Boolean and a
        // String from UpdateReimbursementMessageCallback.
        val params = DefaultParametersParams(UpdateReintegrosDocumentosParams(idReimbursement, documents, context))

        val call = api.updateReimbursementDocument(params, AppPreferences.getAuthHeaders(context))
        call.enqueue(UpdateReimbursementMessageCallback( context, listener, call))
        return call
    }

    fun validateBankAccount(context: Context, paramsBankAccount: ValidateBankAccountParams,
                            listener: (ValidateBankReintegro?) -> Unit) : Call<*> {
        // The caller builds the validation params; this method only wraps them and adds auth
        // headers.
        val params = DefaultParametersParams(paramsBankAccount)

        val call = api.validateBankAccount(params, AppPreferences.getAuthHeaders(context))
        call.enqueue(ValidateBankReintegrosCallback( context, listener, call))
        return call
    }

    fun updateReimbursementBankAccount(context: Context, paramsBankAccount: UpdateReintegrosBankAccountParams,
                                       listener: (Boolean) -> Unit) : Call<*> {
        // As in validateBankAccount, the caller supplies the complete params; the listener gets a
        // Boolean from UpdateReimbursementStatusCallback.
        val params = DefaultParametersParams(paramsBankAccount)

        val call = api.updateReimbursementBankAccount(params, AppPreferences.getAuthHeaders(context))
        call.enqueue(UpdateReimbursementStatusCallback( context, listener, call))
        return call
    }

    /**
     * Returns no Call, so the caller cannot cancel this request; it also takes no Context and
     * sends no auth headers.
     */
    fun getConfigurations(listener: (HashMap<String, Any>?) -> Unit) {
        // Wraps a bare Any, so the inner payload contributes no fields of its own.
        val params = DefaultParametersParams(Any())
        val call =  api.obtenerConfiguraciones(params)

        call.enqueue(ConfiguracionesCallback( call, listener))
    }

    fun getRelationships(ctx: Context, listener: (List<Parentesco>) -> Unit): Call<*> {
        // Loads the Parentesco list; the listener takes a non-null List.
        val param = DefaultParametersParams(ObtenerParentescoParams.create(ctx))
        val call = api.obtenerParentescos(param, AppPreferences.getAuthHeaders(ctx))
        call.enqueue( ObtenerParentescoCallback( ctx, listener, call))
        return call
    }

    fun loadCountries(ctx: Context,
                         listener: (List<ACCountry>?) -> Unit): Call<*> {
        // Loads countries without auth headers; the body is built from ParametersWithSourceData.
        val params = DefaultParametersParams(ParametersWithSourceData(ctx))
        val call = api.obtenerPaises(params)
        call.enqueue( PaisesCallback( call, listener, ctx))
        return call
    }

    fun getForm(ctx: Context, idFormulario: Int,
                listener: (DinamicFormsEntity?) -> Unit) : Call<*> {
        // Fetches the dynamic form idFormulario; DinamicFormsCallback delivers it as nullable.
        val params = DefaultParametersParams(ObtenerFormularioParams(ctx, idFormulario))
        val call =  api.obtenerFormulario(params, AppPreferences.getAuthHeaders(ctx))
        call.enqueue(DinamicFormsCallback( call, listener, ctx))
        return call
    }

    fun sendForm(ctx: Context, values: HashMap<String, String?>,
                 listener: (EnviarFormularioEntityResponse?) -> Unit) : Call<*> {
        // Form values are sent unwrapped: EnviarFormularioParams goes to the service directly, not
        // inside DefaultParametersParams, and values may hold null entries.
        val params = EnviarFormularioParams(values)
        val call = api.enviarFormulario(params, AppPreferences.getAuthHeaders(ctx))
        call.enqueue(EnviarFormularioCallback( call, listener, ctx))
        return call
    }

    fun getOpenCases(context: Context?,
                     customerId: Int,
                     listener: (responseScalar: Int?, responseCode: Int?) -> Unit) : Call<*> {
        // Like getOpenReimbursements, carries customerId in ObtenerVoucherParams; the listener
        // gets a nullable count and a nullable response code.
        val parametros = DefaultParametersParams(ObtenerVoucherParams(context, customerId))
        val call = api.leerCasosAbiertos(parametros, AppPreferences.getAuthHeaders(context) )
        call.enqueue(GetCasesOpenCallback( call, listener, context, customerId ))
        return call
    }

    fun requestTurnInfoDeeplink(ctx: Context,
                    idCustomer: Int,
                    latitude: Double,
                    longitude: Double,
                    sourceName: String,
                    listener: (PedirInfoTurnoDeeplinkEntity?) -> Unit) : Call<*> {
        // Sends the caller's coordinates and sourceName with idCustomer; no auth headers accompany
        // this request.
        val parametros = DefaultParametersParams(PedirInfoTurnoDeeplink(ctx, idCustomer, latitude, longitude, sourceName))
        val call =  api.pedirInfoTurnoDeeplink(parametros)
        call.enqueue(PedirInfoTurnoDeeplinkCallback( call, listener))
        return call
    }

    fun validarOnGoingWithCustomerId(ctx: Context, idCustomer:Int,
                                     listener: (resDataOnGoing: String?) -> Unit) : Call<*> {
        // Checks ongoing status by customer id; the listener gets a nullable String from
        // ValidateOnGoingCallback.
        val onGoingParams = DefaultParametersParams(ValidarOnGoingIdCustomerParams(ctx, idCustomer))
        val call =  api.validarOnGoing(onGoingParams, AppPreferences.getAuthHeaders(ctx) )
        call.enqueue(ValidateOnGoingCallback( call, listener, ctx ))
        return call
    }

    fun validarOnGoingWithCaseId(ctx:Context, caseID: String?,
                                 listener: (String?) -> Unit) : Call<*> {
        // caseID is declared nullable but asserted with !!, so a null throws NullPointerException
        // here, before any request is built or enqueued.
        val parametros = DefaultParametersParams(ValidarOnGoingGemsCaseIdParams(ctx, caseID!!))
        val call =  api.validarOnGoingCaseId(parametros, AppPreferences.getAuthHeaders(ctx) )
        call.enqueue(ValidateOnGoingScalarCallback( call, listener, ctx ))
        return call
    }

}
