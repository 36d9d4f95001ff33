/*
 * Stand-in for com.google.android.gms.location.Priority (play-services-location).
 * Why: see FusedLocationProviderClient.java. Same constant value as the real library.
 */
package com.google.android.gms.location;

public @interface Priority {
    int PRIORITY_HIGH_ACCURACY = 100;
}
