/*
 * Loads a PDF from an http(s) URL or a local file path and publishes the result through three
 * channels. pdfState gets the open descriptor and PdfRenderer, fileState gets the file that was
 * opened, and errorState gets true on any failure. loadPdf runs inside viewModelScope. A remote
 * URL is first downloaded through FileLoader's callback, and then the remote and local paths run
 * the same open-descriptor-then-renderer sequence. Failures caused by exceptions are recorded to
 * Crashlytics with the URL as a custom key.
 */
package com.zenneto.zenneto.utiles.ui

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import com.zenneto.zenneto.utiles.getCrashlytics
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PdfViewerViewModel : ViewModel() {

    /**
     * Compose state that is assigned directly, not posted. It keeps the descriptor and renderer
     * together because PdfRenderer reads pages from the descriptor while the descriptor stays
     * open.
     */
    val pdfState: MutableState<PdfRenderModelResponse?> = mutableStateOf(null)
    private var loadJob: Job? = null

    fun loadPdf(context: Context, url: String?) {
        loadJob = viewModelScope.launch {
            if (url != null && (url.startsWith("http:") || url.startsWith("https:"))) {
                try {
                    val request = com.krishna.fileloader.FileLoader.with(context)
                    // The prefix is the current time in milliseconds, written as a decimal string.
                    request.setFileNamePrefix(Calendar.getInstance().timeInMillis.toString())
                    request.load(url, true).asFile(object : com.krishna.fileloader.listener.FileRequestListener<File> {
                        // Download failures arrive here asynchronously, not through the
                        // surrounding catch.
                        override fun onError(fileLoadRequest: com.krishna.fileloader.request.FileLoadRequest, throwable: Throwable) {
                            Firebase.crashlytics.setCustomKey("URL-PDF", url)
                            Firebase.crashlytics.recordException(throwable)
                            errorState.postValue(true)
                        }

                        override fun onLoad(fileLoadRequest: com.krishna.fileloader.request.FileLoadRequest, fileResponse: com.krishna.fileloader.pojo.FileResponse<File>) {
                            val file = fileResponse.body as File
                            if (file.exists()) {
                                try {
                                    // If the downloaded content can't be opened as a PDF, the
                                    // descriptor or renderer construction throws and the catch
                                    // below reports it.
                                    val fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                                    val renderer = PdfRenderer(fileDescriptor)
                                    pdfState.value=PdfRenderModelResponse(fileDescriptor,renderer)
                                    fileState.postValue(file)
                                } catch (illegalArgumentException: Exception) {
                                    // Any Exception is caught here, whatever the variable is
                                    // called. The URL key, origin key and log line tag the
                                    // Crashlytics report before errorState is posted.
                                    Firebase.crashlytics.setCustomKey("URL-PDF", url)
                                    getCrashlytics().setCustomKey("Origin", "ParcelFileDescriptor - PdfRenderer")
                                    getCrashlytics().log("ParcelFileDescriptor - PdfRenderer")
                                    getCrashlytics().recordException(illegalArgumentException)
                                    errorState.postValue(true)
                                }
                            } else {
                                errorState.postValue(true)
                            }
                        }
                    })
                } catch (e: Exception) {
                    // Catches only exceptions thrown synchronously while the request is built or
                    // started.
                    Firebase.crashlytics.setCustomKey("URL-PDF", url)
                    Firebase.crashlytics.recordException(e)
                    errorState.postValue(true)
                }
            } else {
                if (url != null) {
                    // Non-http strings are treated as a file system path, followed by the same
                    // open sequence as the download branch.
                    val file = File(url)
                    if (file.exists()) {
                        try {
                            val fileDescriptor = ParcelFileDescriptor.open(
                                file,
                                ParcelFileDescriptor.MODE_READ_ONLY
                            )
                            val renderer = PdfRenderer(fileDescriptor)
                            pdfState.value=PdfRenderModelResponse(fileDescriptor,renderer)
                            fileState.postValue(file)
                        } catch (illegalArgumentException: Exception) {
                            Firebase.crashlytics.setCustomKey("URL-PDF", url)
                            getCrashlytics().setCustomKey("Origin", "ParcelFileDescriptor - PdfRenderer")
                            getCrashlytics().log("ParcelFileDescriptor - PdfRenderer")
                            getCrashlytics().recordException(illegalArgumentException)
                            errorState.postValue(true)
                        }
                    } else {
                        errorState.postValue(true)
                    }
                } else {
                    // A null url posts an error without recording anything to Crashlytics.
                    errorState.postValue(true)
                }
            }
        }
    }


    /**
     * postValue lets the loader callback as well as the coroutine set these. errorState only ever
     * receives true.
     */
    val errorState: MutableLiveData<Boolean> = MutableLiveData<Boolean>();

    val fileState: MutableLiveData<File> = MutableLiveData<File>();
}
