/*
 * Business user record from the server that also supports string lookup by field key. The get
 * operator rebuilds the map from toMap on every call, so lookups see current values but allocate
 * each time. The class and get are open, so subclasses can change how keys resolve.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.SerializedName

open class BusinessUser(
        val DocumentTypeCode: String?,
        val DocumentNumber: String?,
        val CredentialNumber: String?,
        @SerializedName("Name") val name: String?,
        @SerializedName("LastName") val lastName: String?,
        @SerializedName("Id") val id: Int?,
        @SerializedName("GroupNumber") val groupNumber: String?,
        val ValidFrom: String?,
        val ExpirationDate: String?,
        @SerializedName("BusinessUserInfo") var businessUserInfo : BusinessUserInfo?,
        @SerializedName("BusinessPlan") val businessPlan: BusinessPlan?,
        @SerializedName("Business") val business: Business? = null) {

    /**
     * Unknown keys and known keys with null values both return null; for example, user["Id"] is
     * null because Id is not in the map.
     */
    open operator fun get(key: String): String?{
        return toMap()[key]
    }

    /**
     * Holds only string values: "BusinessPlan" maps to the plan's code, while id, businessUserInfo
     * and business are left out.
     */
    fun toMap(): Map<String, String?> {
        return  mapOf(
                "BusinessPlan" to businessPlan?.code,
                "DocumentNumber" to DocumentNumber,
                "LastName" to lastName,
                "Name" to name,
                "GroupNumber" to groupNumber,
                "CredentialNumber" to CredentialNumber,
                "DocumentTypeCode" to DocumentTypeCode,
                "ValidFrom" to ValidFrom,
                "ExpirationDate" to ExpirationDate
        )
    }
}
