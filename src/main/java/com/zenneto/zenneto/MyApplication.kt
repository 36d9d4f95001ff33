/*
 * Application class that, at startup, maps the four system typeface names to the Montserrat
 * regular font and hands out one analytics tracker. The tracker is created on the first getTracker
 * call and reused after that.
 */
package com.zenneto.zenneto

import androidx.multidex.MultiDexApplication
import com.zenneto.zenneto.utiles.FontUtils
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker

class MyApplication: MultiDexApplication() {
    private var tracker: Tracker? = null

    /**
     * Creates the tracker on the first call and keeps it in the field, so every later call returns
     * that same instance.
     */
    fun getTracker(): Tracker {
        if (this.tracker == null) {
            val analytics = GoogleAnalytics.getInstance(this)
            val t = analytics.newTracker("UA-00000000-0")
            this.tracker = t
        }
        return this.tracker!!
    }

    override fun onCreate() {
        super.onCreate()
        FontUtils.overrideFont(this, "DEFAULT", R.font.montserrat_regular)
        FontUtils.overrideFont(this, "MONOSPACE", R.font.montserrat_regular)
        FontUtils.overrideFont(this, "SERIF", R.font.montserrat_regular)
        FontUtils.overrideFont(this, "SANS_SERIF", R.font.montserrat_regular)
    }
}
