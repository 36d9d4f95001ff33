/*
 * Contract for a case list: it loads cases with a Boolean callback, shows one MyCase, exposes the
 * passengers and the selected country, and can be closed.
 */
package com.zenneto.zenneto.assist;

import com.zenneto.zenneto.api.model.CasosPasajeros;
import com.zenneto.zenneto.api.model.MyCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CaseListView {
    CasosPasajeros getPassengers();
    void close();
    void showCase(MyCase my);
    void loadCases(Function1<? super Boolean, Unit> callback);
    String getSelectedCountry();
}
