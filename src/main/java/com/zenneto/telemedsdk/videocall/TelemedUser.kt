/*
 * Holds a user's numeric identifiers together with the nested TelemedUserInfo details.
 */
package com.zenneto.telemedsdk.videocall

class TelemedUser (
    val Id: Int,
    val IdPortal: Int,
    val IdCustomer: Int,
    val TelemedUserInfo: TelemedUserInfo
)
