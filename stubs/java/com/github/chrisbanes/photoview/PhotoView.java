/*
 * Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView, JitPack).
 * Why: not served by the Maven registry here under this package. A plain image view (no pinch zoom):
 * the app only sets images and visibility on it.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
