/*
 * Creates video-support sessions over HTTP: a Retrofit client is built once, createSession
 * enqueues an asynchronous request and returns the live call, and SessionCallback passes the
 * parsed body, or null, to the caller's listener.
 */
package com.zenneto.zenneto.api

import android.util.Log
import com.zenneto.zenneto.api.model.CreateSessionRequest
import com.zenneto.zenneto.api.model.CreateSessionResponse
import com.zenneto.zenneto.utiles.isActive
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object GenesysSessionApi {

    /**
     * Built once, when the object is first accessed, so the base-URL system property must be set
     * before then.
     */
    private val client: GenesysClientInterface = createClient()

    private fun createClient(): GenesysClientInterface {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("zenneto.video.host", "https://video-support.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(GenesysClientInterface::class.java)
    }

    /**
     * Returns the already-enqueued call so the caller can cancel it; the listener runs later
     * through Retrofit's callback executor.
     */
    fun createSession(id: Int, customerName: String, customerEmail: String, queue: String, listener: (CreateSessionResponse?) -> Unit): Call<CreateSessionResponse> {
        val request = CreateSessionRequest(customerName, id.toString(), customerEmail, queue)
        val call = client.createSession(request)

        call.enqueue(SessionCallback(call, listener))
        return call
    }

    class SessionCallback(
        private val sourceCall: Call<CreateSessionResponse>,
        private val listener: (CreateSessionResponse?) -> Unit
    ) : Callback<CreateSessionResponse> {
        override fun onFailure(call: Call<CreateSessionResponse>, t: Throwable) {
            Log.e("Wifi-Call-err", t.toString(), t)

            // A failure reaches the listener only while isActive() on the original call returns
            // true; otherwise the listener is not called.
            if (sourceCall.isActive()) {
                listener(null)
            }
        }

        override fun onResponse(call: Call<CreateSessionResponse>, response: Response<CreateSessionResponse>) {
            // body() is null for non-2xx responses, so null here can also mean an HTTP error.
            listener(response.body())
        }
    }
}
