/*
 * Adapts an Int callback to a Boolean one: whatever Int arrives, it forwards true.
 */
package com.zenneto.zenneto.assistmedical

internal class IgnoredIntCallback (
    private val callback: (Boolean) -> Unit
 ) : (Int)-> Unit {

    override fun invoke(ignored: Int) { callback(true) }
}
