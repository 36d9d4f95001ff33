/*
 * Carries a session id, a token and an API key. It counts as empty when the id or the token is
 * null or empty; the key is ignored.
 */
package com.zenneto.telemedsdk.waitingRoom

class SessionAndToken(private val IdSession:String? = null,private val Token:String? = null,  private val ApiKey:String? = null) {
    val apiKey get() = ApiKey
    val token get() = Token
    val idSession get() = IdSession
    val isNullOrEmpty
        get() = idSession.isNullOrEmpty() || token.isNullOrEmpty()
    val isNotEmpty
        get() = !isNullOrEmpty
}
