/*
 * Stand-in for com.google.android.gms.maps.MapView (play-services-maps).
 * Why: the map renderer is loaded from the Google Play services APK, which Robolectric lacks. This
 * MapView is a plain box in the map's background colour; the app calls nothing on it.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF));
    }
}
