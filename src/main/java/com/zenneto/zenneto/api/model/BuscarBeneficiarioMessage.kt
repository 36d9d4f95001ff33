/*
 * Status message of a beneficiary search: a text Description plus an Int Value read from the same
 * JSON object.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BuscarBeneficiarioMessage (@Expose @SerializedName("Description") val description: String,
                                 @Expose @SerializedName("Value") val value: Int)
