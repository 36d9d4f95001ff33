/*
 * Declares one load call that reports a Boolean result through a Function1 callback.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ReimbursementLoadView {
    void loadReimbursements(Function1<? super Boolean, Unit> callback);
}
