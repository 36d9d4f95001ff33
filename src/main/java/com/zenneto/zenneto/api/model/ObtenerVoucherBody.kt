/*
 * Voucher payload: two nullable URL strings and a nullable Coverage.
 */
package com.zenneto.zenneto.api.model

class ObtenerVoucherBody(val GGCCUrl: String?,
                         val GGPPUrl: String?,
                         val Coverage: Coverage?)
