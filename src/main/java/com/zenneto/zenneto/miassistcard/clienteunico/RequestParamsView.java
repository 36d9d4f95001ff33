/*
 * Declares a request call that takes a token and an input string and reports a Boolean, plus a
 * getter for a String-to-String parameter map.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface RequestParamsView {
    void sendRequest(String token, String input, Function1<? super Boolean, Unit> callback);
    HashMap<String, String> getRequestParams();
}
