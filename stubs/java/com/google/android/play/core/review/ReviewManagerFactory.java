/*
 * Stand-in for com.google.android.play.core.review.ReviewManagerFactory (com.google.android.play:review).
 * Why: in-app review binds the Play Store, which Robolectric lacks. The manager behaves like the
 * library's own FakeReviewManager: the request gives a ReviewInfo and the launch completes at once
 * without showing anything (the real flow never tells whether a review was left either).
 */
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return Tasks.forResult(new ReviewInfo() {
                });
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                return Tasks.forResult(null);
            }
        };
    }
}
