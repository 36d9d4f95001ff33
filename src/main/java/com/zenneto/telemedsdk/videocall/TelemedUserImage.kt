/*
 * Serializable image record whose name, extension and URL may each be null.
 */
package com.zenneto.telemedsdk.videocall

import java.io.Serializable

class TelemedUserImage(
    val Id : Int,
    val Name: String?,
    val Extension: String?,
    val Url: String?,
): Serializable
