/*
 * Test activity that renders a Compose form from ConfigTestViewModel items and shows the entered
 * values in a dialog. onCreate sets the themed content first, then asks the view model to load
 * items only while its state is still null, so a recreated activity reuses the items held by the
 * ViewModelProvider. renderForm gets an error composable and a submit handler that builds the
 * dialog.
 */
package com.zenneto.zenneto.resourceconfigtest

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import com.zenneto.zenneto.R
import com.zenneto.zenneto.utiles.DialogHelper
import com.zenneto.zenneto.utiles.ui.EditTextComposables
import com.zenneto.zenneto.utiles.ui.Styles
import com.zenneto.zenneto.utiles.ui.AndroidMyACTheme
import com.zenneto.telemedsdk.utils.Inputable

class ComposeTestActivity : ComponentActivity() {

    companion object

    /**
     * Created on first access and scoped to this activity through ViewModelProvider.
     */
    private val viewModel by lazy { ViewModelProvider(this)[ConfigTestViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AndroidMyACTheme {
                Surface(
                    modifier = Modifier.fillMaxWidth().safeDrawingPadding(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    EditTextComposables.renderForm(
                        this@ComposeTestActivity,
                        viewModel.inputItemsState.value,
                        { errorContent() },
                        { items, result -> showInputsDialog(items, result) })
                }
            }
        }


        // Skips loading when the view model already holds items, for example after a rotation.
        if (viewModel.inputItemsState.value == null) {
            viewModel.loadItems()
        }

    }

    @Composable
    private fun errorContent() {
        Styles.TextAC(
            text = getString(R.string.AC_TELEMED_TURNO_ERROR_SUBTITULO)
        )
    }

    private fun showInputsDialog(items: List<Inputable>, resultListener: (Boolean) -> Unit) {
        // Builds one line per input as placeholder, a colon, then value; two items give two
        // newline-terminated lines.
        var message = ""
        for (item in items) {
            message += "${item.getRCPlaceholder()}: ${item.getInputableValue()}\n"
        }
        val dialog = DialogHelper.showMessageDialogWithListener(
            this,
            "",
            message,
            "Aceptar",
            false
        ) { resultListener(true) }
        // The helper can return null, hence the safe call; resultListener fires only from the
        // dialog's listener, and always with true.
        dialog?.show()
    }

}
