/*
 * Declares three case-detail operations that each report through a Function1 callback: loadProfile
 * and updateCase answer with a Boolean, and refreshProfile delivers a CasosPasajeros.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

import com.zenneto.zenneto.api.model.CasosPasajeros;
import com.zenneto.zenneto.api.model.MyCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CaseDetailView {
    void loadProfile(Function1<? super Boolean, Unit> callback);
    void refreshProfile(Function1<? super CasosPasajeros, Unit> callback);
    void updateCase(MyCase updatedMyCase, Function1<? super Boolean, Unit> callback);
}
