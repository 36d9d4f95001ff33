/*
 * Stand-in for com.google.android.gms.plus.Plus (play-services-plus).
 * Why: play-services-plus is not served by the Maven registry here (Google+ is retired). The app only
 * adds Plus.API to its GoogleApiClient.
 */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;

public final class Plus {
    public static final Api<Void> API = new Api<>("Plus.API");

    private Plus() {
    }
}
