package com.zenneto.telemedsdk.api.telemedbusinessapi

/**
 * MaxReCalls and MaxMinutesInactive are non-null Ints, and the two flags are non-null Booleans.
 */
class BusinessPlan(val Id: Int?, val Code: String?, val Name: String?, val MaxReCalls: Int, val MaxMinutesInactive: Int, val StoreTurnVideo: Boolean, val CloseSessionOnHangUp: Boolean)
