/*
 * Declares a passenger form contract. Getters and isValid expose the form state, and submitForm
 * takes the fields positionally and reports a kotlin.Pair of a Boolean and an Integer through its
 * callback.
 */
package com.zenneto.zenneto.miassistcard.clienteunico;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PassengerFormView {
    void resetForm();
    String getPhone();
    String getEmail();
    String getName();
    int getPassengerCount();
    boolean isValid();
    /**
     * idType and addressType are ints placed between String fields, so the compiler catches a swap
     * with a string but not a swap of the two ints.
     */
    void submitForm(String firstName, String lastName, int idType, String phoneNumber, int addressType, String email, Function1<? super Pair<Boolean, Integer>, Unit> callback);
}
