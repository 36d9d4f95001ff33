package com.zenneto.zenneto.utiles

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Locale.US keeps the digits ASCII; the time is device-local and carries no zone.
 */
object DateUtils {

    /**
     * Now, in the form the API gives its dates ("2024-05-01T13:45:00"), so the usual date
     * formatting applies to it.
     */
    fun currentDate(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date())
}
