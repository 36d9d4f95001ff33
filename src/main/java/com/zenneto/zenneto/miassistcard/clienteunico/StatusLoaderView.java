/*
 * Declares close and loadStatus, whose Function2 callback receives a Boolean and an Integer
 * together.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface StatusLoaderView {
    void close();
    void loadStatus(Function2<? super Boolean, ? super Integer, Unit> callback2);
}
