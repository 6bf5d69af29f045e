package com.evtetec.model.core

/**
 * Represents a layout preference.
 */
enum class LayoutPreference constructor(val value: String?) {
    NO_PREFERENCE(null),
    GRID("grid"),
    LIST("list");

    /**
     * The empty companion lets extension functions be declared on LayoutPreference.Companion.
     */
    companion object
}
