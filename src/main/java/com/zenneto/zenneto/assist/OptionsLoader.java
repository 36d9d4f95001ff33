package com.zenneto.zenneto.assist;

import kotlin.jvm.functions.Function1;

/**
 * Contract for fetching options, delivering results through callbacks.
 */
public interface OptionsLoader {
    void refreshOptions(Function1 callback);
    void loadOptions(Function1 callback);
}
