package com.evtetec.abcnews.core

/**
 * String arrays of the app's own settings.
 */
object CoreStringArrays {
    /** Parts of web URLs that are resolved to app deep links instead of being opened as web pages. */
    val excludedPatterns = R.array.deep_link_excluded_patterns
}
