package com.zenneto.zenneto.requesttelemed

import com.zenneto.zenneto.api.model.CustomerInfo

/**
 * Host of TurnoCoverageFragment: the customer shown, the permission, voucher and turn step of the
 * continue button, and the cancel and questions buttons.
 */
interface TurnRequestCallbacks {
    /**
     * Nullable: the fragment has to cope with no customer being available.
     */
    fun getCustomerInfo(): CustomerInfo?
    fun onPermissionsRequest(listener: (Boolean, Boolean) -> Unit)
    fun onCloseToSplash(listener: (Boolean) -> Unit)
    fun onDismissRequested(listener: (Boolean) -> Unit)
}
