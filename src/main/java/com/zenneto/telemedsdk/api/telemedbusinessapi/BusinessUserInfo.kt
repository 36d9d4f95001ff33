/*
 * Holds one business user's profile for Gson, with each property marked @Expose under a server key
 * such as "IdBusinessUser".
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.zenneto.telemedsdk.business.telemedb2b.registeruser.FormField
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only id and businessUserId are non-null; every profile field, including the custom
 * businessUserInfoFields form entries, may be absent.
 */
class BusinessUserInfo(
    @Expose
    @SerializedName("Id")
    val id: Int,
    @Expose
    @SerializedName("IdBusinessUser")
    val businessUserId: Int,
    @Expose
    @SerializedName("BusinessUserInfoFields")
    val businessUserInfoFields: List<FormField>?,
    @Expose
    @SerializedName("Email")
    val email: String?,
    @Expose
    @SerializedName("Residence")
    val residence: String?,
    @Expose
    @SerializedName("GenderCode")
    val genderCode: String?,
    @Expose
    @SerializedName("NationalityCode")
    val nationalityCode: String?,
    @Expose
    @SerializedName("BirthDate")
    val birthDate: String?,
    @Expose
    @SerializedName("CellPhone")
    val cellPhone: String?,
)
