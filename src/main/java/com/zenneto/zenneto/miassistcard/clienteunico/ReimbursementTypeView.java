package com.zenneto.zenneto.miassistcard.clienteunico;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Login screen host (AtvPreApp); each sign-in method answers through a Function1 callback.
 */
public interface ReimbursementTypeView {
    void openPortalLogin(Function1<? super Boolean, Unit> listener);
    void openPrivacyPolicy();
    void openRegister(Function1<? super Boolean, Unit> listener);
    void openSupport();
    void loginWithGoogle(Function1<? super Boolean, Unit> listener);
    void loginWithFacebook(Function1<? super Boolean, Unit> listener);
}
