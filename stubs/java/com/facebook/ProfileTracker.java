/*
 * Stand-in for com.facebook.ProfileTracker (facebook-core). Why: see FacebookSdk.java.
 * Starts tracking when created, as the real one does, until stopTracking.
 */
package com.facebook;

import java.util.ArrayList;
import java.util.List;

/**
 * Needs no sdkInitialize before construction, unlike the real tracker, which checks it and throws
 * otherwise.
 */
public abstract class ProfileTracker {
    private static final List<ProfileTracker> trackers = new ArrayList<>();

    public ProfileTracker() {
        startTracking();
    }

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

    public void startTracking() {
        synchronized (trackers) {
            if (!trackers.contains(this)) {
                trackers.add(this);
            }
        }
    }

    public void stopTracking() {
        synchronized (trackers) {
            trackers.remove(this);
        }
    }

    static void notifyTrackers(Profile oldProfile, Profile currentProfile) {
        List<ProfileTracker> current;
        synchronized (trackers) {
            current = new ArrayList<>(trackers);
        }
        for (ProfileTracker tracker : current) {
            tracker.onCurrentProfileChanged(oldProfile, currentProfile);
        }
    }
}
