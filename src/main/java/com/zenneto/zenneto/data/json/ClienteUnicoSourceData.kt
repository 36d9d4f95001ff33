/*
 * Carries the client source data that is embedded as "SourceData" in request bodies. A Context,
 * when given, supplies the app version and customer id. With no Context, the defaults remain.
 */
package com.zenneto.zenneto.data.json

import android.content.Context

import com.zenneto.zenneto.api.model.Pasajero
import com.zenneto.zenneto.data.MyUrls
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ClienteUnicoSourceData(
    ctx: Context?,
    sourceNameParam: String = "android"
) : Serializable {
    @Expose
    @SerializedName("Ip")
    var ip: String? = null

    @Expose
    @SerializedName("SourceId")
    var sourceId = 4

    @Expose
    @SerializedName("SourceName")
    var sourceName = sourceNameParam

    @Expose
    @SerializedName("AppVersion")
    var appVersion = "0.0.0"

    @Expose
    @SerializedName("IdCustomer")
    var idCustomer = 0

    /**
     * When ctx is null, appVersion stays "0.0.0" and idCustomer stays 0; otherwise both are read
     * from that context when the object is built.
     */
    init {
        ctx?.let {
            appVersion = MyUrls.getAppVersionLabel(ctx)
            idCustomer = Pasajero.usuarioActual(ctx).id
        }
    }
}
