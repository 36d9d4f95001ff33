/*
 * Notification request parameters: a Registers count on top of the base class built from the
 * nullable context.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData

class ObtenerNotificacionesParams(ctx: Context?,
                                  val Registers: Int)
    : ParametersWithSourceData(ctx)
