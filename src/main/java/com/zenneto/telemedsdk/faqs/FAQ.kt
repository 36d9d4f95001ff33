/*
 * Holds a question, its answer and a mutable flag recording whether the answer is expanded.
 */
package com.zenneto.telemedsdk.faqs

class FAQ(
    val Question: String,
    val Answer: String,
    var showAnswer: Boolean = false
)
