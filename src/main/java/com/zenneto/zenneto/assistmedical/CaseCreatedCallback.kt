/*
 * Handles the result of creating a case. It always fires the boolean callback with true and marks
 * the service cancelled. A non-null summary is stored, screen state 1 is shown and a success event
 * is logged; a null summary returns to the prevalidate state.
 */
package com.zenneto.zenneto.assistmedical

import android.os.Bundle
import com.zenneto.zenneto.assistmedical.model.CaseSummary

internal class CaseCreatedCallback(
    private val callback: (Boolean) -> Unit,
    private val service: AtvSelfService
) : (CaseSummary?) -> Unit{

    override fun invoke(caseSummary: CaseSummary?) {
        callback(true)
        service.cancelled = true
        caseSummary?.let {
            service.caseSummary = it
            service.caseId = it.caseID!!
            service.showState(
                ScreenStateFactory.create(1),
                true
            )
            service.analytics().logEvent("AsistenciaMedicaOK", Bundle())
        } ?: run {
            service.showState(
                PrevalidateStateFactory.create(true, false),
                true
            )
        }
    }
}
