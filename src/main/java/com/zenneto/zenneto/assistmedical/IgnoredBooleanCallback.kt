/*
 * Boolean callback that discards its argument, for callers needing a do-nothing listener.
 */
package com.zenneto.zenneto.assistmedical

internal object IgnoredBooleanCallback : (Boolean) -> Unit {
    override fun invoke(ignored: Boolean) {
        /* no-op */
    }
}
