/*
 * Holds a read-only title and text.
 */
package com.zenneto.telemedsdk.waitingRoom

class Tip(private val Title: String, private val Text: String) {
    val title get() = Title
    val text get() = Text
}
