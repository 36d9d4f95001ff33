/*
 * Lets a screen list cases for selectedUser and report a choice.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

interface ISelectCase {
    fun getAllCases(callback: (cases: List<CaseHeader>?) -> Unit)
    fun didSelectCase(caseHeader: CaseHeader?, callback: (success: Boolean?) -> Unit)
    val selectedUser: BusinessUser?
}
