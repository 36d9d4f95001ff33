package com.zenneto.zenneto.miassistcard.clienteunico;

import kotlin.jvm.functions.Function1;

/**
 * Invoice operations are keyed by a string invoice id.
 */
public interface InvoiceView {

    void loadInvoice(String invoiceId, Function1 callback);

    void deleteInvoice(String invoiceId, Function1 callback);

    /**
     * Replaces the invoice value with newValue; the callback reports the result.
     */
    void updateInvoice(String invoiceId, String newValue, Function1 callback);
}
