/*
 * Stand-in for com.facebook.FacebookSdk (facebook-core).
 * Why: the real SDK needs a Facebook app id and its servers (or the Facebook app) to log in, which
 * this build and Robolectric lack. See login/LoginManager.java for how sign-in works here.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
