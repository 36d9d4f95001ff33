/*
 * Builds a ClienteUnicoSourceData, passing the country code only when one is given.
 */
package com.zenneto.zenneto.utiles

import android.content.Context
import com.zenneto.zenneto.data.json.ClienteUnicoSourceData

open class ParametersWithSourceData(context: Context?, codigoPais: String? = null) {

    val SourceData = codigoPais?.let { ClienteUnicoSourceData(context, it) } ?: run { ClienteUnicoSourceData(context) }
}
