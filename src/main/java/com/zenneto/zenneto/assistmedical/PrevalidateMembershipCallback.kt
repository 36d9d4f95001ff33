/*
 * Behaves exactly like PrevalidateCallback: the response's membershipTempId, or 0 when it is
 * absent, overwrites the express case request's value on every call.
 */
package com.zenneto.zenneto.assistmedical

import com.zenneto.zenneto.data.user.TelemedYAutogestionResponse

internal class PrevalidateMembershipCallback (
    private val service: AtvSelfService
) : (TelemedYAutogestionResponse) -> Unit {

    override fun invoke(prevalidateResponse: TelemedYAutogestionResponse) {
        prevalidateResponse.membershipTempId?.let {
            service.requestCreateExpressCase.membershipTempId = it
        } ?: run { service.requestCreateExpressCase.membershipTempId = 0 }
    }
}
