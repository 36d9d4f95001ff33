/*
 * Retrofit Call helpers: a call is active until canceled, and only active calls are canceled.
 */
package com.zenneto.zenneto.utiles

import retrofit2.Call

fun Call<*>.isActive(): Boolean {
  return !isCanceled
}

fun Call<*>.cancelIfActive() {
  if (isActive()) cancel()
}
