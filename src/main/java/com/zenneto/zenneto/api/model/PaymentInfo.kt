package com.zenneto.zenneto.api.model

/**
 * Fields are named in the capitalized form so a reflective serializer emits those keys as is;
 * CreditCard and Expiration stay mutable so they can be replaced after construction.
 */
class PaymentInfo(
        val Amount: Float,
        val Brand: String,
        var CreditCard :String,
        val Currency:String,
        val Date:String,
        val Description :String,
        var Expiration:String?,
        val Holder:String,
        val Installments:Int
)
