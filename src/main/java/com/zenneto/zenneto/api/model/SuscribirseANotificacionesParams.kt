/*
 * Request parameters for subscribing a customer's token, built on ParametersWithSourceData from an
 * optional context.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import kotlin.jvm.JvmStatic

class SuscribirseANotificacionesParams(
    context: Context?,
    val IdCustomer: Int,
    val Token: String?,
    val DevicePlatform: String = "android"
): ParametersWithSourceData(context) {
    companion object {
        /**
         * Java callers can call create statically. It never passes DevicePlatform, so that field
         * stays "android".
         */
        @JvmStatic
        fun create(context: Context?, idCustomer: Int, token: String?): SuscribirseANotificacionesParams {
            return SuscribirseANotificacionesParams(context, idCustomer, token)
        }
    }
}
