// Stand-in for com.rajat.pdfviewer.util.CacheStrategy (io.github.afreakyelf:Pdf-Viewer).
// Why: the only version served here (2.1.1) lacks this class; see PdfRendererView.kt.
package com.rajat.pdfviewer.util

enum class CacheStrategy {
    MAXIMIZE_PERFORMANCE,
    MINIMIZE_CACHE,
    DISABLE_CACHE,
}
