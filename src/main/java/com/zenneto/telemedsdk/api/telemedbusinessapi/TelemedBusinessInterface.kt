/*
 * Declares the Retrofit endpoints for the business (B2B) side of the Telemed API. Every method is
 * a POST whose JSON body is a DefaultParametersParams wrapping the call's own parameter class, and
 * whose reply is decoded into the named response type. Calling a method only builds a Call;
 * nothing is sent until the caller executes or enqueues it. Each Call can run once, so a retry
 * needs clone(). Paths are resolved against the Retrofit base URL.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.zenneto.telemedsdk.api.DefaultParametersParams
import com.zenneto.telemedsdk.api.dto.FAQsResponse
import com.zenneto.telemedsdk.api.dto.ParamsGetFAQs
import com.zenneto.telemedsdk.api.dto.ParamsGetTurnDetail
import com.zenneto.telemedsdk.api.dto.ParamsGetTurnsHistory
import com.zenneto.telemedsdk.api.dto.ParamsQuestions
import com.zenneto.telemedsdk.api.dto.TurnDetailResponse
import com.zenneto.telemedsdk.api.dto.TurnsHistoryResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 *  [API] Llamadas de la API de Telemed que interactúan con el package TelemedBusiness (B2B)
 *
 *  Parámetros por default para todas las llamadas:
 *   SistemDefault: {"IdLanguage", "TimeZoneId", "Token"}
 *   BasePatient:   {"PatientId", "PhoneNumber"}
 *
 *   TIPOS DE RETORNO:
 *   [R] Response     --> Objecto en la api, sin parámetros
 *   [S] Scalar       --> Object en la api, sin parametros
 *   [SA] ScalarArray --> Array de Object en la api, sin parametros
 *   [LS] List        --> Array de Object en la api, con parametros propios de la llamada
 *
 */
interface TelemedBusinessInterface {

    /**
     * Uses the same BusinessFieldsParams as getBusinessFieldsLogin, but posts to the BusinessUser
     * controller instead of Login and decodes into BusinessFieldsResponse.
     */
    @POST("api/BusinessUser/GetBusinessFields")
    fun getBusinessFields (
        @Body parameters: DefaultParametersParams<BusinessFieldsParams>
    ): Call<BusinessFieldsResponse>

    @POST("api/BusinessUser/GetBeneficiaries")
    fun getBeneficiaries (
        @Body parameters: DefaultParametersParams<GetBeneficiariesParams>
    ): Call<GetBeneficiariesResponse>

    @POST("api/Business/GetByCode")
    fun getBusiness (
        @Body parameters: DefaultParametersParams<BusinessParams>
    ): Call<GetBusinessResponse>

    /**
     * Sends EMPRESA, which defaults to TelemedHelper.appName, and the user's fields as a string
     * map; getUserBusinessFields decodes into the same ValidateBusinessUserResponse.
     */
    @POST("api/BusinessUser/ValidateBusinessUser")
    fun getValidateBusinessUser (
        @Body parameters: DefaultParametersParams<ValidateBusinessUserParams>
    ): Call<ValidateBusinessUserResponse>

    @POST("Api/Config/GetConfigGroupList")
    fun getFAQs (
        @Body parameters: DefaultParametersParams<ParamsGetFAQs>
    ): Call<FAQsResponse>

    @POST("Api/Patient/GetTurnDetail")
    fun getTurnDetail (
        @Body parameters: DefaultParametersParams<ParamsGetTurnDetail>
    ): Call<TurnDetailResponse>

    @POST("Api/Patient/GetTurnHistory")
    fun getTurnsHistory (
        @Body parameters: DefaultParametersParams<ParamsGetTurnsHistory>
    ): Call<TurnsHistoryResponse>

    /**
     * The reply's ResponseEntity carries a BusinessUserInfo, the same type that is sent in the
     * request.
     */
    @POST("api/BusinessUser/UpdateWithRequiredFields")
    fun getUpdateWithRequiredFields (
        @Body parameters: DefaultParametersParams<UpdateWithRequiredFieldsParams>
    ): Call<UpdateWithRequiredFieldsResponse>

    /**
     * The body is serialized whole as JSON, so the parameter name has no effect on the request.
     */
    @POST("api/Login/Login")
    fun getLoginCode (
        @Body SystemDefault: DefaultParametersParams<GetLoginCodeParams>
    ): Call<GetLoginCodeResponse>

    @POST("api/Login/GetBusinessFields")
    fun getBusinessFieldsLogin (
        @Body SystemDefault: DefaultParametersParams<BusinessFieldsParams>
    ): Call<BusinessFieldsLoginResponse>

    /**
     * Decodes into RequestTurnB2BResponse, the same type that requestTurn uses.
     */
    @POST("api/BusinessUser/GetRegisterToken")
    fun getRegisterToken(
        @Body SystemDefault: DefaultParametersParams<GetRegisterTokenParams>
    ): Call<RequestTurnB2BResponse>

    /**
     * Decodes into ResponseTurnQuestionB2BEntity, whose ResponseList is nullable, so callers must
     * handle a missing list.
     */
    @POST("api/Turn/LoadQuestions")
    fun getQuestions(
        @Body parameters: DefaultParametersParams<ParamsQuestions>
    ): Call<ResponseTurnQuestionB2BEntity>

    @POST("api/turn/RequestTurn")
    fun requestTurn(
        @Body parameters: DefaultParametersParams<RequestTurnB2BParams>
    ): Call<RequestTurnB2BResponse>

    @POST("api/Turn/LoadReasonsCancelation")
    fun getReasonCancelation(
            @Body parameters: DefaultParametersParams<ParamsReasonsCancelation>
    ): Call<ReasonsCancelationResponse>

    /**
     * This method and the next two post to the same GetWaitingLinesForTurn path and share
     * GetWaitingLinesResponse. They differ only in the body class, which fixes which fields Gson
     * writes.
     */
    @POST("api/Turn/GetWaitingLinesForTurn")
    fun getWaitingLinesForTurnRegular(
            @Body parameters: DefaultParametersParams<RegularWaitingLineParams>
    ): Call<GetWaitingLinesResponse>

    @POST("api/Turn/GetWaitingLinesForTurn")
    fun getWaitingLinesForTurnOngoing(
            @Body parameters: DefaultParametersParams<OngoingWaitingLineParams>
    ): Call<GetWaitingLinesResponse>

    /**
     * Spells the path segment as turn in lower case, unlike the two methods above.
     */
    @POST("api/turn/GetWaitingLinesForTurn")
    fun getWaitingLinesForTurnBusiness(
            @Body parameters: DefaultParametersParams<BusinessWaitingLineParams>
    ): Call<GetWaitingLinesResponse>
    
    @POST("api/BusinessUser/AcceptUserTermsAndConditions")
    fun acceptUserTermsAndConditions(
            @Body parameters: DefaultParametersParams<AcceptUserTermsAndConditionsParams>
    ): Call<AcceptUserTermsAndConditionsResponse>

    @POST("api/BusinessUser/GetUserTermsAndConditions")
    fun getUserTermsAndConditions(
            @Body parameters: DefaultParametersParams<GetUserTermsAndConditionsParams>
    ): Call<GetUserTermsAndConditionsResponse>

    /**
     * Posts a BusinessUser wrapper and decodes into ValidateBusinessUserResponse, as
     * getValidateBusinessUser does.
     */
    @POST("api/BusinessUser/GetBusinessUserFields")
    fun getUserBusinessFields (
            @Body parameters: DefaultParametersParams<UserBusinessFieldsParams>
    ): Call<ValidateBusinessUserResponse>

    /**
     * All three ids in ValidateQuotaParams are nullable, and so is the reply's ResponseScalar.
     */
    @POST("api/Turn/ValidateQuota")
    fun validateQuota (
            @Body parameters: DefaultParametersParams<ValidateQuotaParams>
    ): Call<ValidateQuotaResponse>
}
