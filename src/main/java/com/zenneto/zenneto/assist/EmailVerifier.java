/*
 * Contract that requests verification of an email, reporting a Boolean to a callback, and gives
 * the selected country.
 */
package com.zenneto.zenneto.assist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface EmailVerifier {
    void requestVerification(String email, Function1<? super Boolean, Unit> callback);
    String getSelectedCountry();
}
