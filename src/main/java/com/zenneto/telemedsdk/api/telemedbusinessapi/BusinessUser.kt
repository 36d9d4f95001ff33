package com.zenneto.telemedsdk.api.telemedbusinessapi

open class BusinessUser(
        val DocumentTypeCode: String?,
        val DocumentNumber: String?,
        val CredentialNumber: String?,
        val Name: String?,
        val LastName: String?,
        val Id: Int?,
        val GroupNumber: String?,
        val ValidFrom: String?,
        val ExpirationDate: String?,
        var BusinessUserInfo : BusinessUserInfo?,
        val BusinessPlan: BusinessPlan?,
        val Business: Business? = null) {

    /**
     * Lookup by field name through toMap; an unknown key returns null, and subclasses may override
     * it.
     */
    open operator fun get(key: String): String?{
        return toMap()[key]
    }

    /**
     * Builds a new map on every call; "BusinessPlan" maps to the plan code, and neither Id nor
     * BusinessUserInfo is included.
     */
    fun toMap(): Map<String, String?> {
        return  mapOf(
                "BusinessPlan" to BusinessPlan?.Code,
                "DocumentNumber" to DocumentNumber,
                "LastName" to LastName,
                "Name" to Name,
                "GroupNumber" to GroupNumber,
                "CredentialNumber" to CredentialNumber,
                "DocumentTypeCode" to DocumentTypeCode,
                "ValidFrom" to ValidFrom,
                "ExpirationDate" to ExpirationDate
        )
    }
}
