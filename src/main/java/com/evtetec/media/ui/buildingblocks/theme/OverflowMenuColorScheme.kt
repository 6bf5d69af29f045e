/*
 * Holds three menu colours, each in its own snapshot state. The theme can overwrite a remembered
 * instance in place through updateFrom, while copy yields an independent instance.
 */
package com.evtetec.media.ui.buildingblocks.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

/**
 * Colours of the overflow menu and other material surfaces (sheet, dialog, toast): the
 * [container], the content drawn on it and the [divider] between entries.
 */
@Immutable
class OverflowMenuColorScheme(
    container: Color,
    onBackground: Color,
    divider: Color,
) {
    /**
     * With structural equality, writing an equal colour leaves the state unchanged and invalidates
     * no readers.
     */
    private val _container: MutableState<Color> = mutableStateOf(container, structuralEqualityPolicy())
    var container: Color
        get() = _container.value
        /**
         * The setter is internal, so code outside the module can replace or copy a scheme but
         * cannot mutate it.
         */
        internal set(value) { _container.value = value }

    private val _onBackground: MutableState<Color> = mutableStateOf(onBackground, structuralEqualityPolicy())
    var onBackground: Color
        get() = _onBackground.value
        internal set(value) { _onBackground.value = value }

    private val _divider: MutableState<Color> = mutableStateOf(divider, structuralEqualityPolicy())
    var divider: Color
        get() = _divider.value
        internal set(value) { _divider.value = value }

    fun copy(
        container: Color = this.container,
        onBackground: Color = this.onBackground,
        divider: Color = this.divider,
    ): OverflowMenuColorScheme = OverflowMenuColorScheme(container, onBackground, divider)

    /**
     * Overwrites all three colours in place, so readers of this instance see the new values
     * without getting a new object.
     */
    internal fun updateFrom(other: OverflowMenuColorScheme) {
        container = other.container
        onBackground = other.onBackground
        divider = other.divider
    }
}
