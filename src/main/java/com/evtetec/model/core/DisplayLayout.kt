package com.evtetec.model.core

/**
 * Layout style used to display content.
 */
enum class DisplayLayout(val value: String) {
    /** Layout content vertically */
    LIST("list"),

    /** Layout content in a grid */
    GRID("grid");

    companion object {

        /**
         *  Convert a layout value to the matching [DisplayLayout] constant. If the value is
         *  unrecognized the value null is returned.
         */
        fun fromValue(value: String): DisplayLayout? {
            // Matching is exact and case-sensitive, so "Grid" or " grid" returns null rather than
            // GRID.
            return when (value) {
                LIST.value -> LIST
                GRID.value -> GRID
                else -> null
            }
        }
    }
}
