/*
 * Stateless helpers that reorder date strings between year-first, day-first and month-first
 * layouts, parse them into Date values, build "time ago" text from string resources, split and
 * join space-separated phone numbers, cut fixed-width voucher codes and check e-mail syntax. The
 * date helpers feed each other: getDateLocale picks a reordering from the language, and
 * formatYYYYMMDDTHHMMSSdatetoCalendar passes the day-first string into the private parser. All
 * three phone readers go through separarTelefono, so they agree on how pieces are counted.
 */
package com.zenneto.zenneto.data

import android.annotation.SuppressLint
import android.content.Context
import android.util.Patterns
import com.zenneto.zenneto.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object MyUtils {

    /**
     * Null input is the only case that returns null; dash input switches the pattern to
     * "dd-MM-yyyy".
     */
    private fun formatDDMMYYYYdatetoCalendar(date: String?): Date? {
        var format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

        if (date == null) {
            return null;
        }

        if (date.contains("-")) {
            format = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        }

        // This initial value is what comes back when parsing fails, so a bad string yields the
        // current moment rather than null.
        var newDate: Date? = Date()

        try {
            newDate = format.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return newDate
    }


    /**
     * Drops any time part after "T" or the first space, then reorders year-month-day into
     * month-day-year, padding month and day to two digits and the year to four.
     */
    private fun formatYYYYMMDDTHHMMSSdatetoMMDDYYYY(date: String?, separador: String? = null): String? {
        if (date == null) {
            return null
        }
        var newDate = date

        if (newDate.contains("T")) {
            newDate = newDate.split("T".toRegex()).toTypedArray()[0]
        }

        if (newDate.contains(" ")) {
            newDate = newDate.split(" ".toRegex()).toTypedArray()[0]
        }

        // A non-empty separador only splits on dashes, and the given separator replaces the
        // input's own.
        if (separador != null && separador.isNotEmpty()) {
            var dateParts = newDate.split("-".toRegex()).toTypedArray()
            newDate = String.format(
                Locale.getDefault(),
                "%02d" + separador + "%02d" + separador + "%04d",
                dateParts[1].toInt(),
                dateParts[2].toInt(),
                dateParts[0].toInt()
            )
        } else {
            if (newDate.contains("-")) {
                var dateParts = newDate.split("-".toRegex()).toTypedArray()
                newDate = String.format(
                    Locale.getDefault(),
                    "%02d-%02d-%04d",
                    dateParts[1].toInt(),
                    dateParts[2].toInt(),
                    dateParts[0].toInt()
                )
            }

            // The dash branch above never produces a slash, so at most one of these two
            // reorderings runs; input with neither separator comes back with only its time part
            // removed.
            if (newDate.contains("/")) {
                var dateParts = newDate.split("/".toRegex()).toTypedArray()
                newDate = String.format(
                    Locale.getDefault(),
                    "%02d/%02d/%04d",
                    dateParts[1].toInt(),
                    dateParts[2].toInt(),
                    dateParts[0].toInt()
                )
            }
        }

        return newDate
    }

    /**
     * Month-first only when the language equals "en" ignoring case, day-first for every other
     * value; both arguments pass through unchanged.
     */
    fun getDateLocale(date: String?, separador: String? = null): String? {
        return if (MyUrls.getLanguage().equals("en", true)) {
            formatYYYYMMDDTHHMMSSdatetoMMDDYYYY(date, separador)
        } else {
            formatYYYYMMDDTHHMMSSdatetoDDMMYYYY(date, separador)
        }
    }

    private fun separarTelefono(telefono: String?): Array<String>{
        // The limit keeps extra spaces in the last piece, so "A B C D" gives ["A", "B", "C D"];
        // null gives an empty array.
        return telefono?.split(" ".toRegex(), limit = 3)?.toTypedArray() ?: arrayOf()
    }

    /**
     * Empty only when both parts are blank; otherwise nulls print as empty, so pais "12", tel
     * "345" gives "+12 345", pais "+12" gives the same, and a null pais gives "+ 345".
     */
    fun armarTelefono(pais: String?, tel: String?): String{
        return if (pais.isNullOrBlank() && tel.isNullOrBlank())
            ""
        else if  (pais != null && pais.contains("+"))
            String.format("%s %s", pais ?: "", tel ?: "")
        else
            String.format("+%s %s", pais ?: "", tel ?: "")
    }

    /**
     * The input is read as UTC without a time-zone suffix; text that does not match makes parse
     * throw ParseException.
     */
    @SuppressLint("SimpleDateFormat")
    fun calculateTimePassed(context: Context, dateTimeString: String): String {
        // Parsear la cadena de fecha y hora en un objeto Date
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val date = dateFormat.parse(dateTimeString) as Date

        // Obtener la fecha y hora actual
        val currentDateTime = Date()

        // Calcular la diferencia de tiempo en milisegundos
        val diffInMilliseconds = currentDateTime.time - date.time

        // Convertir la diferencia de tiempo a horas
        val diffInHours = diffInMilliseconds / (1000 * 60 * 60)

        // Verificar si han pasado menos de 24 horas
        return if (diffInHours <= 0) {
            // Integer division sends anything under one hour here, including a time in the future,
            // whose negative difference also counts as "now".
            val diffInTotalMinutes = diffInMilliseconds / (1000 * 60) // Convertir la diferencia de tiempo a minutos
            // 90 seconds truncates to 1 minute and shows the "now" text; 45 minutes replaces "XXX"
            // with 45.
            if (diffInTotalMinutes <= 1) {
                context.getString(R.string.AC_NOTIFICACIONES_MENSAJE_AHORA)
            } else {
                context.getString(R.string.AC_NOTIFICACIONES_MENSAJE_HACEXMINUTOS).replace("XXX", "" + diffInTotalMinutes)
            }
        } else if (diffInHours < 24) {
            val textoHora = context.getString(R.string.AC_NOTIFICACIONES_MENSAJE_HACEXHORAS)
            textoHora.replace("XXX", diffInHours.toString())
        } else {
            // Si han pasado 24 horas o más, mostrar la fecha
            val utcDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            utcDateFormat.format(date)
        }
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1.
     */
    fun datetoDDMMYYYY(oneDate: Calendar, separator: Char): String {
        return stringDateDDMMYYYY(oneDate.get(Calendar.DAY_OF_MONTH), oneDate.get(Calendar.MONTH) + 1, oneDate.get(Calendar.YEAR), separator)
    }

    /**
     * Turns day-first text into a year-first string at midnight, so "7-3-2001" becomes
     * "2001-03-07T00:00:00".
     */
    fun formatDDMMYYYYdatetoYYYYMMDDTHHMMSS(date: String?): String? {
        if (date == null) {
            return null
        }
        var newDate = date

        if (newDate.contains("-")) {
            var dateParts = newDate.split("-".toRegex()).toTypedArray()
            //day/month/year
            newDate = String.format(Locale.getDefault(), "%04d-%02d-%02dT00:00:00", dateParts[2].toInt(), dateParts[1].toInt(), dateParts[0].toInt())
        }

        // The dash result contains no slash, so this only runs for slash-separated input; text
        // with neither separator is returned as given.
        if (newDate.contains("/")) {
           var dateParts = newDate.split("/".toRegex()).toTypedArray()
           //day/month/year
            newDate = String.format(Locale.getDefault(), "%04d-%02d-%02dT00:00:00", dateParts[2].toInt(), dateParts[1].toInt(), dateParts[0].toInt())
        }

        return newDate
    }

    /**
     * Seconds are not part of the pattern, and a string that does not match makes parse throw
     * ParseException.
     */
    fun formatYYYYMMDDHHMMdatetoCalendarTime(date: String?): Date? {
        if (date == null) {
            return null
        }

        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US)

        return  format.parse(date)
    }

    fun formatYYYYMMDDTHHMMSSdatetoCalendar(date: String?): Date? {
        // The time of day is discarded on the way, so the Date is midnight in the device time
        // zone; a bad string ends up as the current moment through the private parser.
        return formatDDMMYYYYdatetoCalendar(formatYYYYMMDDTHHMMSSdatetoDDMMYYYY(date))
    }

    /**
     * Same steps as the month-first version, but the output is day-month-year, with the input's
     * own separator kept when separador is null or empty.
     */
    fun formatYYYYMMDDTHHMMSSdatetoDDMMYYYY(date: String?, separador: String? = null): String? {
        if (date == null) {
            return null
        }
        var newDate = date

        if (newDate.contains("T")) {
            newDate = newDate.split("T".toRegex()).toTypedArray()[0]
        }

        if (newDate.contains(" ")) {
            newDate = newDate.split(" ".toRegex()).toTypedArray()[0]
        }

        if (separador != null && separador.isNotEmpty()) {
            var dateParts = newDate.split("-".toRegex()).toTypedArray()
            newDate = String.format(
                Locale.getDefault(),
                "%02d" + separador + "%02d" + separador + "%04d",
                dateParts[2].toInt(),
                dateParts[1].toInt(),
                dateParts[0].toInt()
            )
        } else {

            if (newDate.contains("-")) {
                var dateParts = newDate.split("-".toRegex()).toTypedArray()
                newDate = String.format(
                    Locale.getDefault(),
                    "%02d-%02d-%04d",
                    dateParts[2].toInt(),
                    dateParts[1].toInt(),
                    dateParts[0].toInt()
                )
            }

            if (newDate.contains("/")) {
                var dateParts = newDate.split("/".toRegex()).toTypedArray()
                newDate = String.format(
                    Locale.getDefault(),
                    "%02d/%02d/%04d",
                    dateParts[2].toInt(),
                    dateParts[1].toInt(),
                    dateParts[0].toInt()
                )
            }
        }

        return newDate
    }

    /**
     * A voucher is read as a three-character numeric prefix, a body and a three-character suffix,
     * so "001ABC999" gives 1 here; non-digits throw NumberFormatException and fewer than three
     * characters throw on substring.
     */
    fun getCountryFromVoucher(voucher: String?): Int {
        var countryCode = "0"
        if (voucher.isNullOrBlank()) {
            return countryCode.toInt()
        }

        countryCode = voucher.substring(0, 3)
        return countryCode.toInt()
    }

    /**
     * Last three characters, "999" in the example above.
     */
    fun getProductCodeFromVoucher(voucher: String?): String {
        if (voucher.isNullOrBlank()) {
            return ""
        }

        return voucher.substring(voucher.length - 3)
    }

    /**
     * Both dates are set to midnight in the device time zone, so only calendar days count: 23:00
     * one day to 01:00 the next gives 1. An end before the start gives a negative count.
     */
    fun getTimeDistance (beginDate: Date, endDate: Date): Long {
        // Establecer el inicio del día en hora 00:00:00
        var calendarStart = Calendar.getInstance()
        calendarStart.time = beginDate
        calendarStart[Calendar.HOUR_OF_DAY] = calendarStart.getMinimum(Calendar.HOUR_OF_DAY)
        calendarStart[Calendar.MINUTE] = calendarStart.getMinimum(Calendar.MINUTE)
        calendarStart[Calendar.SECOND] = calendarStart.getMinimum(Calendar.SECOND)
        calendarStart[Calendar.MILLISECOND] = calendarStart.getMinimum(Calendar.MILLISECOND)

        // Establecer el final del día en hora 00:00:00
        val calendarEnd = Calendar.getInstance()
        calendarEnd.time = endDate
        // The start calendar's minimums are the same field minimums, so both ends use midnight.
        calendarEnd[Calendar.HOUR_OF_DAY] = calendarStart.getMinimum(Calendar.HOUR_OF_DAY)
        calendarEnd[Calendar.MINUTE] = calendarStart.getMinimum(Calendar.MINUTE)
        calendarEnd[Calendar.SECOND] = calendarStart.getMinimum(Calendar.SECOND)
        calendarEnd[Calendar.MILLISECOND] = calendarStart.getMinimum(Calendar.MILLISECOND)

        val diff = calendarEnd.time.time - calendarStart.time.time
        return diff / (24 * 60 * 60 * 1000)
    }

    fun getVoucherFromVoucher(voucher: String?): String {
        if (voucher.isNullOrBlank()) {
            return ""
        }

        // The characters between the prefix and suffix, "ABC" in the example above.
        return voucher.substring(3, voucher.length - 3)
    }

    fun isValidEmail(target: String?): Boolean {
        return if (target != null) {
            // matches() requires the whole string to fit the platform pattern, not just a part of
            // it.
            Patterns.EMAIL_ADDRESS.matcher(target).matches()
        } else {
            false
        }
    }

    /**
     * Day and month are padded to two digits and the year to four; any separator other than '/'
     * gives dashes.
     */
    @SuppressLint("DefaultLocale")
    fun stringDateDDMMYYYY(day: Int, month: Int, year: Int, separator: Char): String {
        if (separator == '/') {
            return String.format("%02d/%02d/%04d", day, month, year)
        }
        return String.format("%02d-%02d-%04d", day, month, year)
    }

    fun telefonoObtenerArea(telefono: String?): String?{
        var array: Array<String> = this.separarTelefono(telefono)
        // An area exists only when there are three pieces, so "A B" returns null.
        return if (array.size > 2)
            array[1]
        else
            null
    }

    fun telefonoObtenerPais(telefono: String?): String?{
        var array: Array<String> = this.separarTelefono(telefono)
        // With two or more pieces the first is taken as the country.
        return if (array.size >= 2) array[0] else null
    }

    fun telefonoObtenerTelefonoLocal(telefono: String?): String?{
        var array: Array<String> = this.separarTelefono(telefono)
        // The last piece is the local number; null input gives an empty array and falls through to
        // return null, and an empty string splits into one empty piece.
        if (array.size == 1)
            return array[0]
        else if (array.size == 2)
            return array[1]
        else if (array.size == 3)
            return array[2]
        else
            return telefono
    }

}
