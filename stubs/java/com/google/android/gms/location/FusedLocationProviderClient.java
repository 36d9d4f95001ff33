/*
 * Stand-in for com.google.android.gms.location.FusedLocationProviderClient (play-services-location).
 * Why: the fused location provider runs in Google Play services, which Robolectric lacks. The
 * device's location is the one a test sets through setMockMode(true) + setMockLocation(..) (the
 * real API's names), or else the JVM system property "zenneto.location" = "lat,lng". With neither,
 * there is no location: both calls succeed with null, as the real API does without a fix.
 */
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    private static volatile boolean mockMode;
    private static volatile Location mockLocation;

    FusedLocationProviderClient() {
    }

    public Task<Location> getLastLocation() {
        return Tasks.forResult(currentLocation());
    }

    /**
     * Priority and the cancellation token are ignored here; the real client uses them to choose
     * and stop a fresh fix.
     */
    public Task<Location> getCurrentLocation(int priority, CancellationToken cancellationToken) {
        return Tasks.forResult(currentLocation());
    }

    public Task<Void> setMockMode(boolean isMockMode) {
        mockMode = isMockMode;
        if (!isMockMode) {
            mockLocation = null;
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setMockLocation(Location location) {
        if (!mockMode) {
            return Tasks.forException(new SecurityException("Mock mode is not enabled"));
        }
        mockLocation = new Location(location);
        return Tasks.forResult(null);
    }

    private static Location currentLocation() {
        Location mock = mockLocation;
        if (mockMode && mock != null) {
            return new Location(mock);
        }
        String setting = System.getProperty("zenneto.location");
        if (setting == null || setting.trim().isEmpty()) {
            return null;
        }
        String[] latLng = setting.split(",");
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(latLng[0].trim()));
        location.setLongitude(Double.parseDouble(latLng[1].trim()));
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
