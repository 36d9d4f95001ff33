/*
 * Parses a chat signal of the form sender-kind into an immutable message stamped with the device's
 * local time.
 */
package com.zenneto.telemedsdk.videocall.chat

import java.util.Calendar

class TelemedMessage(
    val isMine : Boolean,
    val type : MessageType,
    val value : String,
    val timestamp : String) {

    companion object {
        @JvmStatic
        fun fromSignal(signal : String?, message : String?): TelemedMessage? = when {
            // Returns null when there is no dash or no message, so the split below always has at
            // least two parts.
            signal == null || !signal.contains("-") || message == null -> null
            else -> {
                val values = signal.split('-')

                // Only the first two dash-separated parts are used. For example,
                // "doctor-prescription" gives isMine false and TYPE_IMAGE.
                val isMine = values[0] == "patient"
                val type = when (values[1]) {
                    "text" -> MessageType.TYPE_TEXT
                    "image", "prescription" -> MessageType.TYPE_IMAGE
                    "end" -> MessageType.TYPE_END
                    else -> MessageType.TYPE_OTHER
                }

                val calendar = Calendar.getInstance()
                // Zero-padded 24-hour time, so 9:05 becomes "09:05".
                val timestamp = String.format(
                        "%02d:%02d",
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE)
                )

                TelemedMessage(isMine, type, message, timestamp)
            }
        }
    }
}
