/*
 * Stand-in for com.facebook.FacebookCallback (facebook-common). Why: see FacebookSdk.java.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
