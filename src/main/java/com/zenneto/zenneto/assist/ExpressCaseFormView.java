/*
 * Contract for an express-case form: it loads details and submits, each reporting a Boolean to a
 * callback, exposes the request object and the country, and finishes submission.
 */
package com.zenneto.zenneto.assist;

import com.zenneto.zenneto.assist.model.RequestCreateExpressCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ExpressCaseFormView {
    String getSelectedCountry();
    void submit(Function1<? super Boolean, Unit> callback);
    void loadDetails(Function1<? super Boolean, Unit> callback);
    RequestCreateExpressCase getExpressCaseRequest();
    void finishSubmit();
}
