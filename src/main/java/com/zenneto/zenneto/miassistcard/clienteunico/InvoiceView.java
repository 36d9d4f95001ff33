package com.zenneto.zenneto.miassistcard.clienteunico;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Portal login host (AtvPreApp); operations are keyed by the e-mail typed in.
 */
public interface InvoiceView {

    void showConfirmEmail(String mail, Function1<? super Boolean, Unit> listener);

    void showVerifyEmail(String mail, Function1<? super Boolean, Unit> listener);

    /**
     * Logs in with mail and password; the callback reports the result code.
     */
    void loginWithEmail(String mail, String password, Function1<? super Integer, Unit> listener);
}
