/*
 * Stand-in for com.google.firebase.appcheck.FirebaseAppCheck (firebase-appcheck).
 * Why: firebase-appcheck is not served here, and App Check attests through Play Integrity (the Play
 * Store), which Robolectric lacks. This one keeps the factory it is given. No network.
 */
package com.google.firebase.appcheck;

public class FirebaseAppCheck {
    private static FirebaseAppCheck instance;

    private AppCheckProviderFactory providerFactory;

    /**
     * Unlike the real one, needs no FirebaseApp.
     */
    public static synchronized FirebaseAppCheck getInstance() {
        if (instance == null) {
            instance = new FirebaseAppCheck();
        }
        return instance;
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        this.providerFactory = factory;
    }
}
