package com.zenneto.zenneto.utiles

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    /**
     * True when the device has an active network that is connected.
     */
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network (null) counts as not connected.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
