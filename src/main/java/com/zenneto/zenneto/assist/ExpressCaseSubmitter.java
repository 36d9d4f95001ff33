package com.zenneto.zenneto.assist;

import com.zenneto.zenneto.assist.model.RequestCreateExpressCase;

import kotlin.jvm.functions.Function1;

/**
 * Contract for submitting an express case; the outcome is reported through the callback.
 */
public interface ExpressCaseSubmitter {
    void submitExpressCase(String firstName, String lastName, String documentNumber,
                           String email, String phone, String reason, String captchaToken,
                           Function1 callback);
    RequestCreateExpressCase getExpressCaseRequest();
    String getSelectedCountry();
}
