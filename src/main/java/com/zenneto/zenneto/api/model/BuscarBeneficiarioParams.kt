/*
 * Search parameters for a beneficiary: the passenger's first name, last name, country code and
 * national id, plus the membership holder's country code and national id.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData
import kotlin.jvm.JvmStatic

class BuscarBeneficiarioParams  (ctx: Context,
                                  val PaxFirstName: String,
                                  val PaxLastName: String,
                                  val PaxCountryCode: Int,
                                  val PaxNationalID: String,
                                  val HolderMembershipCountryCode: Int,
                                  val HolderMembershipNationalID: String): ParametersWithSourceData(ctx){

    companion object {
        /**
         * create maps cc to PaxCountryCode and cch to HolderMembershipCountryCode. Its arguments
         * follow the constructor's order, so swapping two same-typed ids still compiles.
         */
        @JvmStatic
        fun create(ctx: Context, paxFirstName: String, paxLastName: String, cc: Int, paxNationalId: String, cch: Int, holderNationalId: String): BuscarBeneficiarioParams {
            return BuscarBeneficiarioParams(ctx, paxFirstName, paxLastName, cc, paxNationalId, cch, holderNationalId)
        }
    }

}
