/*
 * Acts as the completion function for an other-type case request, reporting success and marking
 * the service cancelled before branching on whether a summary came back.
 */
package com.zenneto.zenneto.assistmedical

import android.os.Bundle

import com.zenneto.zenneto.assistmedical.model.CaseSummary

class OtherTypeCaseHandler(
    private val callback: (Boolean) -> Unit,
    private val service: AtvSelfService
) : (CaseSummary?) -> Unit {
    override fun invoke(result: CaseSummary?) {
        // A null result, a null case ID and an empty case ID all give false.
        val success = !result?.caseID.isNullOrEmpty()
        callback(success)
        service.isCancelled = true

        // Unlike the medical and baggage handlers, there is no retry check here, and permissions
        // stay true.
        if (result == null) {
            service.navigateTo(
                PrevalidateStateFactory.create(
                    permissions = true,
                    relaunch = false
                ),
                true
            )
        } else {
            service.caseSummary = result
            service.caseId = result.caseID!!
            service.navigateTo(ScreenStateFactory.create(1), true)
            service.getAnalytics().logEvent("AsistenciaXOtroTipoOK", Bundle())
        }
    }
}
