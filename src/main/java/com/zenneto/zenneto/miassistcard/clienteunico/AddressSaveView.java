/*
 * Declares a single address save that takes three strings and reports an Integer result through a
 * Kotlin Function1 callback.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AddressSaveView {
    void saveAddress(String address, String city, String state, Function1<? super Integer, Unit> callback);
}
