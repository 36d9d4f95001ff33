package com.zenneto.zenneto.miassistcard.clienteunico;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public interface CaseFilterView {
    void clearFilters();
    /**
     * The callback delivers success, the benefit id, the draft guid and the message.
     */
    void loadFilteredCases(Function4<? super Boolean, ? super Integer, ? super String, ? super String, Unit> callback);
    void close();
    void refresh();
}
