/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging).
 * Why: the registration token comes from Google Play services, which Robolectric lacks. Here the
 * token is the JVM system property "zenneto.fcm.token"; without it getToken fails with
 * SERVICE_NOT_AVAILABLE, as the real library does on a device without Play services.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /**
     * Unlike the real one, needs no initialized FirebaseApp.
     */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        String token = System.getProperty("zenneto.fcm.token");
        if (token != null && !token.isEmpty()) {
            return Tasks.forResult(token);
        }
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
