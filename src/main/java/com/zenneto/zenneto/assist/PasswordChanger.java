/*
 * Contract that changes a password from two entries, reporting a Boolean to a callback, and
 * exposes the selected country.
 */
package com.zenneto.zenneto.assist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PasswordChanger {
    void changePassword(String password1, String password2, Function1<? super Boolean, Unit> callback);
    String getSelectedCountry();
}
