/*
 * Holds one notification log entry that Gson reads from the server's JSON keys. readingDate is the
 * only var, so a caller can mark the entry as read in place.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ACNotificacion constructor(
    @Expose @SerializedName("IdNotificationLog") val notificationLogId: Int,
    @Expose @SerializedName("Title") val title: String?,
    @Expose @SerializedName("Message") val message: String?,
    @Expose @SerializedName("ImageUrl") val imageUrl: String?,
    @Expose @SerializedName("SendDate") val sendDate: String?,
    @Expose @SerializedName("Type") val type: String?,
    @Expose @SerializedName("UrlDestino") val urlDestino: String?,
    @Expose @SerializedName("ReadingDate") var readingDate: String?,
    @Expose @SerializedName("CaseID") val caseID: String?
) {

    /**
     * Returns true once readingDate holds any non-whitespace text. A null, empty or blank date
     * counts as unread.
     */
    fun isReading(): Boolean {
        return !readingDate.isNullOrBlank()
    }
}
