/*
 * Declares close and selectOption, which takes an int position and reports a Boolean through its
 * callback.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SelectionView {

    void selectOption(int position, Function1<? super Boolean, Unit> onSelected);

    void close();
}
