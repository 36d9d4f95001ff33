/*
 * Reads a per-source prevalidation list from the server and, through toOldResponse, folds it into
 * a TelemedYAutogestionResponse by looking up items by their opening source name.
 */
package com.zenneto.zenneto.api.model

import com.zenneto.zenneto.data.user.TelemedYAutogestionResponse
import com.zenneto.zenneto.utiles.ApiResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PrevalidarAutogestionResponse(
    @Expose @SerializedName("ResponseList") val responseList: List<ItemPrevalidacion>?,
    statusCode: Int,
    Message: String

) : ApiResponse(statusCode, Message) {
    fun toOldResponse(): TelemedYAutogestionResponse {
        val response = TelemedYAutogestionResponse()
        // A null list leaves the new response at its constructor defaults.
        responseList?.let { lista ->
            response.telemedAC =
                lista.firstOrNull { it.openingSourceName.equals("ACTelemed", true) }?.reponse ?: false
            // Names match ignoring case and only the first match is used; a missing source or null
            // reponse gives false, or 0 for membershipTempId.
            response.doc24 = lista.firstOrNull { it.openingSourceName.equals("Telemedicina", true) }?.reponse ?: false
            response.selfService = lista.firstOrNull { it.openingSourceName.equals("Mobile App", true) }?.reponse ?: false
            response.membershipTempId = lista.firstOrNull { it.openingSourceName.equals("Mobile App", true) }?.membershipTempId ?: 0
            // True when any item, from any source, has response code 1007 or 1008.
            response.didConsumeOnDemand  = lista.firstOrNull { it.responseCode in  listOf(1007,1008) } != null
        }
        return response
    }
}
