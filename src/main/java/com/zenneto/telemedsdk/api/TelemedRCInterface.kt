/*
 * Declares one POST endpoint whose body is the wrapped configurator parameters and whose reply is
 * parsed into a list of Configurables entries.
 */
package com.zenneto.telemedsdk.api

import com.zenneto.telemedsdk.api.dto.Configurables
import com.zenneto.telemedsdk.api.dto.RConfiguratorParams
import com.zenneto.telemedsdk.api.dto.ResponseRConfigurator
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface TelemedRCInterface {

    @Suppress("unused")
    @POST("Api/IssuingPointConfig/GetTypedConfiguredGroupList")
    fun getFromRConfigurator(
        @Body rconfig: DefaultParametersParams<RConfiguratorParams>?
    ): Call<ResponseRConfigurator<Configurables>>
}
