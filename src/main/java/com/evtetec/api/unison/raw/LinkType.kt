package com.evtetec.api.unison.raw

/**
 * Indicates whether a link URL is relative or absolute.
 */
enum class LinkType(val value: String) {
    /**
     * Relative URL.
     */
    RELATIVE("relative"),

    /**
     * Absolute URL.
     */
    ABSOLUTE("absolute")
}
