/*
 * Voucher request parameters holding IdCustomer. create is exposed to Java as a static method and
 * just forwards the context and id to the constructor.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData

class ObtenerVoucherParams constructor(ctx: Context?,
                                       val IdCustomer: Int)
    : ParametersWithSourceData(ctx) {

    companion object {
        @JvmStatic
        fun create(ctx: Context?, cuSonId: Int): ObtenerVoucherParams {
            return ObtenerVoucherParams(ctx, cuSonId)
        }
    }

}
