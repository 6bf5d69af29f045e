package com.evtetec.telx

/**
 * Returns "0" for the "development" version string, otherwise this string.
 */
internal fun String.versionOrZero(): String = if (this == "development") {
    "0"
} else {
    // The comparison is exact, so any other spelling is returned unchanged.
    this
}
