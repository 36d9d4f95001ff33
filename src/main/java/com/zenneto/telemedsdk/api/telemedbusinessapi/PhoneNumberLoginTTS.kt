/*
 * Same shape as the SMS login, but the $type default names the TTS filter. Both classes extend
 * VerifyLogin, so either fits where VerifyLogin is expected.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PhoneNumberLoginTTS(
  @Expose
  @SerializedName("\$type")
  val aaaType: String = "TelemedBusiness.Dto.DTOFilterLoginByTTS, TelemedBusiness.Dto",
  @Expose
  @SerializedName("toNumber")
  val toNumber: String
) : VerifyLogin()
