/*
 * Builds a Retrofit client that posts configurator parameters and reads back a mixed list of
 * configuration entries as typed subclasses. The init block sets up a type-field adapter keyed on
 * "$type", puts it into a Gson instance, and hands that Gson to Retrofit together with the client
 * from CustomSSLCliente and the base URL from TelemedHelper. getTypedConfiguredGroupList wraps the
 * params in DefaultParametersParams, enqueues the call asynchronously and passes the resulting
 * list, or an empty one, to the listener.
 */
package com.zenneto.telemedsdk.api

import com.zenneto.telemedsdk.TelemedHelper
import com.zenneto.telemedsdk.api.dto.ConfigurableColor
import com.zenneto.telemedsdk.api.dto.ConfigurableImage
import com.zenneto.telemedsdk.api.dto.ConfigurableText
import com.zenneto.telemedsdk.api.dto.Configurables
import com.zenneto.telemedsdk.api.dto.RConfiguratorParams
import com.zenneto.telemedsdk.api.dto.ResponseRConfigurator
import com.zenneto.telemedsdk.chat.RuntimeTypeAdapterFactory
import com.google.gson.GsonBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class TelemedRCApi {

    val retrofitClient: TelemedRCInterface

    init {
        // Each registered string must equal an entry's "$type" value exactly for that entry to be
        // built as the matching subclass.
        val runtimeTypeAdapterFactory =
            RuntimeTypeAdapterFactory
                .withTypeField(Configurables::class.java, "\$type")
                .registerSubtype(
                    ConfigurableText::class.java,
                    "TelemedBusiness.Dto.DTOMText, TelemedBusiness.Dto"
                )
                .registerSubtype(
                    ConfigurableColor::class.java,
                    "TelemedBusiness.Dto.DTOMColors, TelemedBusiness.Dto"
                )
                .registerSubtype(
                    ConfigurableImage::class.java,
                    "TelemedBusiness.Dto.DTOMImage, TelemedBusiness.Dto"
                )

        // disableHtmlEscaping keeps characters such as < > & = unescaped in serialized bodies.
        val gson = GsonBuilder()
            .disableHtmlEscaping()
            .registerTypeAdapterFactory(runtimeTypeAdapterFactory)
            .create()

        retrofitClient = Retrofit.Builder()
            .client(CustomSSLCliente.getHttpClient())
            .baseUrl(TelemedHelper.businessRcApiBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build().create(TelemedRCInterface::class.java)
    }

    fun getTypedConfiguredGroupList(rconfig: RConfiguratorParams, listener: (List<Configurables>) -> Unit) {
        val request =
            retrofitClient.getFromRConfigurator(DefaultParametersParams(rconfig))
        request.enqueue(object : Callback<ResponseRConfigurator<Configurables>> {
            override fun onFailure(
                call: Call<ResponseRConfigurator<Configurables>>,
                t: Throwable
            ) {
                // When isNotCanceled() returns false the listener is never invoked, so callers
                // cannot count on a callback for every request.
                if (request.isNotCanceled()) {
                    listener(emptyList())
                }
            }

            override fun onResponse(
                call: Call<ResponseRConfigurator<Configurables>>,
                response: Response<ResponseRConfigurator<Configurables>>
            ) {
                // Non-2xx replies also arrive here with body() null, so HTTP errors and a missing
                // responseList both give an empty list.
                listener(
                    response.body()?.responseList?.values ?: emptyList()
                )
            }
        })
    }

}
