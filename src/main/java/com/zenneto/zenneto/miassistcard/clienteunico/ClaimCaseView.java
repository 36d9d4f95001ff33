package com.zenneto.zenneto.miassistcard.clienteunico;

import com.zenneto.zenneto.api.model.CaseANR;
import com.zenneto.zenneto.api.model.MyCase;

import kotlin.jvm.functions.Function1;

/**
 * Screen contract for submitting claim cases and fetching their detail and list.
 */
public interface ClaimCaseView {
    void submitCase(MyCase myCase, CaseANR retrievedCase);
    /**
     * Callbacks are raw Kotlin function types; the argument type is fixed only by the implementer.
     */
    void fetchCaseDetail(String menuType, Function1 refreshCases);
    void loadCases(Function1 callback);
}
