/*
 * Small Retrofit helpers for cancelling a call once and checking a body's status code.
 */
@file:JvmName("EmptyCallbackKt")

package com.zenneto.telemedsdk.api

import retrofit2.Call
import retrofit2.Response

fun Call<*>.cancelarRequest() = if (isNotCanceled()) {
    cancel()
} else {
}
fun Call<*>.isNotCanceled() = !isCanceled


fun <T> Response<T>.isRequestStatusOk(): Boolean {
    if (body() != null) {
        // Throws ClassCastException if the body type does not extend ResponseTelemed.
        if ((body() as ResponseTelemed).isStatusCodeOk) {
            return true
        }
    }
    return false
}
