/*
 * Declares a close hook and loadPreview, which reports a Boolean through its callback.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PreviewView {
    void close();
    void loadPreview(Function1<? super Boolean, Unit> callback);
}
