/*
 * Lets the assistance flow obtain location, beneficiaries and waiting lines.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import android.location.Location

interface IAssistance {
    fun requestLocation(callback: (Location?) -> Unit)
    fun getBeneficiaries(callback: (list: List<BusinessUser>) -> Unit)
    /**
     * The callback receives nothing beyond completion.
     */
    fun getBusinessWaitingLines(
        params: BusinessWaitingLineParams,
        pushToken: String,
        callback: (Void?) -> Unit
    )
}
