/*
 * Builds a date-picker AlertDialog from an inflated layout, and reformats date strings for
 * display. createDatePickerDialog wires the layout's three buttons to private handlers, and each
 * handler dismisses the dialog. The third button reports the picked date, the second reports null
 * and the first reports nothing. formatDate and formatDateTime are instance methods that cut fixed
 * character positions, and formatDateTime reuses formatDate for the date part.
 */
package com.zenneto.telemedsdk.utils

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import com.zenneto.telemedsdk.databinding.ConstraintDatePickerBinding
import java.util.Calendar

class DateFormatUtils {

    companion object {
        private fun onDateSetClick(
            binding: ConstraintDatePickerBinding,
            dialog: AlertDialog,
            onClickListener: (calendar: Calendar?) -> Unit,
            view: View?
        ) {
            // Calendar.getInstance starts at the current moment, so only year, month and day are
            // replaced and the time fields keep the moment the button was pressed. The picker's
            // zero-based month goes straight into Calendar, which also counts months from zero.
            val calendar = Calendar.getInstance()
            calendar.set(binding.datePicker.year, binding.datePicker.month, binding.datePicker.dayOfMonth)
            dialog.dismiss()
            onClickListener(calendar)
        }

        private fun onDismissClick(
            dialog: AlertDialog,
            view: View?
        ) {
            dialog.dismiss()
        }

        private fun onCancelClick(
            dialog: AlertDialog,
            onClickListener: (calendar: Calendar?) -> Unit,
            view: View?
        ) {
            // Unlike onDismissClick, this tells the caller the choice was cancelled by passing
            // null.
            dialog.dismiss()
            onClickListener(null)
        }

        fun createDatePickerDialog(
            context: Context?,
            title: String?,
            day: Int,
            month: Int,
            year: Int,
            minTime: Long,
            maxTime: Long,
            onClickListener: (calendar: Calendar?) -> Unit
        )
                : AlertDialog? {
            if (context == null) return null
            val builder = AlertDialog.Builder(context)
            val binding = ConstraintDatePickerBinding.inflate(LayoutInflater.from(context), null, false)
            builder.setView(binding.root)
            builder.setTitle(title)
            val dialog = builder.create()
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            binding.datePicker.updateDate(year, month, day)
            // A bound of zero or less leaves the picker's own limit in place; positive values are
            // epoch milliseconds, as DatePicker expects.
            if (minTime > 0) {
                //Set min date
                binding.datePicker.minDate = minTime
            }
            if (maxTime > 0) {
                //Set max date
                binding.datePicker.maxDate = maxTime
            }
            binding.secondButton.setOnClickListener {
                onCancelClick(dialog, onClickListener, it)
            }
            binding.thirdButton.setOnClickListener {
                onDateSetClick(binding, dialog, onClickListener, it)
            }
            binding.firstButton.setOnClickListener {
                onDismissClick(dialog, it)
            }
            return dialog
        }
    }

    fun formatDate(fecha: String?): String {
        if (fecha == null) return ""
        // Expects at least ten characters with the date first. That prefix is split on dashes and
        // reordered, so yyyy-MM-ddTHH:mm becomes dd/MM/yyyy, and a prefix without exactly two
        // dashes gives an empty string.
        val aux = fecha.substring(0, 10)
        val dataFormat = aux.split("-")
        if (dataFormat.size == 3) {
            return "${dataFormat[2]}/${dataFormat[1]}/${dataFormat[0]}"
        }
        return ""

    }

    fun formatDateTime(fecha: String?): String {
        if (fecha == null) return ""
        val aux = formatDate(fecha)
        // Characters 11 to 15 are read as HH:mm, which needs one separator after the date, so the
        // result has the form dd/MM/yyyy HH:mm.
        val time = fecha.substring(11, 16)
        return "$aux $time"
    }
}
