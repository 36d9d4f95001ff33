/*
 * Contract that sends a LuggageClaimValues request with a Boolean callback, exposes the selected
 * country and can be closed.
 */
package com.zenneto.zenneto.assist;

import com.zenneto.zenneto.assist.util.LuggageClaimValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SessionRequester {
    void sendRequest(LuggageClaimValues text, Function1<? super Boolean, Unit> callback);
    String getSelectedCountry();
    void close();
}
