/*
 * Acts as the completion function for a medical-assistance case request. On null it passes true to
 * the callback and, once retryCount has reached maxRetries, marks permissions denied, logs an
 * error and navigates to a prevalidate state. On a result it records the case ID and moves to
 * screen state 1.
 */
package com.zenneto.zenneto.assistmedical

import android.os.Bundle

import com.zenneto.zenneto.assistmedical.model.CaseSummary

class MedicalCaseHandler(
    private val callback: (Boolean) -> Unit,
    private val service: AtvSelfService
) : (CaseSummary?) -> Unit {
    override fun invoke(result: CaseSummary?) {
        if (result == null) {
            callback(true)
            if (service.retryCount >= service.maxRetries) {
                service.permissionsDenied = true
                service.getAnalytics().logEvent("AsistenciaMedicaErr", Bundle())
                service.navigateTo(
                    PrevalidateStateFactory.create(
                        permissions = false,
                        relaunch = false
                    ),
                    true
                )
            }
        } else {
            // Throws a NullPointerException if the summary carries no case ID.
            service.caseId = result.caseID!!
            service.navigateTo(ScreenStateFactory.create(1), true)
            service.getAnalytics().logEvent("AsistenciaMedicaOK", Bundle())
        }
    }
}
