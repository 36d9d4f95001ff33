/*
 * Test screen whose onCreate binds buttons from a view binding to separate actions: a business
 * config fetch through TelemedHelper, a web page in a custom tab, HomeTestActivity, six analytics
 * events and a help dialog chain. It satisfies InputFilesCallback by returning the
 * AttachmentPicker built in onCreate. It also builds an ACInputFiles view from a FormInputItem and
 * appends it to the form container. A two-button help dialog opens one of two message dialogs,
 * which differ only in their button label.
 */
package com.zenneto.zenneto.resourceconfigtest

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.ActivityResourceConfigTestBinding
import com.zenneto.zenneto.utiles.ACInputFiles
import com.zenneto.zenneto.utiles.AttachmentPicker
import com.zenneto.zenneto.utiles.DialogHelper
import com.zenneto.zenneto.utiles.InputFilesCallback
import com.zenneto.zenneto.utiles.UrlLauncher
import com.zenneto.telemedsdk.TelemedHelper
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Calendar

class ResourceConfigTestActivity() : AppCompatActivity() , InputFilesCallback {

    private lateinit var inputFilesHelper: AttachmentPicker
    override fun getInputFilesHelper(): AttachmentPicker {
        return inputFilesHelper
    }

    private lateinit var binding: ActivityResourceConfigTestBinding
    /**
     * Assigned in onCreate before any click listener is registered, so the logEvent methods, which
     * run only from those listeners, always find it initialized.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated and set as content before any binding view is touched below.
        binding = ActivityResourceConfigTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // getInputFilesHelper reads this lateinit field, so it must be set here before any file
        // view can call back. An earlier call would throw.
        inputFilesHelper = AttachmentPicker(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        binding.Telemed2.setOnClickListener {
            launchWithText("prueba")
        }
        binding.abrirPdf.setOnClickListener{
            this.openWebsite()
        }
        binding.abrirCompose.setOnClickListener {
            this.openHomeTest()
        }
        binding.AnalyticA.setOnClickListener{
            this.logEventA()
        }
        binding.AnalyticB.setOnClickListener{
            this.logEventB()
        }
        binding.AnalyticC.setOnClickListener{
            this.logEventC()
        }
        binding.AnalyticD.setOnClickListener{
            this.logEventD()
        }
        binding.AnalyticE.setOnClickListener{
            this.logEventE()
        }
        binding.AnalyticF.setOnClickListener{
            this.logEventF()
        }
        binding.inputFile2.setValue("Uno")

        // Built in code and added with addView, so it appears after the views that testForm
        // already holds from the layout.
        var formFile: ACInputFiles = ACInputFiles(this, null)
        // The value packs two file URLs separated by ';'; the placeholder is "[DINAMICO]" joined
        // to a description, with required false and editable true.
        formFile.setIInputable(FormInputItem("[DINAMICO]"
            +"The Thing that Drifted Ashore es un relato corto del reconocido autor japones de horror Junji Ito",
            false,
            true,
            "https://file-examples.com/storage/fe61cca21066f42b897286a/2017/10/file-example_PDF_1MB.pdf.pdf;https://dynamic-media-cdn.tripadvisor.com/media/photo-o/0e/6a/69/42/vista-del-hotel-desde.jpg.jpg"))
        binding.testForm.addView(formFile)

        binding.testButtonValidate.isEnabled = true;
        // Clicking this button opens the reimbursement help dialog.
        binding.testButtonValidate.setOnClickListener {
            showReimbursementHelp()
        }
    }

    private fun launchWithText(body: String) {
        // Passes this activity as context plus the given text, which is "prueba" from the Telemed2
        // button.
        TelemedHelper.fetchBusinessConfig(this, body)
    }

    private fun openWebsite() {
        var url = "https://lavozdelcerro.com.ar/"

        UrlLauncher.openCustomTab(

                this@ResourceConfigTestActivity,
                url,
                0
        )
    }


    private fun showReimbursementHelp() {

        // The first lambda opens the accept variant and the second the cancel variant; both show
        // the same invoice help title and description.
        val dialog = DialogHelper.showTwoButtonDialogFromResources(
                this,
                R.string.AC_REINTEGRO_GASTO_RECIBO_AYUDA_TITULO,
                R.string.AC_REINTEGRO_GASTO_RECIBO_AYUDA_DESCRIPCION,
                R.string.AC_REINTEGRO_GASTO_AYUDA_BOTON_CERRAR,
                R.string.dialog_cancel,
                { this.showInvoiceAcceptHelp() },
                { this.showInvoiceCancelHelp() },
        )

        // The helper returns a nullable dialog; ?.show() does nothing when it returns null.
        dialog?.show()
    }

    private fun showInvoiceCancelHelp() {
        // Same title and text as showInvoiceAcceptHelp; only the button label differs.
        val dialog = DialogHelper.showMessageDialog(
                this,
                getString(R.string.AC_REINTEGRO_GASTO_FACTURA_AYUDA_TITULO),
                getString(R.string.AC_REINTEGRO_GASTO_FACTURA_AYUDA_DESCRIPCION),
                "Cancelar",
        )

        dialog?.show()
    }

    private fun showInvoiceAcceptHelp() {
        val dialog = DialogHelper.showMessageDialog(
                this,
                getString(R.string.AC_REINTEGRO_GASTO_FACTURA_AYUDA_TITULO),
                getString(R.string.AC_REINTEGRO_GASTO_FACTURA_AYUDA_DESCRIPCION),
                "Aceptar",
        )


        dialog?.show()
    }

    private fun openHomeTest() {
        // HomeTestActivity.createIntent builds the intent from this context, so this screen stays
        // on the back stack beneath it.
        startActivity(HomeTestActivity.createIntent(this))
    }

    private fun logEventA() {
        // Date.toString gives the current time in the pattern "EEE MMM dd HH:mm:ss zzz yyyy" using
        // the default time zone.
        val bundle = Bundle().apply {
            putString("start_date", Calendar.getInstance().time.toString())
        }
        // Each of the six logEvent methods sends this same bundle shape; only the event name
        // changes, from "Event_A" to "Event_F".
        firebaseAnalytics.logEvent("Event_A", bundle)

    }

    private fun logEventB() {
        val bundle = Bundle().apply {
            putString("start_date", Calendar.getInstance().time.toString())
        }
        firebaseAnalytics.logEvent("Event_B", bundle)
    }

    private fun logEventC() {
        val bundle = Bundle().apply {
            putString("start_date", Calendar.getInstance().time.toString())
        }
        firebaseAnalytics.logEvent("Event_C", bundle)
    }

    private fun logEventD() {
        val bundle = Bundle().apply {
            putString("start_date", Calendar.getInstance().time.toString())
        }
        firebaseAnalytics.logEvent("Event_D", bundle)
    }

    private fun logEventE() {
        val bundle = Bundle().apply {
            putString("start_date", Calendar.getInstance().time.toString())
        }
        firebaseAnalytics.logEvent("Event_E", bundle)
    }

    private fun logEventF() {
        val bundle = Bundle().apply {
            putString("start_date", Calendar.getInstance().time.toString())
        }
        firebaseAnalytics.logEvent("Event_F", bundle)
    }

    companion object
}
