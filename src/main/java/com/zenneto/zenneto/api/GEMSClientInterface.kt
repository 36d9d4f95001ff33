/*
 * Retrofit declaration of POST endpoints for looking up symptoms, creating cases, uploading case
 * documents, fetching a case and prevalidating one. Each method takes a JSON body and a header map
 * built by the caller, and returns a Call that only runs when it is executed or enqueued.
 */
package com.zenneto.zenneto.api

import com.zenneto.zenneto.api.model.BuscarUnCasoParams
import com.zenneto.zenneto.api.model.BuscarUnCasoResponse
import com.zenneto.zenneto.api.model.CrearCaso2Params
import com.zenneto.zenneto.api.model.CrearCasoDocumentsParams
import com.zenneto.zenneto.api.model.CrearCasoDocumentsResponse
import com.zenneto.zenneto.api.model.CrearCasoParams
import com.zenneto.zenneto.api.model.CrearCasoResponse
import com.zenneto.zenneto.api.model.ObtenerListaDeSintomasParams
import com.zenneto.zenneto.api.model.ObtenerListaDeSintomasResponse
import com.zenneto.zenneto.api.model.PrevalidarAutogestionParams
import com.zenneto.zenneto.api.model.PrevalidarAutogestionResponse
import com.zenneto.zenneto.utiles.DefaultParametersParams

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface GEMSClientInterface {
    /**
     * Unlike every other method here, the body is sent as is and is not wrapped in
     * DefaultParametersParams.
     */
    @POST("api/Gems/GetSymptoms")
    fun obtenerListaDeSintomas(@Body parameters: ObtenerListaDeSintomasParams, @HeaderMap headers: Map<String, String>): retrofit2.Call<ObtenerListaDeSintomasResponse>
    /**
     * crearCaso and crearCasoMedico post to the same path and differ only in the body type they
     * wrap.
     */
    @POST("api/Gems/CreateCase")
    fun crearCaso(@Body parameters: DefaultParametersParams<CrearCasoParams>, @HeaderMap headers: Map<String, String>): retrofit2.Call<CrearCasoResponse>
    @POST("api/Gems/CreateCase")
    fun crearCasoMedico(@Body parameters: DefaultParametersParams<CrearCaso2Params>, @HeaderMap headers: Map<String, String>): retrofit2.Call<CrearCasoResponse>
    /**
     * This method, crearCasoMedico and crearCasoPerdidaEquipaje share CrearCaso2Params, so the
     * endpoint path alone decides which kind of case is created.
     */
    @POST("api/Gems/CreateOtherAssistance")
    fun crearCasoOtrosMotivos(@Body parameters: DefaultParametersParams<CrearCaso2Params>, @HeaderMap headers: Map<String, String>): retrofit2.Call<CrearCasoResponse>
    @POST("api/Gems/CreateLuggageClaim")
    fun crearCasoPerdidaEquipaje(@Body parameters: DefaultParametersParams<CrearCaso2Params>, @HeaderMap headers: Map<String, String>): retrofit2.Call<CrearCasoResponse>
    /**
     * This is the only method under the GemsServices path, and its response type is specific to
     * document uploads.
     */
    @POST("api/GemsServices/CaseDocumentUpload")
    fun crearArchivosCaso(@Body parameters: DefaultParametersParams<CrearCasoDocumentsParams>, @HeaderMap headers: Map<String, String>): retrofit2.Call<CrearCasoDocumentsResponse>

    @POST("api/Gems/GetCase")
    fun buscarUnCaso(@Body parameters: DefaultParametersParams<BuscarUnCasoParams>, @HeaderMap headers: Map<String, String>): retrofit2.Call<BuscarUnCasoResponse>

    @POST("api/Gems/PrevalidateCase")
    fun prevalidarAutogestion(@Body parameters: DefaultParametersParams<PrevalidarAutogestionParams>, @HeaderMap headers: Map<String, String>): retrofit2.Call<PrevalidarAutogestionResponse>
}
