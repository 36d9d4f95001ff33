/*
 * Login request by SMS. The escaped key gives a literal $type entry, which defaults to the SMS
 * filter name and sits beside toNumber.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PhoneNumberLoginSMS(
  @Expose
  @SerializedName("\$type")
  val aaaType: String = "TelemedBusiness.Dto.DTOFilterLoginBySMS, TelemedBusiness.Dto",
  @Expose
  @SerializedName("toNumber")
  val toNumber: String
) : VerifyLogin()
