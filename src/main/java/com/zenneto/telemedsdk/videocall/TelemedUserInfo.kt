/*
 * Serializable user profile; Id defaults to 0 and every other field is mutable.
 */
package com.zenneto.telemedsdk.videocall

import java.io.Serializable

class TelemedUserInfo(
    var Id: Int = 0,
    var Name: String,
    var LastName: String,
    var DocumentTypeCode: String,
    var DocumentNumber: String,
    var Email: String,
    var CurrentUICulture: String
): Serializable
