/*
 * Turns an OkHttp request body and a response body into text for logging, reading the response
 * through a peeked copy so the caller can still consume the real body.
 */
@file:JvmName("CustomSSLClientKt")

package com.zenneto.telemedsdk.api

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

internal fun paramsToString(request: Request): String {
    return try {
        val copy = request.newBuilder()
        val buffer = Buffer()
        copy.build().body?.writeTo(buffer)
        buffer.readUtf8()
    } catch (e: IOException) {
        "IOException: " + e.message
    }
}
@Throws(IOException::class)
internal fun responseToString(response: Response): String {

        val contentBuilder = StringBuilder()
        val buffered = BufferedReader(InputStreamReader( response.peekBody(Long.MAX_VALUE).byteStream()  ))

        // Lines are joined with no separator, so line breaks in the body are dropped from the
        // result.
        var line: String? = buffered.readLine()
        while (line != null) {

            contentBuilder.append(line)
            line = buffered.readLine()

        }

    return contentBuilder.toString()
}
