/*
 * Contract that applies a LuggageClaimValues filter, reporting a Boolean to a callback, and
 * exposes the current filter and the selected country.
 */
package com.zenneto.zenneto.assist;

import com.zenneto.zenneto.assist.util.LuggageClaimValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface FilterProvider {
    LuggageClaimValues getFilter();
    String getSelectedCountry();
    void applyFilter(LuggageClaimValues text, Function1<? super Boolean, Unit> callback);
}
