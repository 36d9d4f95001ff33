/*
 * Customer names, social names and an image URL, each read from the JSON key in its annotation.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so code reading a parsed customer must handle a missing name or image.
 */
class PedirInfoTurnoDeeplinkCustomer(

        @SerializedName("FullName")
        @Expose
        val fullName: String?,

        @SerializedName("Name")
        @Expose
        val name: String?,

        @SerializedName("Surname")
        @Expose
        val surname: String?,

        @SerializedName("SocialName")
        @Expose
        val socialName: String?,

        @SerializedName("SocialSurname")
        @Expose
        val socialSurname: String?,

        @SerializedName("ImageURL")
        @Expose
        val imageURL: String?

)
