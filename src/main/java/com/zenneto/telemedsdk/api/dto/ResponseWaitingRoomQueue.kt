/*
 * Waiting-room queue response; the entity starts as a freshly built WaitingRoomQueue, but an
 * explicit JSON null replaces it with null.
 */
package com.zenneto.telemedsdk.api.dto

import com.zenneto.telemedsdk.api.ResponseTelemed
import com.zenneto.telemedsdk.waitingRoom.WaitingRoomQueue
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResponseWaitingRoomQueue(@Expose @SerializedName("ResponseEntity") var responseEntity: WaitingRoomQueue? = WaitingRoomQueue()) : ResponseTelemed()
