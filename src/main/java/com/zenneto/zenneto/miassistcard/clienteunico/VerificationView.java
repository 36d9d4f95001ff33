/*
 * Declares one validation call that takes an option string and an error message string and reports
 * a Boolean through its callback.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface VerificationView {
    void validateCode(String option, String errorMessage, Function1<? super Boolean, Unit> callback);
}
