/*
 * Processes per-document upload results keyed by file name, where true means that file was sent.
 * With no failures, it shows screen state 2 or 1 depending on isDocumentsSent and stops. Otherwise
 * it drops the successfully sent files from the service's pending documents and picks the next
 * screen from the retry count.
 */
package com.zenneto.zenneto.assistmedical

internal class RequestResultCallback (
    private val callback: (Boolean) -> Unit,
    private val service: AtvSelfService
) : (HashMap<String, Boolean>?) -> Unit {

    override fun invoke(result: HashMap<String, Boolean>?) {
        // Fires before any result handling, including when the map is null.
        callback(true)

        result?.let {res ->
            val resultNotOk = res.filter { !it.value }
            // An empty map also has no false entries, so it takes this success branch.
            if (resultNotOk.isEmpty()) {
                // En caso de no haber errores
                if (service.isDocumentsSent) {
                    service.showState(
                        ScreenStateFactory.create(2),
                        true
                    )
                } else {
                    service.showState(
                        ScreenStateFactory.create(1),
                        true
                    )
                }
                return
            }
        }

        // Para cada resultado OK
        result?.filter { it.value }?.forEach {
            // Matching is by fileName against the map key, and only the first document with that
            // name is removed for each successful entry.
            val document = service.documents!!.find { doc ->
                doc.fileName == it.key
            }
            document?.let {doc ->
                service.documents!!.remove(doc)
            }
        }

        // Veo si se cumplieron los reintentos del envío de los estudios con error
        if (service.retryCount >= service.maxRetries) {
            if (!service.documents.isNullOrEmpty()) {
                service.showState(
                    ScreenStateFactory.create(3),
                    true
                )
            } else if (service.isDocumentsSent) {
                service.showState(
                    ScreenStateFactory.create(2),
                    true
                )
            } else {
                service.showState(
                    ScreenStateFactory.create(1),
                    true
                )
            }
        } else if (service.retryCount == 0) {
            service.showState(
                PrevalidateStateFactory.create(true, false),
                true
            )
        }
    }
}
