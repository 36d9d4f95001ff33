package com.zenneto.zenneto.miassistcard.clienteunico;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ClaimSubmitView {
    /**
     * Registers a user with four string fields, passed positionally, then runs the callback.
     */
    void registerUser(String nombre, String apellido, String mail, String password, Function1<? super Integer, Unit> listener);
}
