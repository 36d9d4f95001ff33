/*
 * Bottom sheet dialog that, once created, finds the sheet container by the Material
 * design_bottom_sheet id and gives it a transparent background. If the container is absent,
 * nothing changes.
 */
package com.zenneto.telemedsdk.utils

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class TransparentBottomSheetDialog(
    context: Context
) : BottomSheetDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bottomSheet =
            findViewById<View>(R.id.design_bottom_sheet)
                ?: return
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
    }
}
