/*
 * Base fragment that pushes per-screen settings to its BaseACActivity host: the status bar flag on
 * attach, then the title, screen name and toolbar visibility on each resume, taken from hooks that
 * subclasses override. The other helpers forward to the host and do nothing while detached.
 */
package com.zenneto.zenneto.utiles

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

abstract class BaseACFragment : Fragment() {
    protected abstract fun getScreenName(): String?
    protected open fun getActivityTitle(): String? = null

    protected open fun shouldShowToolbar(): Boolean {
        return true
    }

    protected open fun getBaseActivity(): BaseACActivity? {
        // Null when detached, but a host of another type still throws.
        return activity as BaseACActivity?
    }

    fun requireBaseActivity(): BaseACActivity {
        // Throws when detached or hosted by another activity type.
        return activity as BaseACActivity
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the light status bar bit changes and the other flags are kept; with the default
        // true from isLightStatusBar, the bit is cleared.
        val flags = requireBaseActivity().window.decorView.systemUiVisibility
        if (!isLightStatusBar()) {
            requireBaseActivity().window
                .decorView.systemUiVisibility =
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else requireBaseActivity().window
            .decorView.systemUiVisibility =
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    open fun handleRefresh() {
        if (getBaseActivity() != null) getBaseActivity()!!.hideKeyboard()
    }

    open fun resetActivityState() {
        if (getBaseActivity() != null) getBaseActivity()!!.handleBackPress()
    }

    open fun setActivityMode(mode: Int) {
        if (getBaseActivity() != null) getBaseActivity()!!.popFragments(mode)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this fragment puts its own settings back over
        // those of the fragment shown before.
        setHasOptionsMenu(false)
        val baseActivity = getBaseActivity()
        if (baseActivity != null) {
            baseActivity.setToolbarTitle(getActivityTitle())
            baseActivity.trackScreen(getScreenName())
            baseActivity.setToolbarVisible(shouldShowToolbar())
        }
    }

    open fun isLightStatusBar(): Boolean = true
}
