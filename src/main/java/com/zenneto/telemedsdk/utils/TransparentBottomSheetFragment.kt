/*
 * Base class for bottom sheet fragments: once the dialog is shown, its sheet container is
 * transparent and opens fully expanded. onCreateDialog attaches a show listener that calls
 * setupBottomSheet at show time, when the design_bottom_sheet view exists. skipCollapsed makes a
 * downward drag hide the sheet instead of stopping at the peek height. A subclass that sets its
 * own show listener on this dialog replaces this one.
 */
package com.zenneto.telemedsdk.utils

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class TransparentBottomSheetFragment : BottomSheetDialogFragment() {
    companion object {
        private fun setupBottomSheet(
            di: DialogInterface
        ) {
            (di as BottomSheetDialog).let {
                it.findViewById<View>(R.id.design_bottom_sheet)!!.let {
                    it.setBackgroundColor(Color.TRANSPARENT)
                    BottomSheetBehavior.from(it).apply {
                        skipCollapsed = true
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also {
            it.setOnShowListener { setupBottomSheet(it) }
        }
    }
}
