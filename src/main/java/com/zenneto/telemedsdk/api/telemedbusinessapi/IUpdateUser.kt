/*
 * Its signature matches IBusinessAndUserValidator.updateWithRequiredFields, so one method can
 * implement both.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

interface IUpdateUser {
    fun updateWithRequiredFields(
        params: UpdateWithRequiredFieldsParams,
        callback: (success: Boolean?) -> Unit
    )
}
