/*
 * A Retrofit callback whose success and failure handlers both do nothing with the result.
 */
package com.zenneto.zenneto.utiles

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class EmptyCallback<T> : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
    }
}
