/*
 * Base for telemedicine turn requests. Subclasses supply the context, the customer and the
 * waiting-line logic. This class adds a plan lookup from the stored home response, a push-token
 * fetch that falls back to the locally stored token, and a default user registration through
 * MiACApi. Subclasses call getFirebasePushToken before asking MiACApi for a turn, so the token is
 * only available inside its callback.
 */
package com.zenneto.zenneto.assistmedical.service

import android.content.Context
import android.util.Log
import com.zenneto.zenneto.data.MiACApi
import com.zenneto.zenneto.utiles.PreferenceStore
import com.zenneto.telemedsdk.api.ITelemedTurnRequest
import com.google.firebase.messaging.FirebaseMessaging

abstract class ACTelemedTurnRequest : ITelemedTurnRequest {

    /**
     * Falls back to a fixed default plan name when no home response, entity or active service is
     * stored.
     */
    fun getBusinessPlan(ctx: Context): String {
        return PreferenceStore.instance.loadHomeResponse(ctx)?.responseEntity?.cctiveService
                ?: "B\u00e1sico"
    }

    fun getFirebasePushToken(ctx: Context, firebasePushToken: (String) -> Unit) {
        try {
            val firebaseInstance = FirebaseMessaging.getInstance().token                   //Ask FB for a Token
            firebaseInstance.addOnCompleteListener {
                                                                                                //Token received, use it
                try {
                    if (!it.isSuccessful) {
                        firebasePushToken(PreferenceStore.instance.loadPushToken(ctx))        //If firebase fails to give a token, use the stored one [DEGRADED SERVICE]
                    } else {
                        firebasePushToken(it.result)                                                 //Return Push Token to turn generation call
                    }
                } catch (ex: Exception) {
                    Log.e("FIREBASE-TOKEN", ex.toString(), ex)
                    firebasePushToken(PreferenceStore.instance.loadPushToken(ctx))             //[DEGRADED SERVICE]
                }
            }
        } catch (ex: Exception) {
            // Reached only when getting the token task itself throws; the stored token is then
            // delivered synchronously instead of from the listener.
            Log.e("FIREBASE-TOKEN", ex.toString(), ex)
            firebasePushToken(PreferenceStore.instance.loadPushToken(ctx))                     //[DEGRADED SERVICE]
        }
    }

    override fun registerUserTelemed(telemedUserListener: (String) -> Unit) {
        MiACApi.registrarUsuarioTelemedConAPIMyAC(currentContext, currentIdCustomer) { telemedUserListener(it) }
    }

}
