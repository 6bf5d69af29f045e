/*
 * Lists the two color scheme kinds, overflow and sticky.
 */
package com.evtetec.media.ui.buildingblocks.theme

enum class ColorSchemeKind {
    OVERFLOW,
    STICKY,
}
