/*
 * Wraps the single Boolean read from the JSON key IsMedicalSpecialistAvailable.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdditionalData(
    @Expose @SerializedName("IsMedicalSpecialistAvailable") val isMedicalSpecialistAvailable:Boolean
){
}
