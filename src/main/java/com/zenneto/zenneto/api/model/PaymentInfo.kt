package com.zenneto.zenneto.api.model

import com.google.gson.annotations.SerializedName

/**
 * Fields are named in the capitalized form so a reflective serializer emits those keys as is (brand,
 * creditCard and expiration carry them as annotations); creditCard and expiration stay mutable so
 * they can be replaced after construction.
 */
class PaymentInfo(
        val Amount: Float,
        @SerializedName("Brand") val brand: String,
        @SerializedName("CreditCard") var creditCard :String,
        val Currency:String,
        val Date:String,
        val Description :String,
        @SerializedName("Expiration") var expiration:String?,
        val Holder:String,
        val Installments:Int
)
