package com.zenneto.telemedsdk.api.telemedbusinessapi

/**
 * What the B2B home tabs (account, help) ask their host for: the personal and affiliate data
 * screens, closing the session and requesting assistance.
 */
interface IHomeActions {
    fun personalData()
    fun affiliateData()
    /**
     * AtvHomeB2B expects the stored session to be cleared before this is called.
     */
    fun closeSession()
    fun openNeedAssistance()
}
