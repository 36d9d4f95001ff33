/*
 * A separate singleton do-nothing Boolean callback; invoking it has no effect.
 */
package com.zenneto.zenneto.assistmedical

internal object IgnoredBooleanCallbackNested : (Boolean) -> Unit {
    override fun invoke(ignored: Boolean) {
        /* no-op */
    }
}
