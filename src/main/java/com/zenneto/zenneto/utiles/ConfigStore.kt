/*
 * Typed reads over the remote config map cached in AppPreferences, plus a fetch that refreshes
 * that cache; the getters see only what the last successful fetch saved.
 */
package com.zenneto.zenneto.utiles

import android.content.Context
import com.zenneto.zenneto.api.MyACApiClient
import kotlin.math.roundToInt

object ConfigStore {
    fun getBoolean(context: Context?, key: String): Boolean? {
        val map = AppPreferences.getRemoteConfigs(context)
        // A String counts as true only when it equals "true" ignoring case; other types give null.
        return when (val value = map[key]) {
            is Boolean -> value
            is String -> value.toBoolean()
            else -> null
        }
    }

    fun getInteger(context: Context?, key: String): Int? {
        val map = AppPreferences.getRemoteConfigs(context)
        // A Double is rounded, so 2.5 becomes 3, and a non-numeric string yields 0 rather than
        // null.
        return when (val value = map[key]) {
            is Int -> value
            is Double -> value.roundToInt()
            is String -> value.toIntOrNull() ?: 0
            else -> null
        }
    }

    fun getString(context: Context?, key: String): String {
        val map = AppPreferences.getRemoteConfigs(context)
        return when (val value = map[key]) {
            is String -> value
            else -> ""
        }
    }

    fun fetchConfig(context: Context, listener: (Boolean) -> Unit) {
        MyACApiClient.getConfigurations { map -> onMapLoaded(context, listener, map) }
    }

    private fun onMapLoaded(
        context: Context,
        listener: (Boolean) -> Unit,
        map: HashMap<String, Any>?,
    ) {
        if (map != null) {
            AppPreferences.saveRemoteConfigs(context, map)
            listener(true)
        } else {
            // On a failed fetch this still reports success if an earlier fetch left a non-empty
            // cache.
            if (AppPreferences.getRemoteConfigs(context).isNotEmpty()) listener(true)
            else listener(false)
        }
    }
}
