/*
 * Stand-in for com.facebook.CallbackManager (facebook-core). Why: see FacebookSdk.java.
 * The activity forwards its activity results here; they reach the callback registered for their
 * request code (login: LoginManager).
 */
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
