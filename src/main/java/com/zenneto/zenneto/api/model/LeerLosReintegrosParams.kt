/*
 * Request parameters for listing a customer's reimbursements by IdCustomer, with the Context
 * passed to ParametersWithSourceData.
 */
package com.zenneto.zenneto.api.model

import android.content.Context
import com.zenneto.zenneto.utiles.ParametersWithSourceData

class LeerLosReintegrosParams(val IdCustomer:Int, ctx: Context)
    : ParametersWithSourceData(ctx)
