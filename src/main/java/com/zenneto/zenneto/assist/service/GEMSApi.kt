/*
 * Wraps a Retrofit interface for case services on the MyUrls.APIMyACHost server: listing symptoms,
 * uploading case documents, creating several kinds of case, prevalidating self-service and
 * fetching one case. Each method builds a request body, usually wrapped in
 * DefaultParametersParams, adds the auth headers from AppPreferences, enqueues the call and
 * reports the result through a listener lambda. Every onResponse passes the response to
 * SessionResponseHandler.handle before it checks the outcome. Most methods treat a body statusCode
 * of 200 as success, but the two prevalidation methods use the HTTP isSuccessful flag instead.
 * Every method except crearCaso returns its Call and guards onFailure with isActive.
 */
package com.zenneto.zenneto.assist.service

import android.content.Context
import android.util.Log
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.GEMSClientInterface
import com.zenneto.zenneto.api.model.BuscarUnCasoParams
import com.zenneto.zenneto.api.model.BuscarUnCasoResponse
import com.zenneto.zenneto.api.model.CaseSummaryResponse
import com.zenneto.zenneto.api.model.CrearCaso2Params
import com.zenneto.zenneto.api.model.CrearCasoDocumentsParams
import com.zenneto.zenneto.api.model.CrearCasoDocumentsResponse
import com.zenneto.zenneto.api.model.CrearCasoParams
import com.zenneto.zenneto.api.model.CrearCasoResponse
import com.zenneto.zenneto.api.model.MyCaseGems
import com.zenneto.zenneto.api.model.ObtenerListaDeSintomasParams
import com.zenneto.zenneto.api.model.ObtenerListaDeSintomasResponse
import com.zenneto.zenneto.api.model.PrevalidarAutogestionParams
import com.zenneto.zenneto.api.model.PrevalidarAutogestionResponse
import com.zenneto.zenneto.assist.model.CaseSummary
import com.zenneto.zenneto.assist.model.RequestCrearCasoMedico
import com.zenneto.zenneto.assist.model.RequestCrearCasoOtros
import com.zenneto.zenneto.assist.model.RequestCrearCasoPerdidaEquipaje
import com.zenneto.zenneto.assist.model.RequestCreateExpressCase
import com.zenneto.zenneto.assist.model.Symptom
import com.zenneto.zenneto.data.MyUrls
import com.zenneto.zenneto.data.user.TelemedYAutogestionResponse
import com.zenneto.zenneto.utiles.AppPreferences
import com.zenneto.zenneto.utiles.DefaultParametersParams
import com.zenneto.zenneto.utiles.SessionResponseHandler
import com.zenneto.zenneto.utiles.isActive
import com.zenneto.telemedsdk.api.CustomSSLCliente
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class GEMSApi {
    /**
     * Built once per GEMSApi instance and shared by every method. It combines the HTTP client from
     * CustomSSLCliente, the MyAC base URL and Gson conversion.
     */
    private val retrofitClient = Retrofit.Builder()
        .client(CustomSSLCliente.getHttpClient())
        .baseUrl(MyUrls.APIMyACHost)
        .addConverterFactory(GsonConverterFactory.create())
        .build().create(GEMSClientInterface::class.java)

    /**
     * Fetches the symptom list. The listener gets an empty list on a non-200 status and on an
     * active failure, so it cannot tell a network error from a server rejection.
     */
    fun consultarSintomas(ctx: Context, listener: (symptoms: List<Symptom>) -> Unit): Call<ObtenerListaDeSintomasResponse> {
        val params = ObtenerListaDeSintomasParams()
        val request = retrofitClient.obtenerListaDeSintomas(params, AppPreferences.getAuthHeaders(ctx))
        request.enqueue(object : Callback<ObtenerListaDeSintomasResponse> {
            override fun onResponse(
                call: Call<ObtenerListaDeSintomasResponse>,
                response: Response<ObtenerListaDeSintomasResponse>
            ) {
                // Runs before any listener call, whatever the status code, so session handling
                // happens even when the result is discarded.
                SessionResponseHandler.handle(ctx, response)
                // The safe call makes a null body fail this test, which is why the non-null
                // assertion below cannot throw on the body itself.
                if (response.body()?.statusCode == 200) {
                    // A locally built catch-all symptom is appended after the server's entries.
                    // For example, three symptoms from the server reach the listener as four, the
                    // last carrying Symptom.SINTOMA_OTROS and the localized name.
                    val otro = Symptom()
                    otro.name = ctx.getString(R.string.AC_ASISTENCIA_SINTOMA_SINTOMA)
                    otro.symptomID = Symptom.SINTOMA_OTROS
                    listener(response.body()!!.responseList + otro)
                } else {
                    listener(emptyList())
                }
            }

            override fun onFailure(call: Call<ObtenerListaDeSintomasResponse>, t: Throwable) {
                if(request.isActive()) {
                    listener(emptyList())
                }
            }
        })
        // Returning the Call lets the caller cancel it, and the isActive guard then
        // suppresses the failure callback.
        return request
    }

    /**
     * Uploads the documents for a case. The listener receives the server's String-to-Boolean map
     * on status 200, and null on any other status or on an active failure.
     */
    fun crearArchivosCaso(ctx: Context, requestCreateDocuments: CrearCasoDocumentsParams, listener: (info: HashMap<String, Boolean>?) -> Unit): Call<CrearCasoDocumentsResponse> {
        val params = DefaultParametersParams(requestCreateDocuments)
        val request = retrofitClient.crearArchivosCaso(params, AppPreferences.getAuthHeaders(ctx))

        request.enqueue(object : Callback<CrearCasoDocumentsResponse> {
            override fun onResponse(
                call: Call<CrearCasoDocumentsResponse>,
                response: Response<CrearCasoDocumentsResponse>
            ) {
                SessionResponseHandler.handle(ctx, response)
                // Checks for a null body first so that the following non-null assertions hold.
                if (response.body() != null && response.body()!!.statusCode == 200) {
                    listener(response.body()!!.responseEntity)
                } else {
                    listener(null)
                }
            }

            override fun onFailure(call: Call<CrearCasoDocumentsResponse>, t: Throwable) {
                if(request.isActive()) {
                    listener(null)
                }
            }
        })

        return request
    }

    /**
     * Unlike the other methods, this one returns nothing, so a caller cannot cancel it. Its
     * onFailure has no isActive guard, so every failure reaches the listener as null.
     */
    fun crearCaso(ctx: Context, requestCreateExpressCase: RequestCreateExpressCase, listener: (caseSummary: CaseSummary?) -> Unit){
        val params = DefaultParametersParams(CrearCasoParams.create(ctx, requestCreateExpressCase))
        // The callback object is built here and enqueued only at the end of the method.
        val response = object : Callback<CrearCasoResponse> {
            override fun onFailure(call: Call<CrearCasoResponse>, t: Throwable) {
                listener(null)
            }

            override fun onResponse(call: Call<CrearCasoResponse>, response: Response<CrearCasoResponse>) {
                SessionResponseHandler.handle(ctx, response)
                // Logs that a reply arrived before the status is checked, so the message appears
                // for failed statuses too.
                Log.d("AUTOGESTION PARAMS2:", "CreateCase answered")
                if (response.body() != null && response.body()!!.statusCode == 200) {
                    listener(response.body()!!.responseEntity)
                } else {
                    listener(null)
                }
            }
        }
        // The string built here is only written to the log. The request itself goes through
        // retrofitClient.crearCaso on the last line.
        Log.d("AUTOGESTION URL:",MyUrls.APIMyACHost+"api/Gems/CreateCase" )
        Log.d("AUTOGESTION PARAMS:", "CreateCase params built")

        retrofitClient.crearCaso(params, AppPreferences.getAuthHeaders(ctx)).enqueue(response)
    }

    /**
     * Creates a medical case. The body comes from CrearCaso2Params rather than the CrearCasoParams
     * used by crearCaso. On status 200 the listener gets the CaseSummary from responseEntity,
     * otherwise null.
     */
    fun crearCasoMedico(ctx: Context, requestCreateExpressCase: RequestCrearCasoMedico, listener: (caseSummary: CaseSummary?) -> Unit): Call<CrearCasoResponse> {
        val params = DefaultParametersParams(CrearCaso2Params.create(ctx, requestCreateExpressCase))
        val request = retrofitClient.crearCasoMedico(params, AppPreferences.getAuthHeaders(ctx))

        // The callback refers to request, the Call being enqueued, so the isActive check looks at
        // this exact request.
        request.enqueue(object : Callback<CrearCasoResponse> {
            override fun onFailure(call: Call<CrearCasoResponse>, t: Throwable) {
                if(request.isActive()) {
                    listener(null)
                }
            }

            override fun onResponse(call: Call<CrearCasoResponse>, response: Response<CrearCasoResponse>) {
                SessionResponseHandler.handle(ctx, response)
                if (response.body() != null && response.body()!!.statusCode == 200) {
                    listener(response.body()!!.responseEntity)
                } else {
                    listener(null)
                }
            }
        })
        return request
    }

    /**
     * Same flow as crearCasoMedico, but it takes a RequestCrearCasoOtros and calls the
     * crearCasoOtrosMotivos endpoint.
     */
    fun crearCasoOtrosMotivos(ctx: Context, requestCreateExpressCase: RequestCrearCasoOtros, listener: (caseSummary: CaseSummary?) -> Unit): Call<CrearCasoResponse> {
        val params = DefaultParametersParams(CrearCaso2Params.create(ctx, requestCreateExpressCase))
        val request = retrofitClient.crearCasoOtrosMotivos(params, AppPreferences.getAuthHeaders(ctx))

        request.enqueue(object : Callback<CrearCasoResponse> {
            override fun onFailure(call: Call<CrearCasoResponse>, t: Throwable) {
                if(request.isActive()) {
                    listener(null)
                }
            }

            override fun onResponse(call: Call<CrearCasoResponse>, response: Response<CrearCasoResponse>) {
                SessionResponseHandler.handle(ctx, response)
                if (response.body() != null && response.body()!!.statusCode == 200) {
                    listener(response.body()!!.responseEntity)
                } else {
                    listener(null)
                }
            }
        })
        return request
    }

    /**
     * Same flow as the other CrearCaso2Params methods. Here the listener is typed to receive a
     * CaseSummaryResponse rather than a CaseSummary.
     */
    fun crearCasoPerdidaEquipaje(ctx: Context, requestCreateExpressCase: RequestCrearCasoPerdidaEquipaje, listener: (caseSummary: CaseSummaryResponse?) -> Unit): Call<CrearCasoResponse> {
        val params = DefaultParametersParams(CrearCaso2Params.create(ctx, requestCreateExpressCase))
        val request = retrofitClient.crearCasoPerdidaEquipaje(params, AppPreferences.getAuthHeaders(ctx))

        request.enqueue(object : Callback<CrearCasoResponse> {
            override fun onFailure(call: Call<CrearCasoResponse>, t: Throwable) {
                if(request.isActive()) {
                    listener(null)
                }
            }

            override fun onResponse(call: Call<CrearCasoResponse>, response: Response<CrearCasoResponse>) {
                SessionResponseHandler.handle(ctx, response)
                if (response.body() != null && response.body()!!.statusCode == 200) {
                    listener(response.body()!!.responseEntity)
                } else {
                    listener(null)
                }
            }
        })
        return request
    }

    /**
     * Takes ready-made prevalidation params and sends them to the same prevalidarAutogestion
     * endpoint as the method below. The listener never receives null: on failure it gets a
     * default-constructed TelemedYAutogestionResponse.
     */
    fun prevalidarANR(ctx: Context, prevalidateParams: PrevalidarAutogestionParams, listener: (info: TelemedYAutogestionResponse) -> Unit): Call<PrevalidarAutogestionResponse> {
        val params = DefaultParametersParams(prevalidateParams)
        val request = retrofitClient.prevalidarAutogestion(params, AppPreferences.getAuthHeaders(ctx))
        request.enqueue(object : Callback<PrevalidarAutogestionResponse> {
            override fun onFailure(call: Call<PrevalidarAutogestionResponse>, t: Throwable) {
                if(request.isActive()) {
                    listener(TelemedYAutogestionResponse())
                }
            }

            override fun onResponse(call: Call<PrevalidarAutogestionResponse>, response: Response<PrevalidarAutogestionResponse>) {
                SessionResponseHandler.handle(ctx, response)
                // Success here means an HTTP status from 200 to 299. The body's statusCode is not
                // consulted, unlike in the case-creation methods.
                if (response.isSuccessful) {
                    // toOldResponse converts the new response model into the
                    // TelemedYAutogestionResponse shape that listeners expect.
                    listener(response.body()!!.toOldResponse())
                } else {
                    listener(TelemedYAutogestionResponse())
                }
            }
        })
        return request
    }

    /**
     * Builds the prevalidation params from a RequestCreateExpressCase via
     * PrevalidarAutogestionParams.create, then behaves exactly like prevalidarANR, including the
     * default-object fallback.
     */
    fun prevalidarAutogestion(ctx: Context, requestCreateExpressCase: RequestCreateExpressCase, listener: (info: TelemedYAutogestionResponse) -> Unit): Call<PrevalidarAutogestionResponse> {
        val params = DefaultParametersParams(PrevalidarAutogestionParams.create(ctx, requestCreateExpressCase))
        val request = retrofitClient.prevalidarAutogestion(params, AppPreferences.getAuthHeaders(ctx))
        request.enqueue(object : Callback<PrevalidarAutogestionResponse> {
            override fun onFailure(call: Call<PrevalidarAutogestionResponse>, t: Throwable) {
                if(request.isActive()) {
                    listener(TelemedYAutogestionResponse())
                }
            }

            override fun onResponse(call: Call<PrevalidarAutogestionResponse>, response: Response<PrevalidarAutogestionResponse>) {
                SessionResponseHandler.handle(ctx, response)
                if (response.isSuccessful) {
                    listener(response.body()!!.toOldResponse())
                } else {
                    listener(TelemedYAutogestionResponse())
                }
            }
        })
        return request
    }

    /**
     * Looks up a single case by caseId, which goes into BuscarUnCasoParams.create with the
     * context. On status 200 the listener gets the MyCaseGems entity, and null in every other
     * case.
     */
    fun buscarUnCaso(ctx: Context, caseId: String, listener: (myCaseGems: MyCaseGems?) -> Unit): Call<BuscarUnCasoResponse> {
        val params = DefaultParametersParams(BuscarUnCasoParams.create(ctx, caseId))
        val request = retrofitClient.buscarUnCaso(params, AppPreferences.getAuthHeaders(ctx))

        request.enqueue(object : Callback<BuscarUnCasoResponse> {
            override fun onFailure(call: Call<BuscarUnCasoResponse>, t: Throwable) {
                if(request.isActive()) {
                    listener(null)
                }
            }

            override fun onResponse(call: Call<BuscarUnCasoResponse>, response: Response<BuscarUnCasoResponse>) {
                SessionResponseHandler.handle(ctx, response)
                // As in consultarSintomas, a null body fails this safe-call comparison, so the
                // non-null assertion runs only when a body exists.
                if (response.body()?.statusCode == 200) {
                    listener(response.body()!!.responseEntity)
                } else {
                    listener(null)
                }
            }
        })

        return request
    }
}
