/*
 * Supplies one case and a way to show its attachments.
 */
package com.zenneto.telemedsdk.api.telemedbusinessapi

interface ICaseDetail {
    val fullCase: CaseDetail?

    fun viewAttachment(document: CaseDetailDocument?)
}
