/*
 * Contract for loading an account and for confirming and performing its deletion, each reporting a
 * Boolean to a Kotlin callback, plus a PermissionRequester getter.
 */
package com.zenneto.zenneto.assist;

import com.zenneto.zenneto.utiles.PermissionRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AccountPresenter {
    void loadAccount(Function1<? super Boolean, Unit> callback);
    PermissionRequester getAccount();
    void confirmDelete(Function1<? super Boolean, Unit> callback);
    void deleteAccount(Function1<? super Boolean, Unit> callback);
}
