/*
 * Declares a close hook and deleteItem, which takes an int id and reports a Boolean through its
 * callback.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ItemRemovalView {
    void close();
    void deleteItem(int id, Function1<? super Boolean, Unit> reload);
}
