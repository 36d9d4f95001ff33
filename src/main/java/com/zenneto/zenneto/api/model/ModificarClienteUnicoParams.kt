/*
 * Builds the request that sends a customer's edited details: the constructor maps each value to a
 * JSON key, and create copies those values out of a Customer. Every field except the id is
 * nullable and is passed through unchanged, so a null read from the Customer reaches the request
 * as null.
 */
package com.zenneto.zenneto.api.model

import android.content.Context

import com.zenneto.zenneto.miassistcard.clienteunico.Customer
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmStatic

class ModificarClienteUnicoParams(
        context: Context?,
        @Expose
        @SerializedName("IdCustomer")
        val customerId: Int,
        @Expose
        @SerializedName("Name")
        val name: String?,
        @Expose
        @SerializedName("Surname")
        val surname: String?,
        @Expose
        @SerializedName("SocialName")
        val socialName: String?,
        @Expose
        @SerializedName("SocialSurname")
        val socialSurname: String?,
        @Expose
        @SerializedName("Email")
        val email: String?,
        @Expose
        @SerializedName("PhoneCountryCode")
        val phoneCountryCode: String?,
        @Expose
        @SerializedName("BirthDate")
        val birthDate: String?,
        @Expose
        @SerializedName("PhoneNumber")
        val phoneNumber: String?,
        @Expose
        @SerializedName("Gender")
        val gender: String?
) : ParametersWithSourceData(context) {

    companion object {
        @JvmStatic
        fun create(context: Context?, oneCustomer: Customer): ModificarClienteUnicoParams {
            val customerId = oneCustomer.id
            val name = oneCustomer.name
            val surname = oneCustomer.surname
            val socialName = oneCustomer.socialName
            val socialSurname = oneCustomer.socialSurname
            val email = oneCustomer.email
            val birthDate = oneCustomer.getBirthDate()
            val phoneCountryCode = oneCustomer.phoneCountryCode
            val phoneNumber = oneCustomer.phoneNumber
            val gender = oneCustomer.gender

            // Arguments are positional and nine of them are strings, so the order must match the
            // constructor: phoneCountryCode comes before birthDate and phoneNumber, unlike the
            // order the locals were read in, and a swap would still compile.
            return ModificarClienteUnicoParams(
                    context,
                    customerId,
                    name,
                    surname,
                    socialName,
                    socialSurname,
                    email,
                    phoneCountryCode,
                    birthDate,
                    phoneNumber,
                    gender
            )
        }
    }
}
