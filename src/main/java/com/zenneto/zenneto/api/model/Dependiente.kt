/*
 * Links a Pasajero to the owning customer's id, along with a relationship, an optional coverage
 * and an active-service flag, so the whole record can be read from JSON or serialized.
 */
package com.zenneto.zenneto.api.model

import android.annotation.SuppressLint
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@SuppressLint("ParcelCreator")
class Dependiente(
        @Expose
        @SerializedName("Id")
        val id: Int = 0,
        @Expose
        @SerializedName("Customer")
        var customer: Pasajero,
        @Expose
        @SerializedName("IdCustomerOwner")
        val customerOwnerId: Int,
        @Expose
        @SerializedName("CustomerRelationship")
        var customerRelationship: Parentesco = Parentesco(),
        @Expose
        @SerializedName("Coverage")
        var coverage: Coverage? = null,
        @Expose
        @SerializedName("HasActiveService")
        var hasActiveService: Boolean = true,
        var selected: Boolean = false

) : Serializable
