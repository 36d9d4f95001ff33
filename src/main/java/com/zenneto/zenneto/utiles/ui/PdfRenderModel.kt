/*
 * Holds a PDF file descriptor and the PdfRenderer opened on it, with value-style equality over
 * both.
 */
package com.zenneto.zenneto.utiles.ui

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor

class PdfRenderModelResponse(
    private val fileDescriptor: ParcelFileDescriptor,
    private val pdfRenderer: PdfRenderer
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PdfRenderModelResponse) return false

        if (fileDescriptor != other.fileDescriptor) return false
        if (pdfRenderer != other.pdfRenderer) return false

        return true
    }

    /**
     * Combines the hashes as 31 times the descriptor hash plus the renderer hash, which matches
     * equals comparing the same two fields.
     */
    override fun hashCode(): Int {
        var result = fileDescriptor.hashCode()
        result = 31 * result + pdfRenderer.hashCode()
        return result
    }

    override fun toString(): String {
        return "PdfRenderModelResponse(fileDescriptor=$fileDescriptor, pdfRenderer=$pdfRenderer)"
    }

}
