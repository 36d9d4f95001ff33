/*
 * Request carrying one code string, plus source data from ParametersWithSourceData.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData

class ValidarLinkCodeParams(context: Context?, val code:String): ParametersWithSourceData(context)
