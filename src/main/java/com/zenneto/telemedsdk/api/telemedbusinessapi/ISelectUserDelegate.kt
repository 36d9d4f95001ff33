/*
 * Lets a screen list users, report a choice or cancel.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

interface ISelectUserDelegate {
    fun getUserAndGroup(callback: (users: List<BusinessUser>) -> Unit)
    fun didSelectUser(user: BusinessUser, callback: (success: Boolean?) -> Unit)
    fun didCancel()
}
