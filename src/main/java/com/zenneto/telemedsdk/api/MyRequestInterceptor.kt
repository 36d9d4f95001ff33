/*
 * Logs each HTTP exchange through ACLogger with the method, last session key, URL and request
 * body, plus either the response text or, when anything in the try block throws, the error
 * message. A failed POST with no response rethrows the original error, while a POST whose response
 * arrived but whose logging failed still returns that response.
 */
package com.zenneto.telemedsdk.api

import com.zenneto.telemedsdk.TelemedHelper
import com.zenneto.telemedsdk.utils.ACLogger
import com.zenneto.telemedsdk.utils.HttpLog
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor que registra las peticiones y respuestas de servicios
 */

class MyRequestInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var response1: Response? = null
        try {
            response1 = chain.proceed(chain.request())
            val response2:Response = response1?: throw UninitializedPropertyAccessException("lateinit property response has not been initialized")
            // peekBody leaves the body unread for later consumers; an exception while reading or
            // logging lands in the catch even though response1 already holds a response.
            val stringResponse= responseToString(response2)
            val request = response1.request
            val url = request.url
            val body= paramsToString(request)
            ACLogger.insertRequest(HttpLog(chain.request().method,TelemedHelper.lastSessionKey,url.toString(),body,stringResponse,null))
        }catch (e: Throwable) {
            val error = e.message.toString()
            val request = chain.request()
            val url = request.url
            val body= paramsToString(request)
            ACLogger.insertRequest(HttpLog(chain.request().method,TelemedHelper.lastSessionKey,url.toString(),body,null,error))

            // A request other than POST is sent again after a failure. An exception from this second attempt
            // leaves the interceptor.
            if (request.method != "POST") {
                response1 = chain.proceed(chain.request())
            } else if (response1 == null) {
                throw e
            }
        }


        return response1?: throw UninitializedPropertyAccessException("lateinit property response has not been initialized")
    }

}
