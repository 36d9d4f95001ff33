/*
 * Two phone contact options: an SMS text or a voice call.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

enum class PhoneMethod {
  SMS,
  VOICE_CALL
}
