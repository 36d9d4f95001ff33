/*
 * Stand-in for com.google.android.gms.location.SettingsClient (play-services-location).
 * Why: the settings check runs in Google Play services, which Robolectric lacks. Here location
 * settings are always satisfied; whether there is a location is FusedLocationProviderClient's matter.
 */
package com.google.android.gms.location;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    SettingsClient() {
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        return Tasks.forResult(new LocationSettingsResponse());
    }
}
