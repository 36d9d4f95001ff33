/*
 * Contract that submits an express case from seven strings (two phones, email, birth date,
 * passport, start and end dates) and reports a Boolean to a callback; it also exposes the request
 * object and the selected country.
 */
package com.zenneto.zenneto.assist;

import com.zenneto.zenneto.assist.model.RequestCreateExpressCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ExpressCaseSubmitter {
    void submitExpressCase(String phone, String altPhone, String email, String birthDate,
                           String passport, String startDate, String endDate,
                           Function1<? super Boolean, Unit> callback);
    RequestCreateExpressCase getExpressCaseRequest();
    String getSelectedCountry();
}
