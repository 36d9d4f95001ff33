/*
 * Wraps request parameters with a UI language code taken from ConfigCache at construction.
 */
package com.zenneto.telemedsdk.api

import com.zenneto.telemedsdk.ConfigCache

data class DefaultParametersParams<out ParametersWithSourceData>(
    val Parameters: ParametersWithSourceData,
    val CurrentUICulture: String = ConfigCache.getLanguageCode()
){

}
