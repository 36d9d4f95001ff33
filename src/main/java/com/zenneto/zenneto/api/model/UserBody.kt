/*
 * User fields with a module-internal constructor; CountryCode defaults to 0 when omitted.
 */
package com.zenneto.zenneto.api.model

class UserBody internal constructor(val Correoelectronico:String, val Nombre:String, val Apellido:String,
                                    val Password:String, val CountryCode:Int = 0)
