package com.zenneto.zenneto.miassistcard.clienteunico;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface StatusView {
    String getUserEmail();
    /**
     * The Function2 callback delivers two values (success, error code) for the given e-mail.
     */
    void requestPasswordReset(String email, Function2<? super Boolean, ? super Integer, Unit> listener);
    void requestAccessCode(String email, Function2<? super Boolean, ? super Integer, Unit> listener);
}
