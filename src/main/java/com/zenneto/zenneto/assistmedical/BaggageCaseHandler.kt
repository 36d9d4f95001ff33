/*
 * Acts as the completion function for a baggage-assistance case request. A null result passes true
 * to the callback and, once the service's retryCount reaches maxRetries, marks permissions denied,
 * logs an error event and navigates to a prevalidate state. A result is stored on the service as
 * case ID, summary and sent documents, then document upload starts with the same callback.
 */
package com.zenneto.zenneto.assistmedical

import android.os.Bundle

import com.zenneto.zenneto.api.model.CaseSummaryResponse

class BaggageCaseHandler(
    private val callback: (Boolean) -> Unit,
    private val service: AtvSelfService
) : (CaseSummaryResponse?) -> Unit {
    override fun invoke(result: CaseSummaryResponse?) {
        if (result == null) {
            callback(true)
            if (service.retryCount >= service.maxRetries) {
                service.permissionsDenied = true
                service.getAnalytics().logEvent("AsistenciaXEquipajeErr", Bundle())
                service.navigateTo(
                    PrevalidateStateFactory.create(
                        permissions = false,
                        relaunch = false
                    ),
                    true
                )
            }
        } else {
            service.caseId = result.caseID!!
            service.caseSummary = result
            service.documentsSent = result.partialContent
            service.uploadDocumentsFor(service.caseSummary!!, callback)
            service.getAnalytics().logEvent("AsistenciaXEquipajeOK", Bundle())
        }
    }
}
