package com.zenneto.zenneto.utiles.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.zenneto.zenneto.R
import com.zenneto.telemedsdk.utils.ACFormRC
import com.zenneto.telemedsdk.utils.Inputable

/**
 * Compose forms built from Inputable items.
 */
object EditTextComposables {

    /**
     * One input per item, of the item's type (ACFormRC builds them), and an accept button enabled
     * once every required input is filled. A null list is still loading and shows a spinner; an
     * empty one shows errorContent. onSubmit gets the items, holding the typed values, and a
     * listener to call once they are handled; the button shows its loader until then.
     */
    @Composable
    fun renderForm(
        context: Context,
        items: List<Inputable>?,
        errorContent: @Composable () -> Unit,
        onSubmit: (List<Inputable>, (Boolean) -> Unit) -> Unit
    ) {
        if (items == null) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            return
        }
        if (items.isEmpty()) {
            errorContent()
            return
        }
        var complete by remember { mutableStateOf(false) }
        var sending by remember { mutableStateOf(false) }
        // The form view, whose inputs hold what was typed.
        val form = remember { arrayOfNulls<ACFormRC>(1) }
        Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = {
                    ACFormRC(context, null).apply {
                        for (item in items) {
                            val style = if (item.inputType == Inputable.InputType.AC_DATE_TIME) R.style.InputDateAC else R.style.InputAC
                            // Items for which createInput returns null get no input.
                            createInput(item, style)?.let { addView(it) }
                        }
                        setOnFormCompleteListener { complete = it }
                    }.also { form[0] = it }
                }
            )
            Styles.LoadingButtonAC(
                textoID = R.string.dialog_accept,
                onBtnClick = {
                    sending = true
                    onSubmit(form[0]?.getAllIInputables() ?: items) { sending = false }
                },
                enabled = complete && !sending,
                loaderLocal = sending
            )
        }
    }
}
