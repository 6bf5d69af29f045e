/*
 * Chooses which party color an element is drawn with; resolveColor maps each value to a color.
 */
package com.evtetec.abcnews.application.liveactivity.model

enum class ColorStyle {
    DEMOCRATS,
    REPUBLICANS,
    OTHER,
    UNSUPPORTED
}
