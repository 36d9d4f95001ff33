/*
 * Stand-in for com.google.android.gms.analytics.GoogleAnalytics (Google Analytics v4,
 * play-services-analytics).
 * Why: the v4 classes are only in play-services-analytics 8.4.0, which does not run beside the
 * current Play services; newer versions need play-services-analytics-impl, which is not served
 * here; and hits go to Google's back end. No network.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
