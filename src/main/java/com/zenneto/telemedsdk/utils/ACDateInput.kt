package com.zenneto.telemedsdk.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Date form input: a tap opens the date picker and the chosen day is shown as dd-MM-yyyy, the
 * format value and parseDate use.
 */
class ACDateInput(context: Context, attrs: AttributeSet?) : InputField(context, attrs) {
    /**
     * A value of 0 leaves that end of the picker open, as setDateRange describes.
     */
    private var minDate = 0L
    private var maxDate = 0L

    /**
     * The current value as a date, or null while it is empty or not a dd-MM-yyyy date.
     */
    val valueCalendar: Calendar?
        get() = parseDate(value)

    init {
        // No keyboard: the date is only picked.
        isFocusable = false
        setRCInputType(Inputable.InputType.AC_DATE_TIME)
        setOnClickListener { showDatePicker() }
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The flag is true when the input is optional or holds a value, the same test
                // isFormComplete applies to each input.
                readyListener?.invoke(!isValid() || !isReady())
                clearErrorState()
                setCompoundDrawableRequired()
            }
        })
    }

    /**
     * Limits the picker to the days between minDate and maxDate, in milliseconds; 0 leaves that
     * end open.
     */
    fun setDateRange(minDate: Long, maxDate: Long) {
        this.minDate = minDate
        this.maxDate = maxDate
    }

    private fun showDatePicker() {
        // The picker opens on the current value, or on today when there is none.
        val calendar = valueCalendar ?: Calendar.getInstance()
        DateFormatUtils.createDatePickerDialog(
            context,
            hint?.toString(),
            calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.YEAR),
            minDate,
            maxDate
        ) { picked ->
            // Cancel reports null and clears the date.
            setText(picked?.let { dateFormat().format(it.time) })
        }?.show()
    }

    companion object {
        /**
         * Each call builds a new format, so the non-thread-safe SimpleDateFormat is never shared.
         * Not lenient, so "31-02-1990" fails to parse instead of rolling over into March.
         * Locale.US keeps the digits ASCII whatever the device locale.
         */
        private fun dateFormat() = SimpleDateFormat("dd-MM-yyyy", Locale.US).apply { isLenient = false }

        /**
         * Reads a dd-MM-yyyy date, such as "31-05-1990"; anything else gives null.
         */
        fun parseDate(date: String?): Calendar? {
            // Null, empty and whitespace-only text give null without attempting a parse.
            if (date.isNullOrBlank()) return null
            return try {
                val parsed = dateFormat().parse(date) ?: return null
                Calendar.getInstance().apply { time = parsed }
            } catch (e: ParseException) {
                null
            }
        }
    }
}
