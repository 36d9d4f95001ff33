package com.zenneto.zenneto.miassistcard.clienteunico;

import kotlin.jvm.functions.Function1;

public interface ClaimSubmitView {
    /**
     * Submits a claim with four string fields, passed positionally, then runs the callback.
     */
    void submitClaim(String tipoCupon, String option, String errorMessage, String callDate, Function1 callback);
}
