/*
 * Request parameters carrying one customer id, 0 by default, plus an optional sd value passed to
 * ParametersWithSourceData.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData

class RegistrarUsuarioTelemedConAPImyACParams(
    ctx: Context?,
    val IdCustomer : Int = 0,
    sd: String? = null
) : ParametersWithSourceData(ctx, sd)
