package com.zenneto.zenneto.utiles

/**
 * Implemented by the activities that host an ACInputFiles: the view picks, captures and shows
 * files through the activity's AttachmentPicker.
 */
interface InputFilesCallback {
    fun getInputFilesHelper(): AttachmentPicker
}
