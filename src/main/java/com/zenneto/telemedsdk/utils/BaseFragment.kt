/*
 * Base for fragments hosted by a TelemedActivity. Subclasses override the open flags to opt into
 * tap forwarding or to block back. When forwarding is on, onViewCreated relays root-view taps to
 * the host.
 */
package com.zenneto.telemedsdk.utils

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    /**
     * Null only while detached; a host of any other type makes this cast throw.
     */
    val telemedActivity: TelemedActivity?
        get() = activity as TelemedActivity?

    open fun shouldHandleClicks(): Boolean = false

    /**
     * False keeps back from leaving this fragment; the host then ignores back.
     */
    open fun isDismissible(): Boolean = true

    open fun showsToolbar(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (shouldHandleClicks())
            view.setOnClickListener {
                notifyActivity()
                Log.d("TELEMED FRG:","ON VIEW CREATED CALLED ----!!!!ªªªª")
            }
    }

    fun notifyActivity() {
        // Outside a TelemedActivity the call does nothing.
        if (activity is TelemedActivity) {
            val act = activity as TelemedActivity?
            act!!.onFragmentViewClicked()
        }
    }
}
