/*
 * Wraps request parameters with a UI culture that defaults to MyUrls.getLanguage().
 */
package com.zenneto.zenneto.utiles

import com.zenneto.zenneto.data.MyUrls

data class DefaultParametersParams<ParametersWithSourceData> (
    val Parameters:ParametersWithSourceData,
    val CurrentUICulture : String = MyUrls.getLanguage()
)
