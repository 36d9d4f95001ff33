/*
 * Copies the prevalidation's membershipTempId into the service's express case request. It writes 0
 * when the response has none, so every call overwrites the previous value.
 */
package com.zenneto.zenneto.assistmedical

import com.zenneto.zenneto.data.user.TelemedYAutogestionResponse

internal class PrevalidateCallback (
    private val service: AtvSelfService
) : (TelemedYAutogestionResponse) -> Unit {

    override fun invoke(prevalidateResponse: TelemedYAutogestionResponse) {
        prevalidateResponse.membershipTempId?.let {
            service.requestCreateExpressCase.membershipTempId = it
        } ?: run { service.requestCreateExpressCase.membershipTempId = 0 }
    }
}
