/*
 * Stand-in for com.facebook.appevents.AppEventsLogger (facebook-core).
 * Why: app events go to Facebook's servers. This one counts the activations it is told of. No network.
 */
package com.facebook.appevents;

import android.app.Application;

import java.util.concurrent.atomic.AtomicInteger;

public class AppEventsLogger {
    private static final AtomicInteger activations = new AtomicInteger();

    public static void activateApp(Application application) {
        activations.incrementAndGet();
    }

    /** Stand-in only: how many times activateApp was called. */
    public static int getActivationCount() {
        return activations.get();
    }
}
