package com.zenneto.zenneto.miassistcard.clienteunico;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Changes the password with the link code; startRegistration leaves the changed-password screen.
 */
public interface DocumentLoadView {
    void changePassword(String newPassword, Function1<? super Boolean, Unit> listener);
    void startRegistration();
}
