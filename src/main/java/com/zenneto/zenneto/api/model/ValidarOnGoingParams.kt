/*
 * Open base of the case-id and customer-id requests; it adds no fields.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData

open class ValidarOnGoingParams(ctx: Context?): ParametersWithSourceData(ctx)
