/*
 * Declares one call that sets terms acceptance and reports a Boolean result through a Function1
 * callback.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TermsAcceptView {
    void setTermsAccepted(boolean accepted, Function1<? super Boolean, Unit> callback);
}
