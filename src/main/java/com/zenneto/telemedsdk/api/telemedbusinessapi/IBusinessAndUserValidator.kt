/*
 * Defines what the validation screen needs from its host.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

interface IBusinessAndUserValidator {
    /**
     * The callback reports success, which may be null.
     */
    fun updateWithRequiredFields(
        params: UpdateWithRequiredFieldsParams,
        callback: (success: Boolean?) -> Unit
    )

    /**
     * Here too a null value is possible, alongside true and false.
     */
    fun validateBusinessUser(
        params: ValidateBusinessUserParams,
        callback: (isValid: Boolean?) -> Unit
    )

    /**
     * Both open methods take no data and return nothing.
     */
    fun openTermsOfUseFrag()
    fun openPrivacyPoliciesFrag()
}
