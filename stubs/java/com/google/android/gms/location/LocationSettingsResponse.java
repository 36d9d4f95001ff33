/*
 * Stand-in for com.google.android.gms.location.LocationSettingsResponse (play-services-location).
 * Why: see SettingsClient.java. The app reads nothing from it.
 */
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
