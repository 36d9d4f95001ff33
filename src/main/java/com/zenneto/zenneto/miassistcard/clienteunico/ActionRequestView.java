/*
 * Declares one operation that takes an option string and a raw, untyped Kotlin Function2 callback.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

import kotlin.jvm.functions.Function2;

public interface ActionRequestView {
    void requestAction(String option, Function2 callback);
}
