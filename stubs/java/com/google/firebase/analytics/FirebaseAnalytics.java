/*
 * Stand-in for com.google.firebase.analytics.FirebaseAnalytics (play-services-measurement-api).
 * Why: measurement goes through Google Play services and Google's back end, which Robolectric lacks.
 * This one keeps the events and the user id it is given, so tests can read them. No network.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final List<Pair<String, Bundle>> events = Collections.synchronizedList(new ArrayList<>());
    private volatile String userId;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Every name is kept here; the real one drops invalid or reserved event names.
        events.add(new Pair<>(name, params == null ? null : new Bundle(params)));
    }

    public void setUserId(String id) {
        this.userId = id;
    }

    /** Stand-in only: the events logged so far (name and a copy of the parameters), oldest first. */
    public List<Pair<String, Bundle>> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** Stand-in only: the last user id set, or null. */
    public String getUserId() {
        return userId;
    }
}
