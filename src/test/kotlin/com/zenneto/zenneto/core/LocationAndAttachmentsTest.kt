/*
 * Tests the location picker AtvMapViewer and the attachment flow of ResourceConfigTestActivity's
 * inputFile1. Picker tests build the activity from createIntent and read the result code and
 * extras it sets before finishing. Attachment tests go through the input's source sheet with pick,
 * which answers each started intent with a result, then check the count text and the files copied
 * into the app's external folders. tearDown turns the fused location client's mock mode off after
 * every test.
 */
package com.zenneto.zenneto.core

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.LocationServices
import com.zenneto.zenneto.AppRun
import com.zenneto.zenneto.R
import com.zenneto.zenneto.resourceconfigtest.ResourceConfigTestActivity
import com.zenneto.zenneto.utiles.AtvInputFilesViewer
import com.zenneto.zenneto.utiles.AtvMapViewer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The location picker (AtvMapViewer) and attachments (ACInputFiles' camera, gallery and file, AtvInputFilesViewer). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class LocationAndAttachmentsTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        // Runs after every test whatever it did, so mock mode is always reset.
        LocationServices.getFusedLocationProviderClient(app).setMockMode(false)
    }

    // ---------------------------------------------------------------- location

    @Test
    fun aGivenPlaceIsShownAndSelectingItReturnsIt() {
        // Latitude, longitude and address are given up front, and the address is expected as text
        // on screen.
        val intent = AtvMapViewer.createIntent(app, -34.6037, -58.3816, "Av. Corrientes 1234, Buenos Aires")
        val picker = Robolectric.buildActivity(AtvMapViewer::class.java, intent).setup().get()
        assertTrue("Av. Corrientes 1234, Buenos Aires" in AppRun.texts(picker.window.decorView))

        picker.findViewById<View>(R.id.mapViewerBtnSelect).performClick()
        // Runs posted work so the result is set and finish is called before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(picker.isFinishing)
        val result = shadowOf(picker).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The doubles come back unchanged through the extras, hence the 1e-9 tolerance.
        assertEquals(-34.6037, result.getDoubleExtra("LATITUDE", 0.0), 1e-9)
        assertEquals(-58.3816, result.getDoubleExtra("LONGITUDE", 0.0), 1e-9)
        assertEquals("Av. Corrientes 1234, Buenos Aires", result.getStringExtra("LOCATION_ADDRESS"))
    }

    @Test
    fun withoutAPlaceNothingCanBeSelectedAndBackCancels() {
        // Location permissions are granted before the picker starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val picker = Robolectric.buildActivity(AtvMapViewer::class.java, AtvMapViewer.createIntent(app)).setup().get()
        // With no place in the intent, select starts disabled.
        assertFalse(picker.findViewById<View>(R.id.mapViewerBtnSelect).isEnabled)

        // The location stand-in has no fix: the picker says so.
        picker.findViewById<View>(R.id.mapViewerBtnMyLocation).performClick()
        // The toast appears asynchronously; its text must be the loading-error string.
        assertTrue(AppRun.waitUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(app.getString(R.string.dialog_loading_toast_error), ShadowToast.getTextOfLatestToast())

        picker.onBackPressedDispatcher.onBackPressed()
        assertTrue(picker.isFinishing)
        // Going back without selecting finishes the picker with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).resultCode)
    }

    // ---------------------------------------------------------------- attachments

    @Test
    fun galleryCameraAndFileResultsAreAttachedAndTheViewerHandsBackTheList() {
        // READ_MEDIA_IMAGES covers the gallery and CAMERA covers the camera; both are granted
        // before the sheet is used.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        val screen = Robolectric.buildActivity(ResourceConfigTestActivity::class.java).setup().get()
        val input = screen.findViewById<View>(R.id.inputFile1)
        val count = input.findViewById<TextView>(R.id.inputfiles_adjuntos)

        // Gallery: the picked image is copied into the app's pictures.
        val photo = Uri.parse("content://media/external/images/media/7")
        // Registers bytes for the content uri so that copying it reads them.
        shadowOf(app.contentResolver).registerInputStream(photo, "foto".byteInputStream())
        pick(screen, input, R.id.dialog_inputfile_btn_galeria, Intent().setData(photo))
        // The count text starts with the number of attached files and a space: "1 " after the
        // first file, "2 " and "3 " later.
        assertTrue(count.text.startsWith("1 "))

        // Camera: the photo lands in the file the picker prepared (no data comes back).
        pick(screen, input, R.id.dialog_inputfile_btn_camera, null) { started ->
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.action)
            // EXTRA_OUTPUT is the uri the picker prepared. The file the camera would save is
            // written at Pictures/ZenneTo/ under that uri's last path segment.
            val target = started.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
            // The camera output goes through the app's file provider authority.
            assertEquals("com.zenneto.zenneto.provider", target.authority)
            app.getExternalFilesDir("Pictures")!!.resolve("ZenneTo/${target.lastPathSegment}").writeText("camara")
        }
        assertTrue(count.text.startsWith("2 "))

        // File: a PDF from the document picker becomes a .pdf in the app's documents.
        val pdf = Uri.parse("content://com.android.providers.downloads.documents/document/9")
        shadowOf(app.contentResolver).registerInputStream(pdf, "%PDF-1.4".byteInputStream())
        pick(screen, input, R.id.dialog_inputfile_btn_document, Intent().setData(pdf)) { started ->
            assertEquals("application/pdf", started.type)
        }
        assertTrue(count.text.startsWith("3 "))
        // single() requires exactly one file in Documents/ZenneTo, and its name must end in .pdf.
        assertTrue(app.getExternalFilesDir("Documents")!!.resolve("ZenneTo").listFiles()!!.single().name.endsWith(".pdf"))

        // The viewer gets the three paths; what it hands back replaces the list.
        count.performClick()
        // Clicking the count starts the viewer for a result, with all three paths in FILESPATH.
        val viewerIntent = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(AtvInputFilesViewer::class.java.name, viewerIntent.component?.className)
        val paths = viewerIntent.getStringArrayListExtra("FILESPATH")!!
        assertEquals(3, paths.size)
        // Handing back only the first path replaces the list, so the count goes from 3 to 1.
        shadowOf(screen).receiveResult(viewerIntent, Activity.RESULT_OK, Intent().putExtra("ARG_FILE_PATH", arrayListOf(paths[0])))
        assertTrue(count.text.startsWith("1 "))
    }

    @Test
    fun theFilesViewerHandsBackWhatIsLeftAfterADeletion() {
        // Two real files in filesDir give the viewer paths to show and to delete.
        val files = listOf("uno", "dos").map { File(app.filesDir, "$it.jpg").apply { writeText(it) }.path }
        val intent = AtvInputFilesViewer.createIntent(app, ArrayList(files), true)
        val untouched = Robolectric.buildActivity(AtvInputFilesViewer::class.java, intent).setup().get()
        untouched.onBackPressedDispatcher.onBackPressed()
        // Going back with nothing changed gives RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(untouched).resultCode)

        // A second viewer built from the same intent still has both files.
        val viewer = Robolectric.buildActivity(AtvInputFilesViewer::class.java, intent).setup().get()
        // 100 ms of looper time so the grid lays out and creates its holders.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val grid = viewer.findViewById<RecyclerView>(R.id.filesviewer_listview)
        // Taps the first image before deleting; the deletion then asks for confirmation, and the
        // positive button confirms it.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imageView).performClick()
        viewer.findViewById<View>(R.id.filesviewer_buttonDeletePreview).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the deletion's pending work before going back.
        shadowOf(Looper.getMainLooper()).idle()
        viewer.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).resultCode)
        // Only the second path is left after the deletion.
        assertEquals(listOf(files[1]), shadowOf(viewer).resultIntent.getStringArrayListExtra("ARG_FILE_PATH"))
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Taps the input's add button and the source [button] in its sheet, checks the picker's intent with [check], and
     * answers it with [data].
     */
    private fun pick(screen: Activity, input: View, button: Int, data: Intent?, check: (Intent) -> Unit = {}) {
        // Every call opens a new sheet, and the latest dialog is the one just shown.
        input.findViewById<View>(R.id.inputfiles_add_button).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
        // Reading the for-result intent removes it, so each pick answers its own request.
        val started = shadowOf(screen).nextStartedActivityForResult.intent
        check(started)
        // data may be null, as for the camera, whose output is the file the picker prepared.
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, data)
        // Processes the result so the count text is updated before the caller checks it.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }
}
