/*
 * Fills the express case request with coverage data from a voucher lookup, then shows either the
 * used-edit dialog or the voucher state. It first resets businessName to the no-service text and
 * businessVoucherValid to false. A null response, a non-OK status or missing coverage therefore
 * keeps those defaults.
 */
package com.zenneto.zenneto.assistmedical

import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.model.ObtenerVoucherResponse
import com.zenneto.zenneto.data.user.TelemedYAutogestionResponse

internal class VoucherResponseCallback (
    private val service: AtvSelfService,
    private val prevalidateResponse: TelemedYAutogestionResponse,
    private val callback: (Boolean) -> Unit
) : (ObtenerVoucherResponse?) -> Unit {

    override fun invoke(obtenerVoucherResponse: ObtenerVoucherResponse?) {
        with(service.requestCreateExpressCase) {
            businessName = service.getString(R.string.CoverangeNoService)
            businessVoucherValid = false
            with(obtenerVoucherResponse) {
                if (this != null) {
                    if (isStatusCodeOk) {
                        responseEntity?.let {
                            it.coverage?.let { coverage ->
                                businessCountryCode = coverage.businessCountryCode
                                businessVoucherValid = coverage.isValidToday
                                // A positive coverageCode builds the code from the country and
                                // coverage codes, e.g. country X and coverage 15 give "X-15";
                                // otherwise the membership voucher code is used if present.
                                if (coverage.coverageCode > 0) {
                                    businessVoucherCode =
                                        "${coverage.businessCountryCode}-${coverage.coverageCode}"
                                    businessName = coverage.businessName
                                    if (!coverage.isValidToday)
                                        // Out-of-date coverage gets a space and the out-of-date
                                        // text appended to the code, in either branch.
                                        businessVoucherCode += " " +
                                                service.getString(R.string.CoverangeOutDate)
                                } else coverage.membershipVoucherCode?.let { companyVoucherCode ->
                                    businessVoucherCode = companyVoucherCode
                                    businessName = coverage.businessName
                                    if (!coverage.isValidToday) {
                                        businessVoucherCode += " " +
                                                service.getString(R.string.CoverangeOutDate)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Decided by the prevalidation response captured at construction, not by the voucher
        // response, so it runs even when the lookup returned null. Only this dialog path fires the
        // callback.
        if (prevalidateResponse.didConsumeOnDemand) {
            callback(true)
            service.showUsedEditDialog()
        }
        else {
            service.showState(
                VoucherStateFactory.create(),
                true
            )
        }
    }
}
