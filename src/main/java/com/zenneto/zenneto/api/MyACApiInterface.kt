/*
 * Declares the HTTP endpoints that a Retrofit instance turns into requests to one backend. They
 * cover countries, customer accounts, login and passwords, coverage vouchers, push notifications,
 * dependents, telemedicine turns, cases, reimbursements and their drafts, dynamic forms and short
 * links. Every request body except the one in enviarFormulario is its payload wrapped in
 * DefaultParametersParams, and most methods also take a header map that Retrofit adds to that
 * single request. Methods returning Call send nothing until the caller runs execute or enqueue on
 * the returned object, while the suspend methods send the request when awaited and return the
 * parsed body directly.
 */
package com.zenneto.zenneto.api

import com.zenneto.zenneto.api.model.AddReintegroSpending
import com.zenneto.zenneto.api.model.BorrarDependienteParams
import com.zenneto.zenneto.api.model.BorrarDependienteResponse
import com.zenneto.zenneto.api.model.BuscarBeneficiarioParams
import com.zenneto.zenneto.api.model.BuscarBeneficiarioResponse
import com.zenneto.zenneto.api.model.BuscarCasosPorTipoParams
import com.zenneto.zenneto.api.model.BuscarCasosPorTipoResponse
import com.zenneto.zenneto.api.model.BuscarDependienteParams
import com.zenneto.zenneto.api.model.BuscarDependienteResponse
import com.zenneto.zenneto.api.model.BuscarLosCasosParams
import com.zenneto.zenneto.api.model.BuscarMisDependientesParams
import com.zenneto.zenneto.api.model.BuscarMisDependientesResponse
import com.zenneto.zenneto.api.model.BuscarPasajeroCompletoResponse
import com.zenneto.zenneto.api.model.BuscarPasajeroParams
import com.zenneto.zenneto.api.model.BuscarPasajeroResponse
import com.zenneto.zenneto.api.model.BuscarTodosLosCasosResponse
import com.zenneto.zenneto.api.model.CambioDeContraseniaCodeParams
import com.zenneto.zenneto.api.model.CambioDeContraseniaParams
import com.zenneto.zenneto.api.model.CertificadoCapitaRequest
import com.zenneto.zenneto.api.model.CrearLlamadaWifiLinkParams
import com.zenneto.zenneto.api.model.CrearLlamadaWifiLinkResponse
import com.zenneto.zenneto.api.model.CreateNewReimbursementResponse
import com.zenneto.zenneto.api.model.CustomerIdParams
import com.zenneto.zenneto.api.model.DataRecipeParams
import com.zenneto.zenneto.api.model.DataRecipeResponse
import com.zenneto.zenneto.api.model.DestinosCapitaResponse
import com.zenneto.zenneto.api.model.DinamicFormsEntityResponse
import com.zenneto.zenneto.api.model.EnviarEVoucher
import com.zenneto.zenneto.api.model.EnviarFormularioParams
import com.zenneto.zenneto.api.model.EnviarFormularioResponse
import com.zenneto.zenneto.api.model.GetByUserParams
import com.zenneto.zenneto.api.model.GetCasesOpenResponse
import com.zenneto.zenneto.api.model.GetCustomerIDResponse
import com.zenneto.zenneto.api.model.GetDraftReimbursementParams
import com.zenneto.zenneto.api.model.GetDraftReimbursementResponse
import com.zenneto.zenneto.api.model.GetLoginParams
import com.zenneto.zenneto.api.model.GetLoginResponse
import com.zenneto.zenneto.api.model.GetMasksParams
import com.zenneto.zenneto.api.model.GetMasksResponse
import com.zenneto.zenneto.api.model.GetReimbursementsOpenResponse
import com.zenneto.zenneto.api.model.GetReimbursementsTypesResponse
import com.zenneto.zenneto.api.model.GetRequirementsResponse
import com.zenneto.zenneto.api.model.GrabarDependienteParams
import com.zenneto.zenneto.api.model.GrabarDependienteResponse
import com.zenneto.zenneto.api.model.GrabarRelacionBeneficiarioParams
import com.zenneto.zenneto.api.model.GrabarRelacionBeneficiarioResponse
import com.zenneto.zenneto.api.model.LeerLosReintegrosParams
import com.zenneto.zenneto.api.model.LeerLosReintegrosResponse
import com.zenneto.zenneto.api.model.LeerReintegroDetailParams
import com.zenneto.zenneto.api.model.LeerReintegroDetailResponse
import com.zenneto.zenneto.api.model.LeerUpdateBankReintegrosResponse
import com.zenneto.zenneto.api.model.LeerUpdateDocumentoReintegrosResponse
import com.zenneto.zenneto.api.model.LeerUpdateReintegrosParams
import com.zenneto.zenneto.api.model.ListDraftReimbursementParams
import com.zenneto.zenneto.api.model.ListDraftReimbursementResponse
import com.zenneto.zenneto.api.model.MarcaLeidaNotificacionParams
import com.zenneto.zenneto.api.model.ModificarClienteUnicoParams
import com.zenneto.zenneto.api.model.NewCreateReimbursementParams
import com.zenneto.zenneto.api.model.ObtenerConfiguracionesResponse
import com.zenneto.zenneto.api.model.ObtenerFormularioParams
import com.zenneto.zenneto.api.model.ObtenerHomeParams
import com.zenneto.zenneto.api.model.ObtenerHomeResponse
import com.zenneto.zenneto.api.model.ObtenerNotificacionesParams
import com.zenneto.zenneto.api.model.ObtenerNotificacionesResponse
import com.zenneto.zenneto.api.model.ObtenerPaisesResponse
import com.zenneto.zenneto.api.model.ObtenerParentescoParams
import com.zenneto.zenneto.api.model.ObtenerParentescoResponse
import com.zenneto.zenneto.api.model.ObtenerVoucherParams
import com.zenneto.zenneto.api.model.ObtenerVoucherResponse
import com.zenneto.zenneto.api.model.PedirCambioDeContraseniaParams
import com.zenneto.zenneto.api.model.PedirInfoTurnoDeeplink
import com.zenneto.zenneto.api.model.PedirInfoTurnoDeeplinkResponse
import com.zenneto.zenneto.api.model.PedirUnTurnoPorAPIMyACRequest
import com.zenneto.zenneto.api.model.PedirUnTurnoPorOnGoingRequest
import com.zenneto.zenneto.api.model.RateReimbursementParams
import com.zenneto.zenneto.api.model.RegistrarClienteUnicoParams
import com.zenneto.zenneto.api.model.RegistrarUsuarioPortalParams
import com.zenneto.zenneto.api.model.RegistrarUsuarioResponse
import com.zenneto.zenneto.api.model.RegistrarUsuarioTelemedConAPImyACParams
import com.zenneto.zenneto.api.model.RequirementParams
import com.zenneto.zenneto.api.model.SaveDraftReimbursementParams
import com.zenneto.zenneto.api.model.SaveDraftReimbursementResponse
import com.zenneto.zenneto.api.model.StatusResponse
import com.zenneto.zenneto.api.model.SuscribirseANotificacionesParams
import com.zenneto.zenneto.api.model.TiposDocumentosCapitaRequest
import com.zenneto.zenneto.api.model.TiposDocumentosCapitaResponse
import com.zenneto.zenneto.api.model.UpdateReintegrosBankAccountParams
import com.zenneto.zenneto.api.model.UpdateReintegrosDocumentosParams
import com.zenneto.zenneto.api.model.UpdateReintegrosResponse
import com.zenneto.zenneto.api.model.ValidarLinkCodeParams
import com.zenneto.zenneto.api.model.ValidarLinkCodeResponse
import com.zenneto.zenneto.api.model.ValidarOnGoingGemsCaseIdParams
import com.zenneto.zenneto.api.model.ValidarOnGoingIdCustomerParams
import com.zenneto.zenneto.api.model.ValidarOnGoingResponse
import com.zenneto.zenneto.api.model.ValidateBankAccountParams
import com.zenneto.zenneto.api.model.ValidateBankReintegrosResponse
import com.zenneto.zenneto.api.model.ValidateVoucherResponse
import com.zenneto.zenneto.utiles.DefaultParametersParams
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

interface MyACApiInterface {

    /**
     * This is the only GET here, and lang is URL-encoded into a "lang" query parameter. It is a
     * non-null String, so the parameter is always present. Retrofit rejects a header map that
     * contains a null key or value by throwing when it builds the request, so callers must filter
     * empty entries first.
     */
    @GET("api/CommonCountry/GetDestinations")
    fun obtenerDestinosCapita(
        @Query(value = "lang") lang: String,
        @HeaderMap headers: Map<String, String>
    ): Call<DestinosCapitaResponse>

    @POST("api/Email/SendMailCapitas")
    fun solicitarCapita(
        @Body body: DefaultParametersParams<CertificadoCapitaRequest>,
        @HeaderMap headers: Map<String, String>
    ): Call<StatusResponse>

    /**
     * The inner request type is the only thing that differs from solicitarCapita above, so both
     * share the same envelope and header handling.
     */
    @POST("api/CommonCountry/GetCountryDocumentTypes")
    fun obtenerTiposDocumentosCapita(
        @Body body: DefaultParametersParams<TiposDocumentosCapitaRequest>,
        @HeaderMap headers: Map<String, String>
    ): Call<TiposDocumentosCapitaResponse>

    /**
     * registrarClienteUnico, registrarUsuarioPortal and modificarClienteUnico all parse into
     * GetCustomerIDResponse. Callers therefore read the result from the same type whichever path
     * was used, although registrarUsuarioPortal takes no header map.
     */
    @POST("api/Customer/RegisterAuthenticated")
    fun registrarClienteUnico(
        @Body body: DefaultParametersParams<RegistrarClienteUnicoParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<GetCustomerIDResponse>

    /**
     * As a suspend function, this must be called from a coroutine and returns the converted body.
     * A non-2xx status throws retrofit2.HttpException and a network failure throws IOException, so
     * callers catch exceptions rather than inspecting a Response.
     */
    @POST("api/Customer/GetCustomerInfo")
    suspend fun buscarPasajero(
        @Body body: DefaultParametersParams<BuscarPasajeroParams>,
        @HeaderMap headers: Map<String, String>
    ): BuscarPasajeroResponse

    @POST("api/User/RegisterUser")
    fun registrarUsuarioPortal(
        @Body body: DefaultParametersParams<RegistrarUsuarioPortalParams>
    ): Call<GetCustomerIDResponse>

    @POST("api/Customer/UpdateCustomer")
    fun modificarClienteUnico(
        @Body body: DefaultParametersParams<ModificarClienteUnicoParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<GetCustomerIDResponse>

    /**
     * Takes no header map, so no per-call headers are attached to the sign-in request.
     */
    @POST("api/Auth/SignIn")
    fun login(
        @Body body: DefaultParametersParams<GetLoginParams>
    ): Call<GetLoginResponse>

    @POST("api/Customer/UnlinkSocial")
    fun borrarCuenta(
        @Body body: DefaultParametersParams<CustomerIdParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<StatusResponse>

    @POST("api/Coverage/GetCoverageInfo")
    fun obtenerVoucher(
        @Body body: DefaultParametersParams<ObtenerVoucherParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<ObtenerVoucherResponse>

    /**
     * With Any as the payload type, the converter serializes whatever object is wrapped, and
     * nothing checks its shape at compile time.
     */
    @POST("api/ConfigurationValue/GetValues")
    fun obtenerConfiguraciones(
        @Body body: DefaultParametersParams<Any>
    ): Call<ObtenerConfiguracionesResponse>

    /**
     * Both obtenerNotificaciones and marcarLeidaNotificacion parse into
     * ObtenerNotificacionesResponse, so marking a notification as read yields the same response
     * type as listing notifications.
     */
    @POST("api/Push/GetCustomerNotifications")
    fun obtenerNotificaciones(
        @Body body: DefaultParametersParams<ObtenerNotificacionesParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<ObtenerNotificacionesResponse>

    @POST("api/Push/NotificationReading")
    fun marcarLeidaNotificacion(
        @Body body: DefaultParametersParams<MarcaLeidaNotificacionParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<ObtenerNotificacionesResponse>

    @POST("api/Push/SubscribeUser")
    fun suscribirseANotificaciones(
        @Body body: DefaultParametersParams<SuscribirseANotificacionesParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<StatusResponse>

    /**
     * Sends the same ObtenerVoucherParams as obtenerVoucher but without a header map, to a
     * different path, and parses a different response type.
     */
    @POST("api/Coverage/GetValidCoverage")
    fun validateVoucher(
        @Body body: DefaultParametersParams<ObtenerVoucherParams>
    ): Call<ValidateVoucherResponse>


    /**
     * The payload type is ParametersWithSourceData from the utiles package rather than an
     * api.model class, and no header map is sent.
     */
    @POST("api/CommonCountry/GetExcludedCountryCodes")
    fun obtenerPaises(
        @Body body: DefaultParametersParams<ParametersWithSourceData>
    ): Call<ObtenerPaisesResponse>

    @POST("api/Coverage/SetRelationshipBetweenMembers")
    fun grabarBeneficiario(
        @Body body: DefaultParametersParams<GrabarRelacionBeneficiarioParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<GrabarRelacionBeneficiarioResponse>

    @POST("api/Coverage/ValidateMembership")
    fun buscarBeneficiario(
        @Body body: DefaultParametersParams<BuscarBeneficiarioParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<BuscarBeneficiarioResponse>

    @POST("api/DependentCustomer/GetRelationships")
    fun obtenerParentescos(
        @Body body: DefaultParametersParams<ObtenerParentescoParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<ObtenerParentescoResponse>


    /**
     * This path begins with "Api/IAC" while validateBankAccount uses "api/IAC". Both are relative
     * to the base URL, and whether the two casings reach the same controller depends on how the
     * server matches paths.
     */
    @POST("Api/IAC/GetReimbursementsTypesByUser")
    fun getReimbursementTypes(
        @Body body: DefaultParametersParams<GetByUserParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<GetReimbursementsTypesResponse>

    @POST("api/IAC/ValidateBankAccount")
    fun validateBankAccount(
        @Body body: DefaultParametersParams<ValidateBankAccountParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<ValidateBankReintegrosResponse>

    @POST("Api/IAC/GetNewReimbursementRequirements")
    fun getRequirements(
        @Body body: DefaultParametersParams<RequirementParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<GetRequirementsResponse>

    /**
     * Saving, listing and deleting dependents all live under api/DependentCustomer, and
     * buscarDependiente further down looks one up by country code and national id.
     */
    @POST("api/DependentCustomer/Save")
    fun grabarDependiente(
        @Body body: DefaultParametersParams<GrabarDependienteParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<GrabarDependienteResponse>

    @POST("api/DependentCustomer/GetDependentsByCustomerOwner")
    fun buscarMisDependientes(
        @Body body: DefaultParametersParams<BuscarMisDependientesParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<BuscarMisDependientesResponse>

    @POST("api/DependentCustomer/Delete")
    fun borrarDependiente(
        @Body body: DefaultParametersParams<BorrarDependienteParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<BorrarDependienteResponse>

    /**
     * validarOnGoing and validarOnGoingCaseId post to the same path with different payload types.
     * The server endpoint is reached either with a customer-id body or with a case-id body,
     * depending on which identifier the caller holds.
     */
    @POST("Api/OnGoing/ValidateOnGoing")
    fun validarOnGoing(
        @Body body: DefaultParametersParams<ValidarOnGoingIdCustomerParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<ValidarOnGoingResponse>

    @POST("Api/OnGoing/ValidateOnGoing")
    fun validarOnGoingCaseId(
        @Body body: DefaultParametersParams<ValidarOnGoingGemsCaseIdParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<ValidarOnGoingResponse>

    /**
     * pedirUnTurnoPorOnGoing and pedirUnTurnoPorAPIMyAC post to the same path, and both parse into
     * RegistrarUsuarioResponse. Only this one sends a header map.
     */
    @POST("Api/TelemedTurnRequest/Request")
    fun pedirUnTurnoPorOnGoing(
        @Body body: DefaultParametersParams<PedirUnTurnoPorOnGoingRequest>,
        @HeaderMap headers: Map<String, String>
    ): Call<RegistrarUsuarioResponse>

    /**
     * Takes no header map, unlike the other telemedicine turn request that carries one.
     */
    @POST("Api/TelemedTurnRequest/DerivationTurn")
    fun pedirInfoTurnoDeeplink(
        @Body body: DefaultParametersParams<PedirInfoTurnoDeeplink>
    ): Call<PedirInfoTurnoDeeplinkResponse>

    @POST("Api/TelemedTurnRequest/Request")
    fun pedirUnTurnoPorAPIMyAC(
        @Body body: DefaultParametersParams<PedirUnTurnoPorAPIMyACRequest>
    ): Call<RegistrarUsuarioResponse>

    /**
     * With Call<Void>, Retrofit discards the response body, so success can only be read from the
     * HTTP status on the Response. This method shares its payload type with
     * pedirCambioDeContrasenia but posts to a different path.
     */
    @POST("Api/Auth/CreateLinkSingIn")
    fun pedirAccessCode(
        @Body body: DefaultParametersParams<PedirCambioDeContraseniaParams>
    ): Call<Void>

    @POST("api/User/ForgotPassword")
    fun pedirCambioDeContrasenia(
        @Body body: DefaultParametersParams<PedirCambioDeContraseniaParams>
    ): Call<Void>

    @POST("Api/TelemedUser/GetCustomerRegisterToken")
    fun registrarUsuarioTelemedAPImyAC(
        @Body body: DefaultParametersParams<RegistrarUsuarioTelemedConAPImyACParams>
    ): Call<RegistrarUsuarioResponse>

    /**
     * cambioDeContrasenia and cambioDeContraseniaCode target two different ChangePassword routes,
     * one under Customer and one under User. This one takes a header map and
     * CambioDeContraseniaParams, while cambioDeContraseniaCode sends only its code-based payload.
     * Both parse into UpdateReintegrosResponse.
     */
    @POST("api/Customer/ChangePassword")
    fun cambioDeContrasenia(
        @Body body: DefaultParametersParams<CambioDeContraseniaParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<UpdateReintegrosResponse>

    @POST("api/User/ChangePassword")
    fun cambioDeContraseniaCode(
        @Body body: DefaultParametersParams<CambioDeContraseniaCodeParams>
    ): Call<UpdateReintegrosResponse>

    /**
     * The leading slash makes this resolve from the host root, not from the base URL's path. All
     * four draft-refund operations here are suspend functions, so they throw on failure instead of
     * returning a Call.
     */
    @POST("/Api/DraftRefund/ListDraftRefunds")
    suspend fun listDraftsReimbursement(
        @Body body: DefaultParametersParams<ListDraftReimbursementParams>,
        @HeaderMap headers: Map<String, String>
    ): ListDraftReimbursementResponse

    @POST("/Api/DraftRefund/GetDraftRefund")
    suspend fun getDraftReimbursement(
        @Body body: DefaultParametersParams<GetDraftReimbursementParams>,
        @HeaderMap headers: Map<String, String>
    ): GetDraftReimbursementResponse

    @POST("/Api/DraftRefund/Save")
    suspend fun saveDraftReimbursement(
        @Body body: DefaultParametersParams<SaveDraftReimbursementParams>,
        @HeaderMap headers: Map<String, String>
    ): SaveDraftReimbursementResponse

    /**
     * Deletion reuses the payload type of getDraftReimbursement and the response type of
     * saveDraftReimbursement, so a caller can build the same params object to fetch or delete a
     * draft.
     */
    @POST("/Api/DraftRefund/Delete")
    suspend fun deleteDraftReimbursement(
        @Body body: DefaultParametersParams<GetDraftReimbursementParams>,
        @HeaderMap headers: Map<String, String>
    ): SaveDraftReimbursementResponse

    /**
     * Unlike the draft endpoints above, this returns a Call and its path has no leading slash, so
     * it is appended to the base URL's path.
     */
    @POST("Api/IAC/CreateNewReimbursment")
    fun createReimbursement(
        @Body body: DefaultParametersParams<NewCreateReimbursementParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<CreateNewReimbursementResponse>

    @POST("Api/Case/GetCaseCategoryMask")
    fun getCaseCategoryMask(
        @Body body: DefaultParametersParams<GetMasksParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<GetMasksResponse>

    @POST("api/Home/GetHomeConfiguration")
    fun obtenerHome(
        @Body body: DefaultParametersParams<ObtenerHomeParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<ObtenerHomeResponse>

    @POST("api/Email/SendEmailVoucher")
    fun enviarEmailVoucher(
        @Body body: DefaultParametersParams<EnviarEVoucher>,
        @HeaderMap headers: Map<String, String>
    ): Call<UpdateReintegrosResponse>

    /**
     * Lives under the same /Api/DraftRefund route as the suspend draft methods, but it returns a
     * Call that the caller must execute or enqueue.
     */
    @POST("/Api/DraftRefund/ExtractDataRecipe")
    fun getDataRecipe(
        @Body body: DefaultParametersParams<DataRecipeParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<DataRecipeResponse>

    /**
     * Both Ecommerce paths begin with "/", so they resolve from the host root like the
     * draft-refund group.
     */
    @POST("/api/Ecommerce/GetDynamicForm")
    fun obtenerFormulario(
        @Body body: DefaultParametersParams<ObtenerFormularioParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<DinamicFormsEntityResponse>

    /**
     * This is the one body not wrapped in DefaultParametersParams, so EnviarFormularioParams is
     * serialized as the entire request body. Any envelope fields the other endpoints carry must
     * therefore already be part of EnviarFormularioParams.
     */
    @POST("/api/Ecommerce/SendDynamicFormMail")
    fun enviarFormulario(
        @Body body: EnviarFormularioParams,
        @HeaderMap headers: Map<String, String>
    ): Call<EnviarFormularioResponse>

    /**
     * leerCasosAbiertos and leerReintegrosAbiertos send the same ObtenerVoucherParams used for
     * vouchers, to the Case and IAC controllers respectively.
     */
    @POST("api/Case/GetCasesOpen")
    fun leerCasosAbiertos(
        @Body body: DefaultParametersParams<ObtenerVoucherParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<GetCasesOpenResponse>

    @POST("api/IAC/GetReimbursementsOpen")
    fun leerReintegrosAbiertos(
        @Body body: DefaultParametersParams<ObtenerVoucherParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<GetReimbursementsOpenResponse>

    @POST("api/IAC/GetReimbursementDetail")
    fun getReimbursementDetail(
        @Body body: DefaultParametersParams<LeerReintegroDetailParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<LeerReintegroDetailResponse>

    /**
     * getReimbursementUpdateBankAccount and getReimbursementUpdateDocument share
     * LeerUpdateReintegrosParams. They mirror the Set endpoints below, which send updated payment
     * info and documents.
     */
    @POST("Api/IAC/GetPaymentInfoToUpdate")
    fun getReimbursementUpdateBankAccount(
        @Body body: DefaultParametersParams<LeerUpdateReintegrosParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<LeerUpdateBankReintegrosResponse>

    @POST("Api/IAC/GetDocumentsToUpdate")
    fun getReimbursementUpdateDocument(
        @Body body: DefaultParametersParams<LeerUpdateReintegrosParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<LeerUpdateDocumentoReintegrosResponse>

    /**
     * updateReimbursementBankAccount and updateReimbursementDocument, along with several other
     * mutating calls in this interface, parse into the shared UpdateReintegrosResponse type.
     */
    @POST("Api/IAC/SetUpdatedPaymentInfo")
    fun updateReimbursementBankAccount(
        @Body body: DefaultParametersParams<UpdateReintegrosBankAccountParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<UpdateReintegrosResponse>

    @POST("Api/IAC/SetUpdatedDocuments")
    fun updateReimbursementDocument(
        @Body body: DefaultParametersParams<UpdateReintegrosDocumentosParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<UpdateReintegrosResponse>

    /**
     * getAllReimbursements, getAllCases and getCasesByType each query records for the customer
     * together with their dependents.
     */
    @POST("Api/IAC/GetCustomerAndDependentsReimbursements")
    fun getAllReimbursements(
        @Body body: DefaultParametersParams<LeerLosReintegrosParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<LeerLosReintegrosResponse>

    @POST("Api/Case/GetCustomerAndDependentsCases")
    fun getAllCases(
        @Body body: DefaultParametersParams<BuscarLosCasosParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<BuscarTodosLosCasosResponse>

    @POST("Api/RatingService/RateReimbursement")
    fun rateReimbursement(
        @Body body: DefaultParametersParams<RateReimbursementParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<StatusResponse>

    @POST("api/IAC/ReimbursmentAddSpending")
    fun addReimbursementSpending(
        @Body body: DefaultParametersParams<AddReintegroSpending>,
        @HeaderMap headers: Map<String, String>
    ): Call<UpdateReintegrosResponse>

    @POST("Api/Case/GetCustomerAndDependentCasesByType")
    fun getCasesByType(
        @Body body: DefaultParametersParams<BuscarCasosPorTipoParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<BuscarCasosPorTipoResponse>

    /**
     * Unlike the other Customer routes, this path uses lowercase "api/customer", and it is sent
     * exactly as written.
     */
    @POST("api/customer/GetCustomerAll")
    fun buscarPasajeroXidCustomer(
        @Body body: DefaultParametersParams<CustomerIdParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<BuscarPasajeroCompletoResponse>

    @POST("api/DependentCustomer/GetDependentByCountryCodeAndNationalId")
    fun buscarDependiente(
        @Body body: DefaultParametersParams<BuscarDependienteParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<BuscarDependienteResponse>

    /**
     * crearLlamadaWifiLink requires a header map to create a short link, while validarLinkCode
     * below checks a link code without sending any header map.
     */
    @POST("api/ShortLink/CreateLinkWithData")
    fun crearLlamadaWifiLink(
        @Body body: DefaultParametersParams<CrearLlamadaWifiLinkParams>,
        @HeaderMap headers: Map<String, String>
    ): Call<CrearLlamadaWifiLinkResponse>

    @POST("api/ShortLink/IsValid")
    fun validarLinkCode(
        @Body body: DefaultParametersParams<ValidarLinkCodeParams>
    ): Call<ValidarLinkCodeResponse>
}
