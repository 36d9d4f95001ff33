/*
 * Declares claim case operations. submitCase takes both a MyCase and a CaseANR, fetchCaseDetail
 * delivers a MyCase for a menu type string, and loadCases takes a callback.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

import com.zenneto.zenneto.api.model.CaseANR;
import com.zenneto.zenneto.api.model.MyCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ClaimCaseView {
    void submitCase(MyCase myCase, CaseANR retrievedCase);
    void fetchCaseDetail(String menuType, Function1<? super MyCase, Unit> refreshCases);
    /**
     * With Void as the parameter type, null is the only value this callback can ever receive.
     */
    void loadCases(Function1<? super Void, Unit> callback);
}
