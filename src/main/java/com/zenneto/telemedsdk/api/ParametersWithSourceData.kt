package com.zenneto.telemedsdk.api

/**
 * Base of the telemed request parameters that DefaultParametersParams wraps.
 */
open class ParametersWithSourceData
