/*
 * Handles a case summary lookup. A non-null summary stores its caseID, shows screen state 1 and
 * logs a success event, and does not fire the boolean callback. A null summary fires the callback
 * with true. Only once retryCount has reached maxRetries does it also flag permissions as denied,
 * log an error event and show the prevalidate state.
 */
package com.zenneto.zenneto.assistmedical

import android.os.Bundle
import com.zenneto.zenneto.assistmedical.model.CaseSummary

internal class CaseSummaryCallback (
    private val callback: (Boolean) -> Unit,
    private val service: AtvSelfService
) : (CaseSummary?) -> Unit {

    override fun invoke(caseSummary: CaseSummary?) {
        caseSummary?.let {
            service.caseId = it.caseID!!
            service.showState(
                ScreenStateFactory.create(1),
                true
            )
            service.analytics().logEvent("AsistenciaXOtroTipoOK", Bundle())
        } ?: run {
            callback(true)
            if (service.retryCount >= service.maxRetries) {
                service.permissionsDenied = true
                service.analytics().logEvent("AsistenciaXOtroTipoErr", Bundle())
                service.showState(PrevalidateStateFactory.create(false, false), true)
            }
        }
    }
}
