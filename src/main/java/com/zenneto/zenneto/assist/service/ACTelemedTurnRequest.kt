/*
 * Supplies the shared pieces of a telemed turn request: the business plan read from the saved home
 * response, a push-token lookup, and registration of the telemed user through MyACApiClient.
 * Subclasses provide the context, customer id, name, waiting lines and turn request. Their
 * requestTurn implementations call getFirebasePushToken first and build the turn request only
 * inside its callback.
 */
package com.zenneto.zenneto.assist.service

import android.content.Context
import android.util.Log
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.api.model.ObtenerHomeResponse
import com.zenneto.zenneto.utiles.AppPreferences
import com.zenneto.telemedsdk.api.ITelemedTurnRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging

abstract class ACTelemedTurnRequest : ITelemedTurnRequest {

    fun getBusinessPlan(ctx: Context): String {

        val h : ObtenerHomeResponse? = AppPreferences.getSavedHome(ctx)

        // Returns "Básico" when there is no saved home, or when its responseEntity or
        // cctiveService is null.
        return h?.responseEntity?.cctiveService ?: "Básico"
    }

    // Falls back to the locally saved push token when Firebase cannot provide one
    fun getFirebasePushToken(ctx: Context, firebasePushToken : (firebaseToken: String?) -> Unit) {

        try {

            // The token arrives asynchronously, so the caller's lambda runs later. Each outcome
            // ends in exactly one callback invocation with either the Firebase token or the saved
            // one.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(
                OnCompleteListener { task ->

                    try {

                        // A failed task has no usable result, so the saved token is read instead
                        // of task.result.
                        if (!task.isSuccessful) {
                            val savedPushToken = AppPreferences.getPushToken(ctx)
                            return@OnCompleteListener firebasePushToken(savedPushToken)
                        }
                        return@OnCompleteListener firebasePushToken(task.result)

                    } catch (ex: java.lang.Exception) {
                        Log.e("FIREBASE-TOKEN", ex.toString(), ex)

                        val savedPushToken = AppPreferences.getPushToken(ctx)
                        return@OnCompleteListener firebasePushToken(savedPushToken)

                    }
                })

        } catch (ex: java.lang.Exception) {
            // This is reached only if getting the instance or attaching the listener throws. The
            // callback then runs at once on the calling thread.
            Log.e("FIREBASE-TOKEN", ex.toString(), ex)

            val savedPushToken = AppPreferences.getPushToken(ctx)
            return firebasePushToken(savedPushToken)

        }
    }



    override fun registerUserTelemed(telemedUserListener: (telemedUserId: String?) -> Unit) {

        // Registers the customer from getCurrentContext and getCurrentIdCustomer, which subclasses
        // define.
        MyACApiClient.registerTelemedUser(getCurrentContext(), getCurrentIdCustomer()) {

            // The id is passed through unchanged and may be null.
            telemedUserListener(it)

        }
    }

}
