/*
 * Contract that verifies a code with a Boolean callback, exposes an email string and can be
 * closed.
 */
package com.zenneto.zenneto.assist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface VerificationHandler {
    void close();
    String getEmail();
    void verifyCode(Function1<? super Boolean, Unit> callback);
}
