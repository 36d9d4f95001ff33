package com.zenneto.zenneto.miassistcard.clienteunico;

import kotlin.jvm.functions.Function4;

public interface CaseFilterView {
    void clearFilters();
    /**
     * The Function4 callback delivers four values; their order is set by the implementer.
     */
    void loadFilteredCases(Function4 callback);
    void close();
    void refresh();
}
