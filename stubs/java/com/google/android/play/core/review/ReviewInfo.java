/*
 * Stand-in for com.google.android.play.core.review.ReviewInfo (com.google.android.play:review).
 * Why: in-app review binds the Play Store, which Robolectric lacks. See ReviewManagerFactory.java.
 */
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
