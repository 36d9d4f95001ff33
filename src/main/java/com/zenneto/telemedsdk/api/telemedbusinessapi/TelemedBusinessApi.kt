/*
 * Wraps a Retrofit client for the business back end. Each public method wraps its parameters in
 * DefaultParametersParams, queues the request to run asynchronously and reduces the reply to one
 * value for a listener the caller supplies. The returned Call lets the caller cancel the request.
 * Every failure handler except the one in getValidateBusinessUser checks isNotCanceled before it
 * calls the listener. Success is usually a body statusCode of 200 plus a non-null payload, and any
 * other outcome becomes that method's single fallback value: null, an empty string, false or an
 * empty list. The three public getWaitingLines overloads share one private helper that queues the
 * request and maps the reply.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.zenneto.telemedsdk.TelemedHelper
import com.zenneto.telemedsdk.api.CustomSSLCliente
import com.zenneto.telemedsdk.api.DefaultParametersParams
import com.zenneto.telemedsdk.api.dto.FAQsResponse
import com.zenneto.telemedsdk.api.dto.ParamsGetFAQs
import com.zenneto.telemedsdk.api.dto.ParamsGetTurnDetail
import com.zenneto.telemedsdk.api.dto.ParamsGetTurnsHistory
import com.zenneto.telemedsdk.api.dto.ParamsQuestions
import com.zenneto.telemedsdk.api.dto.ResponseList
import com.zenneto.telemedsdk.api.dto.TurnDetailResponse
import com.zenneto.telemedsdk.api.dto.TurnsHistoryResponse
import com.zenneto.telemedsdk.api.isNotCanceled
import com.zenneto.telemedsdk.business.telemedb2b.registeruser.FormField
import com.zenneto.telemedsdk.faqs.FAQ

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The only state is the Retrofit-generated interface, and each instance builds its own.
 */
class TelemedBusinessApi {
    /**
     * Built once, when the instance is constructed, so the base URL is read from
     * TelemedHelper.businessApiBaseUrl at that moment and later changes to that value do not reach
     * this instance. Gson turns each JSON body into the response type that the interface method
     * declares.
     */
    private val retrofitClient: TelemedBusinessInterface =
        Retrofit.Builder()
            .client(CustomSSLCliente.getHttpClient())
            .baseUrl(TelemedHelper.businessApiBaseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(TelemedBusinessInterface::class.java)

    /** Obtener FaQs **/
    fun getFAQs(faqsParams: ParamsGetFAQs, listener: (responseFaq: ResponseList<FAQ>?) -> Unit): Call<FAQsResponse> {
        // The request body is the caller's parameter object wrapped in DefaultParametersParams,
        // and every method in this class builds its request the same way.
        val call = retrofitClient.getFAQs(DefaultParametersParams(faqsParams))
        call.enqueue(object : Callback<FAQsResponse> {
            // Retrofit reports a cancelled call through onFailure, so the isNotCanceled guard
            // stops a cancelled request from reaching the listener. Network and conversion errors
            // on a live call still deliver null.
            override fun onFailure(failedCall: Call<FAQsResponse>, t: Throwable) {
                if (call.isNotCanceled()) listener(null)
            }

            override fun onResponse(call: Call<FAQsResponse>, response: Response<FAQsResponse>) {
                // Needs both a 200 statusCode inside the body and a non-null responseList.
                // Retrofit leaves body() null for non-2xx HTTP replies, so those replies also take
                // the else branch, as does a 200 that has no list.
                if (response.body()?.statusCode == 200 && response.body()?.responseList != null) {
                    listener(response.body()?.responseList)
                } else {
                    listener(null)
                }
            }
        })
        return call
    }

    fun getLoginCode(
        loginCodeParams: GetLoginCodeParams,
        listener: (loginId: String?) -> Unit
    ): Call<GetLoginCodeResponse> {
        // Every failure path here reports an empty string, never null, so a caller can recognise
        // success only by a non-empty request_id.
        val call = retrofitClient.getLoginCode(DefaultParametersParams(loginCodeParams))
        call.enqueue(object : Callback<GetLoginCodeResponse> {
            override fun onFailure(failedCall: Call<GetLoginCodeResponse>, t: Throwable) {
                if (call.isNotCanceled()) listener("")
            }

            override fun onResponse(call: Call<GetLoginCodeResponse>, response: Response<GetLoginCodeResponse>) {
                if (response.body()?.statusCode == 200 && response.body()?.responseEntity != null) {
                    // Only entity status 0 or 10 is accepted. For example, status 10 with
                    // request_id "x1" gives "x1", status 0 with no request_id gives "", and status
                    // 3 gives "" even when a request_id is present.
                    if (response.body()?.responseEntity?.status != 0 && response.body()?.responseEntity?.status != 10) {
                        listener("")
                    } else {
                        listener(response.body()?.responseEntity?.request_id ?: "")
                    }
                } else {
                    listener("")
                }
            }
        })
        return call
    }

    fun getQuestions(
        questionsParams: ParamsQuestions,
        listener: (ResponseTurnQuestionB2BEntity?) -> Unit
    ): Call<ResponseTurnQuestionB2BEntity> {
        // Unlike the list methods, this one hands the caller the whole response body once the
        // status and list checks pass, not just responseList.
        val call = retrofitClient.getQuestions(DefaultParametersParams(questionsParams))
        call.enqueue(object : Callback<ResponseTurnQuestionB2BEntity> {
            override fun onFailure(failedCall: Call<ResponseTurnQuestionB2BEntity>, t: Throwable) {
                if (call.isNotCanceled()) listener(null)
            }

            override fun onResponse(call: Call<ResponseTurnQuestionB2BEntity>, response: Response<ResponseTurnQuestionB2BEntity>) {
                if (response.body()?.statusCode == 200 && response.body()?.responseList != null) {
                    listener(response.body())
                } else {
                    listener(null)
                }
            }
        })
        return call
    }

    fun getReasonsCancelations(
        token: String,
        listener: (result: List<ReasonsCancelation>?) -> Unit
    ): Call<ReasonsCancelationResponse> {
        // The only input is the token, which is wrapped in ParamsReasonsCancelation before the
        // usual DefaultParametersParams wrapper.
        val call = retrofitClient.getReasonCancelation(DefaultParametersParams(ParamsReasonsCancelation(token)))
        call.enqueue(object : Callback<ReasonsCancelationResponse> {
            override fun onFailure(failedCall: Call<ReasonsCancelationResponse>, t: Throwable) {
                if (call.isNotCanceled()) listener(null)
            }

            override fun onResponse(call: Call<ReasonsCancelationResponse>, response: Response<ReasonsCancelationResponse>) {
                if (response.body()?.statusCode == 200 && response.body()?.responseList != null) {
                    listener(response.body()?.responseList)
                } else {
                    listener(null)
                }
            }
        })
        return call
    }

    fun getTelemedB2BTurn(
        requestTurnB2BParams: RequestTurnB2BParams,
        listener: (turnNumber: String?) -> Unit
    ): Call<RequestTurnB2BResponse> {
        val call = retrofitClient.requestTurn(DefaultParametersParams(requestTurnB2BParams))

        call.enqueue(object : Callback<RequestTurnB2BResponse> {
            override fun onFailure(failedCall: Call<RequestTurnB2BResponse>, t: Throwable) {
                if (call.isNotCanceled()) listener(null)
            }

            override fun onResponse(call: Call<RequestTurnB2BResponse>, response: Response<RequestTurnB2BResponse>) {
                // A status of 200 with a null responseScalar passes null to the listener.
                if (response.body()?.statusCode == 200) {
                    // The !! cannot throw here. The comparison with 200 could only be true if
                    // body() was non-null, and Retrofit returns the same parsed body on every
                    // body() call.
                    listener(response.body()!!.responseScalar)
                } else {
                    listener(null)
                }
            }
        })
        return call
    }

    fun getTelemedRegisterToken(
        getRegisterTokenParams: GetRegisterTokenParams,
        listener: (token: String?) -> Unit
    ): Call<RequestTurnB2BResponse> {
        // Shares RequestTurnB2BResponse with getTelemedB2BTurn, so the token also arrives in
        // responseScalar.
        val call = retrofitClient.getRegisterToken(DefaultParametersParams(getRegisterTokenParams))
        call.enqueue(object : Callback<RequestTurnB2BResponse> {
            override fun onFailure(failedCall: Call<RequestTurnB2BResponse>, t: Throwable) {
                if (call.isNotCanceled()) listener(null)
            }

            override fun onResponse(call: Call<RequestTurnB2BResponse>, response: Response<RequestTurnB2BResponse>) {
                if (response.body()?.statusCode == 200) {
                    // Same rule as getTelemedB2BTurn: a null responseScalar on a 200 response
                    // is passed to the listener as null.
                    listener(response.body()!!.responseScalar)
                } else {
                    listener(null)
                }
            }
        })
        return call
    }

    /** Obtener los TyC de un usuario específico **/
    fun getTermsAndConditions(
        requestGetUserTermsAndConditionsParams: GetUserTermsAndConditionsParams,
        listener: (tycs: GetUserTermsAndConditionsBody?) -> Unit
    ): Call<GetUserTermsAndConditionsResponse> {
        val call =
            retrofitClient.getUserTermsAndConditions(DefaultParametersParams(requestGetUserTermsAndConditionsParams))

        call.enqueue(object : Callback<GetUserTermsAndConditionsResponse> {
            override fun onFailure(failedCall: Call<GetUserTermsAndConditionsResponse>, t: Throwable) {
                if (call.isNotCanceled()) listener(null)
            }

            override fun onResponse(
                call: Call<GetUserTermsAndConditionsResponse>,
                response: Response<GetUserTermsAndConditionsResponse>
            ) {
                // Only the status is checked, unlike getTurnsDetail. A 200 body without
                // responseEntity therefore gives the listener null, the same value a failure
                // gives.
                if (response.body()?.statusCode == 200) {
                    listener(response.body()!!.responseEntity)
                } else {
                    listener(null)
                }
            }
        })
        return call
    }

    fun getTurnsDetail(
        turnParams: ParamsGetTurnDetail,
        listener: (result: CaseDetail?) -> Unit
    ): Call<TurnDetailResponse> {
        val call = retrofitClient.getTurnDetail(DefaultParametersParams(turnParams))
        call.enqueue(object : Callback<TurnDetailResponse> {
            override fun onFailure(failedCall: Call<TurnDetailResponse>, t: Throwable) {
                if (call.isNotCanceled()) listener(null)
            }

            override fun onResponse(call: Call<TurnDetailResponse>, response: Response<TurnDetailResponse>) {
                // Passes the entity itself as the case detail, and null when either the status or
                // the entity check fails.
                if (response.body()?.statusCode == 200 && response.body()?.responseEntity != null) {
                    listener(response.body()?.responseEntity)
                } else {
                    listener(null)
                }
            }
        })
        return call
    }

    fun getTurnsHistory(
        turnParams: ParamsGetTurnsHistory,
        listener: (result: ArrayList<CaseHeader>?) -> Unit
    ): Call<TurnsHistoryResponse> {
        val call = retrofitClient.getTurnsHistory(DefaultParametersParams(turnParams))
        call.enqueue(object : Callback<TurnsHistoryResponse> {
            override fun onFailure(failedCall: Call<TurnsHistoryResponse>, t: Throwable) {
                if (call.isNotCanceled()) listener(null)
            }

            override fun onResponse(call: Call<TurnsHistoryResponse>, response: Response<TurnsHistoryResponse>) {
                // The listener receives the list exactly as Gson built it, so an empty history
                // comes through as an empty list, not null.
                if (response.body()?.statusCode == 200 && response.body()?.responseList != null) {
                    listener(response.body()?.responseList)
                } else {
                    listener(null)
                }
            }
        })
        return call
    }

    fun getUpdateWithRequiredFields(
        updateWithRequiredFieldsParams: UpdateWithRequiredFieldsParams,
        listener: (result: UpdateWithRequiredFieldsResponse?) -> Unit
    ): Call<UpdateWithRequiredFieldsResponse> {
        val call = retrofitClient.getUpdateWithRequiredFields(DefaultParametersParams(updateWithRequiredFieldsParams))
        call.enqueue(object : Callback<UpdateWithRequiredFieldsResponse> {
            override fun onFailure(failedCall: Call<UpdateWithRequiredFieldsResponse>, t: Throwable) {
                if (call.isNotCanceled()) listener(null)
            }

            override fun onResponse(
                call: Call<UpdateWithRequiredFieldsResponse>,
                response: Response<UpdateWithRequiredFieldsResponse>
            ) {
                // There is no statusCode check here. Any body that was parsed is passed through
                // whole, whatever status it carries, and the caller must inspect it. Only an HTTP
                // error or an empty body yields null.
                if (response.body() != null) {
                    listener(response.body())
                } else {
                    listener(null)
                }
            }
        })
        return call
    }

    fun getUserBusinessFields(
        userBusinessFieldsParams: UserBusinessFieldsParams,
        listener: (result: List<FormField>?) -> Unit
    ): Call<ValidateBusinessUserResponse> {
        // Uses the same response type as getValidateBusinessUser but returns only the form fields
        // nested inside businessUserInfo.
        val call = retrofitClient.getUserBusinessFields(DefaultParametersParams(userBusinessFieldsParams))
        call.enqueue(object : Callback<ValidateBusinessUserResponse> {
            override fun onFailure(failedCall: Call<ValidateBusinessUserResponse>, t: Throwable) {
                if (call.isNotCanceled()) listener(null)
            }

            override fun onResponse(
                call: Call<ValidateBusinessUserResponse>,
                response: Response<ValidateBusinessUserResponse>
            ) {
                // The guard tests businessUserInfo, not its businessUserInfoFields, so a 200 reply
                // whose info lacks fields still passes null to the listener.
                if (response.body()?.statusCode == 200 && response.body()?.responseEntity?.businessUserInfo != null) {
                    listener(response.body()?.responseEntity?.businessUserInfo?.businessUserInfoFields)
                } else {
                    listener(null)
                }
            }
        })
        return call
    }

    fun getValidateBusinessUser(
        validateBusinessUserParams: ValidateBusinessUserParams,
        listener: (result: BusinessUser?) -> Unit
    ): Call<ValidateBusinessUserResponse> {
        val call = retrofitClient.getValidateBusinessUser(DefaultParametersParams(validateBusinessUserParams))
        call.enqueue(object : Callback<ValidateBusinessUserResponse> {
            // This handler has no isNotCanceled check, so cancelling the returned Call still
            // invokes the listener with null.
            override fun onFailure(call: Call<ValidateBusinessUserResponse>, t: Throwable) {
                listener(null)
            }

            override fun onResponse(
                call: Call<ValidateBusinessUserResponse>,
                response: Response<ValidateBusinessUserResponse>
            ) {
                if (response.body()?.statusCode == 200 && response.body()?.responseEntity != null) {
                    listener(response.body()?.responseEntity)
                } else {
                    listener(null)
                }
            }
        })
        return call
    }

    fun getWaitingLines(
        waitingLinesParams: RegularWaitingLineParams,
        listener: (waitingLines: List<WaitingLine>) -> Unit
    ): Call<GetWaitingLinesResponse> {
        // Kotlin picks among the three getWaitingLines overloads by the static type of the
        // parameter object. Each overload only chooses the endpoint and then delegates to the
        // private helper.
        return getWaitingLines(
            retrofitClient.getWaitingLinesForTurnRegular(DefaultParametersParams(waitingLinesParams)),
            listener
        )
    }

    fun validateLoginCode(
        loginCodeParams: GetLoginCodeParams,
        listener: (responseEntity: ResponseEntity?) -> Unit
    ): Call<GetLoginCodeResponse> {

        // Calls the same getLoginCode endpoint as getLoginCode, but returns the raw responseEntity
        // without filtering on statusCode or status, so the caller must interpret status itself.
        val call = retrofitClient.getLoginCode(DefaultParametersParams(loginCodeParams))
        call.enqueue(object : Callback<GetLoginCodeResponse> {
            override fun onFailure(failedCall: Call<GetLoginCodeResponse>, t: Throwable) {
                if (call.isNotCanceled()) listener(null)
            }

            override fun onResponse(call: Call<GetLoginCodeResponse>, response: Response<GetLoginCodeResponse>) {
                // Gives null whenever the body or its responseEntity is missing, which includes
                // non-2xx HTTP replies.
                listener(response.body()?.responseEntity)
            }

        })
        return call

    }

    fun validateQuota(
        validateQuotaParams: ValidateQuotaParams,
        listener: (valid: Boolean) -> Unit
    ): Call<ValidateQuotaResponse> {
        val call = retrofitClient.validateQuota(DefaultParametersParams(validateQuotaParams))

        call.enqueue(object : Callback<ValidateQuotaResponse> {
            override fun onFailure(failedCall: Call<ValidateQuotaResponse>, t: Throwable) {
                // A failure reports false, the same as a reply saying the quota is not valid, so
                // the listener cannot tell the two apart.
                if (call.isNotCanceled()) listener(false)
            }

            override fun onResponse(call: Call<ValidateQuotaResponse>, response: Response<ValidateQuotaResponse>) {
                // Valid only when the scalar's `true` field is true; a missing body or scalar gives
                // false.
                listener(response.body()?.responseScalar?.`true` == true)
            }
        })
        return call
    }

    fun getWaitingLines(
        waitingLinesParams: OngoingWaitingLineParams,
        listener: (waitingLines: List<WaitingLine>) -> Unit
    ): Call<GetWaitingLinesResponse> {
        // Same delegation as the regular overload, but it calls the ongoing-turn endpoint for
        // OngoingWaitingLineParams.
        return getWaitingLines(
            retrofitClient.getWaitingLinesForTurnOngoing(DefaultParametersParams(waitingLinesParams)),
            listener
        )
    }

    fun getWaitingLines(
        waitingLinesParams: BusinessWaitingLineParams,
        listener: (waitingLines: List<WaitingLine>) -> Unit
    ): Call<GetWaitingLinesResponse> {
        // Same delegation again, this time to the business-turn endpoint for
        // BusinessWaitingLineParams.
        return getWaitingLines(
            retrofitClient.getWaitingLinesForTurnBusiness(DefaultParametersParams(waitingLinesParams)),
            listener
        )
    }

    /**
     * Receives a call that is created but not yet queued, and returns that same object after
     * queuing it so the caller can cancel it. The listener always receives a non-null list, which
     * is empty when the request fails or is rejected.
     */
    private fun getWaitingLines(
        call: Call<GetWaitingLinesResponse>,
        listener: (waitingLines: List<WaitingLine>) -> Unit
    ): Call<GetWaitingLinesResponse> {
        call.enqueue(object : Callback<GetWaitingLinesResponse> {
            override fun onFailure(failedCall: Call<GetWaitingLinesResponse>, t: Throwable) {
                // On cancellation the listener is not called at all. Every other failure delivers
                // an empty list.
                if (call.isNotCanceled()) listener(emptyList())
            }

            override fun onResponse(call: Call<GetWaitingLinesResponse>, response: Response<GetWaitingLinesResponse>) {
                if (response.body()?.statusCode == 200 && response.body()?.responseList != null) {
                    // The let always runs, because the condition has already established that the
                    // list is non-null.
                    response.body()?.responseList?.let { listener(it) }
                } else {
                    listener(emptyList())
                }
            }
        })
        return call
    }

    /** Aceptar los TyC de un usuario específico **/
    fun acceptTermsAndConditions(
        requestAcceptUserTermsAndConditionsParams: AcceptUserTermsAndConditionsParams,
        listener: (response: Boolean) -> Unit
    ): Call<AcceptUserTermsAndConditionsResponse> {
        val call =
            retrofitClient.acceptUserTermsAndConditions(DefaultParametersParams(requestAcceptUserTermsAndConditionsParams))
        call.enqueue(object : Callback<AcceptUserTermsAndConditionsResponse> {
            override fun onFailure(failedCall: Call<AcceptUserTermsAndConditionsResponse>, t: Throwable) {
                // A failed request is reported as false, meaning the terms were not accepted.
                if (call.isNotCanceled()) listener(
                    false
                )
            }

            override fun onResponse(
                call: Call<AcceptUserTermsAndConditionsResponse>,
                response: Response<AcceptUserTermsAndConditionsResponse>
            ) {
                // isStatusCodeOk comes from the body type. A missing body, including any non-2xx
                // HTTP reply, counts as not accepted.
                listener(response.body()?.isStatusCodeOk ?: false)
            }
        })
        return call
    }


    fun getBeneficiaries(
        getBeneficiariesParams: GetBeneficiariesParams,
        listener: (responseList: List<BusinessUser>?) -> Unit
    ): Call<GetBeneficiariesResponse> {
        val call = retrofitClient.getBeneficiaries(DefaultParametersParams(getBeneficiariesParams))
        call.enqueue(object : Callback<GetBeneficiariesResponse> {
            override fun onFailure(failedCall: Call<GetBeneficiariesResponse>, t: Throwable) {
                if (call.isNotCanceled()) listener(null)
            }

            override fun onResponse(
                call: Call<GetBeneficiariesResponse>,
                response: Response<GetBeneficiariesResponse>
            ) {
                // The statusCode comparison already proved the body is non-null, so the !! here
                // cannot throw.
                if (response.body()?.statusCode == 200 && response.body()?.responseList != null) {
                    listener(response.body()!!.responseList)
                } else {
                    listener(null)
                }
            }
        })
        return call
    }

    fun getBusinessFields(
        businessFieldsParams: BusinessFieldsParams,
        listener: (listFields: List<FormField>) -> Unit
    ): Call<BusinessFieldsResponse> {
        val call = retrofitClient.getBusinessFields(DefaultParametersParams(businessFieldsParams))
        call.enqueue(object : Callback<BusinessFieldsResponse> {
            override fun onFailure(failedCall: Call<BusinessFieldsResponse>, t: Throwable) {
                if (call.isNotCanceled()) listener(emptyList())
            }

            override fun onResponse(
                call: Call<BusinessFieldsResponse>,
                response: Response<BusinessFieldsResponse>
            ) {
                // Returns an empty list, never null, for failure, a non-200 status or a missing
                // list, so callers can iterate without null checks.
                if (response.body()?.statusCode == 200 && response.body()?.responseList != null) {
                    response.body()?.responseList?.let { listener(it) }
                } else {
                    listener(emptyList())
                }
            }
        })
        return call
    }

    fun getBusinessFieldsLogin(
        businessFieldsParams: BusinessFieldsParams,
        listener: (listFields: List<FormField>) -> Unit
    ): Call<BusinessFieldsLoginResponse> {
        val call = retrofitClient.getBusinessFieldsLogin(DefaultParametersParams(businessFieldsParams))
        call.enqueue(object : Callback<BusinessFieldsLoginResponse> {
            override fun onFailure(failedCall: Call<BusinessFieldsLoginResponse>, t: Throwable) {
                if (call.isNotCanceled()) listener(emptyList())
            }

            override fun onResponse(
                call: Call<BusinessFieldsLoginResponse>,
                response: Response<BusinessFieldsLoginResponse>
            ) {
                if (response.body()?.statusCode == 200 && response.body()?.responseList != null) {
                    val responseList = response.body()?.responseList
                    // responseList is not itself the field list. Its values property is the list
                    // that reaches the listener, and an empty list is sent when the status or list
                    // check fails.
                    responseList?.let { listener(it.values) }
                } else {
                    listener(emptyList())
                }
            }
        })
        return call
    }

    fun getBusiness(
        turnParams: BusinessParams,
        listener: (result: BusinessPlan?) -> Unit
    ): Call<GetBusinessResponse> {
        // The parameter is named turnParams but has type BusinessParams, and its result is a
        // BusinessPlan taken from responseEntity.
        val call = retrofitClient.getBusiness(DefaultParametersParams(turnParams))
        call.enqueue(object : Callback<GetBusinessResponse> {
            override fun onFailure(failedCall: Call<GetBusinessResponse>, t: Throwable) {
                if (call.isNotCanceled()) listener(null)
            }

            override fun onResponse(call: Call<GetBusinessResponse>, response: Response<GetBusinessResponse>) {
                // Requires a 200 status and a non-null responseEntity. In every other case the
                // listener gets null.
                if (response.body()?.statusCode == 200 && response.body()?.responseEntity != null) {
                    listener(response.body()?.responseEntity)
                } else {
                    listener(null)
                }
            }
        })
        return call
    }
}
