/*
 * Holds three integer login ids, each 0 unless given, and implements Serializable so Java
 * serialization can write it.
 */
package com.zenneto.zenneto.api.model

import java.io.Serializable

class IdsLogin (
    val portal: Int = 0,
    val facebook: Int = 0,
    val google: Int = 0
) : Serializable
