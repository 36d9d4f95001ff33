/*
 * Stand-in for com.google.android.libraries.places.api.Places (com.google.android.libraries.places).
 * Why: Places needs an API key and Google's back end, and its dependency tree (Compose, native
 * graphics-path) does not fit this build. The app only initialises it; this keeps the key.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static volatile boolean initialized;
    private static volatile String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        apiKey = key;
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
