package com.zenneto.zenneto.miassistcard.clienteunico;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * First-open host (AtvSplash): welcome, onboarding slides and the permission step.
 */
public interface SummaryView {
    void showLoading();
    void showHelp();
    void loadSummary(Function1<? super Integer, Unit> listener);
    void showInfo();
}
