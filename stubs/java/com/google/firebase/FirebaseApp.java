/*
 * Stand-in for com.google.firebase.FirebaseApp (firebase-common).
 * Why: the real one needs google-services options and Google's back ends (see Firebase.kt). This one
 * only keeps the application context it is initialised with. No network.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** The first call creates the default app; later calls return that same app. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        // Never null here; the real call gives null when default options are missing.
        if (defaultApp == null) {
            Context app = context.getApplicationContext();
            defaultApp = new FirebaseApp(app != null ? app : context);
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
