/*
 * Response entity pairing one customer with its list of coverages, read from the JSON keys
 * Customer and Coverages.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PasajeroCompleto(@field:Expose
                       @field:SerializedName("Customer")
                       val customer: Pasajero,
                       @field:Expose
                       @field:SerializedName("Coverages")
                       val coverages: List<Coverage>)
