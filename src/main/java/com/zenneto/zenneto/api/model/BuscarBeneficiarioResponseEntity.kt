/*
 * Body of a beneficiary search result: the beneficiary id, an optional validated membership, and
 * the status message read from the lowercase key message.
 */
package com.zenneto.zenneto.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BuscarBeneficiarioResponseEntity (@Expose @SerializedName("BeneficiaryID") val beneficiaryID: Int,
                                        @Expose @SerializedName("MembershipsValidated") val membershipsValidated: BuscarBeneficiarioMembership?,
                                        @Expose @SerializedName("message") val message: BuscarBeneficiarioMessage
)
