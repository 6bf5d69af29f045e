/*
 * Pairs each component type with its string form and turns incoming strings back into constants.
 */
package com.solrotix.model.componentfeed

enum class ComponentType(val type: String) {
    PHOTO("photo"),
    PUBLICATION("publication"),
    VIDEO("video"),
    LABEL("label"),
    DURATION("duration"),
    DATE("date"),
    COUNT("count"),
    OTHER("");
    companion object {
        /**
         * The match is exact and case-sensitive. Any string not listed, such as "Photo", yields
         * OTHER instead of failing.
         */
        fun fromType(wanted: String) = entries.firstOrNull { it.type == wanted } ?: OTHER
    }
}
