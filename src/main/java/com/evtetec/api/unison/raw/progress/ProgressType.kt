/*
 * Holds the wire labels of the Progress kinds; the adapter factory registers every entry except
 * INVALID.
 */
package com.evtetec.api.unison.raw.progress

/** Possible types of [Progress]. */
enum class ProgressType(val value: String) {
    COMPLETED("completed"),
    FIXED("fixed"),
    PERCENT("percent"),
    TIME_INTERVAL("timeInterval"),
    NESTED("nested"),
    INVALID("invalid")
}
