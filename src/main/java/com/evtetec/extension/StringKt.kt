/*
 * Null-tolerant String helpers: blank text becomes null, lowercasing uses a fixed locale, and
 * parsing returns null instead of throwing.
 */
package com.evtetec.extension

import java.util.Locale

fun String?.nullIfBlank(): String? {
    return if (this == null || isBlank()) {
        null
    } else {
        this
    }
}

fun String.lowercaseDefault(): String {
    return lowercase(Locale.getDefault())
}

fun String.lowercaseEnglish(): String {
    return lowercase(Locale.ENGLISH)
}

fun String?.toIntOrNull(): Int? {
    // Null text and unparsable input such as "99999999999", which overflows Int, both return null.
    return try {
        this?.toInt()
    } catch (e: NumberFormatException) {
        null
    }
}
