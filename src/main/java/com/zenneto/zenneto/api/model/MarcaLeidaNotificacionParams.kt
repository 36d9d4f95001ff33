/*
 * Request parameters that name one notification log entry by id, sent under IdNotificationLog,
 * with the context passed to the base parameters.
 */
package com.zenneto.zenneto.api.model

import android.content.Context

import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MarcaLeidaNotificacionParams(
        context: Context?,
        notificationLogId: Int
) : ParametersWithSourceData(context) {

    @Expose
    @SerializedName("IdNotificationLog")
    val notificationLogId: Int = notificationLogId
}
