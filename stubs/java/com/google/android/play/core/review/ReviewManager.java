/*
 * Stand-in for com.google.android.play.core.review.ReviewManager (com.google.android.play:review).
 * Why: in-app review binds the Play Store, which Robolectric lacks. See ReviewManagerFactory.java.
 */
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public interface ReviewManager {
    Task<ReviewInfo> requestReviewFlow();

    Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
