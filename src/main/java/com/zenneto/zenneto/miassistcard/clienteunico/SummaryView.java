package com.zenneto.zenneto.miassistcard.clienteunico;

import kotlin.jvm.functions.Function1;

/**
 * Summary screen with loading and empty states around an async load.
 */
public interface SummaryView {
    void showLoading();
    void hideLoading();
    void loadSummary(Function1 callback);
    void showEmpty();
}
