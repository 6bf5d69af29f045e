/*
 * Maps a layout preference to the matching display layout, or to null for NO_PREFERENCE.
 */
package com.evtetec.model.core

fun LayoutPreference.toDisplayOption(): DisplayLayout? {
    return when (this) {
        LayoutPreference.GRID -> DisplayLayout.GRID
        LayoutPreference.LIST -> DisplayLayout.LIST
        LayoutPreference.NO_PREFERENCE -> null
    }
}
