/*
 * Contract with two options operations, refresh and load, each reporting a Boolean to a callback.
 */
package com.zenneto.zenneto.assist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface OptionsLoader {
    void refreshOptions(Function1<? super Boolean, Unit> callback);
    void loadOptions(Function1<? super Boolean, Unit> callback);
}
