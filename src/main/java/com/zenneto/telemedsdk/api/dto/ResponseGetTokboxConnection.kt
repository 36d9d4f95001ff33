/*
 * Gson-mapped response whose "ResponseEntity" holds a session and token, plus a check of the
 * inherited message for call-ending states.
 */
package com.zenneto.telemedsdk.api.dto

import com.zenneto.telemedsdk.api.ResponseTelemed
import com.zenneto.telemedsdk.waitingRoom.SessionAndToken
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResponseGetTokboxConnection(@Expose @SerializedName("ResponseEntity") var responseEntity: SessionAndToken?) : ResponseTelemed(){
    /**
     * Matches substrings, not whole values, so a message such as "CallCompletedX" counts as
     * finished; a null message returns false.
     */
    fun isFinished() : Boolean {
        return (this.message?.contains("CallFinished") == true || this.message?.contains("Abandoned") == true || this.message?.contains("UserLostConnection") == true || this.message?.contains("NewSpecialistRefused") == true || this.message?.contains("Completed") == true)
    }
}
