/*
 * Holds the sticky controls' background and content colors in snapshot state, so the theme can
 * update one remembered instance in place while its readers recompose. copy makes a separate
 * instance, and equality compares the two current colors.
 */
package com.evtetec.media.ui.buildingblocks.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

@Immutable
class StickyColorScheme(
    background: Color,
    onBackground: Color,
) {
    private val _background: MutableState<Color> = mutableStateOf(
        value = background,
        policy = structuralEqualityPolicy()
    )

    var background: Color
        get() = _background.value
        /**
         * Internal setters limit in-place changes to this module, as in assignStickyColorsFrom.
         */
        internal set(value) { _background.value = value }

    private val _onBackground: MutableState<Color> = mutableStateOf(
        value = onBackground,
        policy = structuralEqualityPolicy()
    )

    var onBackground: Color
        get() = _onBackground.value
        internal set(value) { _onBackground.value = value }

    /**
     * The defaults take the current values, so copy() with no arguments gives an independent
     * instance with equal colors.
     */
    fun copy(
        background: Color = this.background,
        onBackground: Color = this.onBackground,
    ): StickyColorScheme = StickyColorScheme(
        background = background,
        onBackground = onBackground,
    )

    /**
     * Equal when both current colors match and the runtime classes are the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as StickyColorScheme

        if (background != other.background) return false
        if (onBackground != other.onBackground) return false

        return true
    }

    override fun hashCode(): Int {
        var result = background.hashCode()
        result = 31 * result + onBackground.hashCode()
        return result
    }
}
