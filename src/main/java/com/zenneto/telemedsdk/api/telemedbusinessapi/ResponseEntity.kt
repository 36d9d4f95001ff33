/*
 * Business user response that adds request metadata and a UI culture to the BusinessUser fields
 * passed through its constructor. Without @SerializedName, Gson's default naming uses the property
 * names as written, such as request_id.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

class ResponseEntity(
  val type: String?,
  val status: Int,
  val request_id: String?,
  val error_text: String?,
  val event_id: String?,
  currentUICulture: String?,
  name: String?,
  surname: String?,
  email: String?,
  phone: String?,
  address: String?,
  userId: Int,
  token: String?,
  pushToken: String?,
  countryCode: String?,
  info: BusinessUserInfo?,
  plan: BusinessPlan?
) : BusinessUser(
  name, surname, email, phone, address, userId, token,
  pushToken, countryCode, info, plan
) {
  /**
   * Stores the constructor argument under the capitalized name CurrentUICulture.
   */
  val CurrentUICulture: String? = currentUICulture
}
