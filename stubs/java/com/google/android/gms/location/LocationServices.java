/*
 * Stand-in for com.google.android.gms.location.LocationServices (play-services-location).
 * Why: the fused location provider runs in Google Play services, which Robolectric lacks. See
 * FusedLocationProviderClient for where locations come from.
 */
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient();
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient();
    }
}
