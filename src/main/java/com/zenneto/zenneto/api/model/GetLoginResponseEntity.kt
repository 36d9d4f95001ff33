/*
 * Sign-in result: outcome and method codes, customer and social network ids, name, last name,
 * email and culture code.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a no-argument constructor exists, and a JSON reader using it
 * leaves missing keys at 0 or an empty string. Of the numeric fields, only result is nullable.
 */
class GetLoginResponseEntity(
    @Expose
    @SerializedName("Result")
    val result: Int? = 0,

    @Expose
    @SerializedName("Method")
    val method: Int = 0,

    @Expose
    @SerializedName("IdCustomer")
    val customerId: Int = 0,

    @Expose
    @SerializedName("IdSocialNetwork")
    val socialNetworkId: Int = 0,

    @Expose
    @SerializedName("Name")
    val name: String? = "",

    @Expose
    @SerializedName("LastName")
    val lastName: String? = "",

    @Expose
    @SerializedName("Email")
    val email: String? = "",

    @Expose
    @SerializedName("CurrentUICulture")
    val currentUICulture: String? = ""
)
