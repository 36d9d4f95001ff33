package com.zenneto.telemedsdk.api.telemedbusinessapi

/**
 * Base of the login steps sent as GetLoginCodeParams.login; each subclass names its server type in
 * its own "$type" field.
 */
abstract class VerifyLogin
