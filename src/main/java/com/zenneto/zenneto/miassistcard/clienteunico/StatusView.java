package com.zenneto.zenneto.miassistcard.clienteunico;

import kotlin.jvm.functions.Function2;

public interface StatusView {
    String getStatusTitle();
    /**
     * The Function2 callback delivers two values for the given case number.
     */
    void checkStatus(String caseNumber, Function2 callback);
}
