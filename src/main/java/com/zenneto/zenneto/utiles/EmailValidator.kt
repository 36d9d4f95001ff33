package com.zenneto.zenneto.utiles

import java.text.Normalizer

/**
 * initials("  ana ", null) gives "A". normalize drops combining marks after NFD, so "ñ" becomes
 * "n".
 */
object EmailValidator {

    /**
     * Upper-case first letters of the given name and surname; a null or blank part adds nothing.
     */
    fun initials(name: String?, surname: String?): String =
        listOfNotNull(name?.trim()?.firstOrNull(), surname?.trim()?.firstOrNull()).joinToString("").uppercase()

    /**
     * Search form of a text: accents removed and lower case, so "Perú" and "peru" compare equal.
     */
    fun normalize(text: String?): String =
        Normalizer.normalize(text ?: "", Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "").lowercase()
}
