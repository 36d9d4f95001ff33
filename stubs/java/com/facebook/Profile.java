/*
 * Stand-in for com.facebook.Profile (facebook-core). Why: see FacebookSdk.java.
 * Setting the current profile tells every started ProfileTracker, as in the real SDK.
 */
package com.facebook;

/**
 * Trackers are called directly on the setting thread, unlike the real SDK, which notifies them by
 * local broadcast.
 */
public final class Profile {
    private static Profile currentProfile;

    private final String id;
    private final String firstName;
    private final String lastName;

    public Profile(String id, String firstName, String lastName) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public static synchronized Profile getCurrentProfile() {
        return currentProfile;
    }

    public static void setCurrentProfile(Profile profile) {
        Profile old;
        synchronized (Profile.class) {
            old = currentProfile;
            currentProfile = profile;
        }
        if (old != profile) {
            ProfileTracker.notifyTrackers(old, profile);
        }
    }
}
