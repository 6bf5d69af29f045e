package com.evtetec.media.ui.buildingblocks.theme

/**
 * Function that assigns all the colors from another ColorScheme to this one.
 */
internal fun StickyColorScheme.assignStickyColorsFrom(other: StickyColorScheme) {
    // Updates in place so the instance already provided stays the same; an unchanged colour
    // triggers no recomposition.
    background = other.background
    onBackground = other.onBackground
}
