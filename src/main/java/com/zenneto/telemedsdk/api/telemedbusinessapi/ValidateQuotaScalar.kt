package com.zenneto.telemedsdk.api.telemedbusinessapi

/**
 * Scalar of the quota check; the quota counts as valid when the "true" field is true.
 */
class ValidateQuotaScalar(val `true`: Any?)
