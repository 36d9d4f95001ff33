/*
 * Stand-in for com.google.android.gms.common.api.Api (play-services-base).
 * Why: the Google APIs behind it (sign-in, Plus) run in Google Play services, which Robolectric
 * lacks; this build does not take play-services-base. Only names an API for GoogleApiClient.
 */
package com.google.android.gms.common.api;

public final class Api<O> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
