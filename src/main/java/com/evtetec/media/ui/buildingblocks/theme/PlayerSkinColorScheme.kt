/*
 * Holds nine player colours that read like plain properties. The getters read snapshot state, so a
 * composable that reads a colour is tracked and redrawn when updateFrom changes it. @Immutable
 * lets Compose treat the instance as stable even though its colours can change underneath.
 */
package com.evtetec.media.ui.buildingblocks.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

/**
 * Colours of the player controls. Each colour lives in its own state, so the theme can update its
 * remembered copy in place and only readers of a changed colour recompose.
 */
@Immutable
class PlayerSkinColorScheme(
    primary: Color,
    onPrimary: Color,
    secondary: Color,
    onSecondary: Color,
    background: Color,
    onBackground: Color,
    surface: Color,
    onSurface: Color,
    dividerColor: Color,
) {
    /**
     * The structural equality policy makes assigning an equal Color a no-op, so reapplying the
     * same scheme invalidates nothing.
     */
    private val _primary: MutableState<Color> = mutableStateOf(primary, structuralEqualityPolicy())
    var primary: Color
        get() = _primary.value
        /**
         * Only code in this module can assign a colour. Callers elsewhere get other colours only
         * from a new scheme, for example one built with copy.
         */
        internal set(value) { _primary.value = value }

    private val _onPrimary: MutableState<Color> = mutableStateOf(onPrimary, structuralEqualityPolicy())
    /**
     * IconButtonPlayerControlSkinProvider tints its icons with onPrimary when it has no
     * colorSource, so changing this colour recolours those buttons.
     */
    var onPrimary: Color
        get() = _onPrimary.value
        internal set(value) { _onPrimary.value = value }

    private val _secondary: MutableState<Color> = mutableStateOf(secondary, structuralEqualityPolicy())
    var secondary: Color
        get() = _secondary.value
        internal set(value) { _secondary.value = value }

    private val _onSecondary: MutableState<Color> = mutableStateOf(onSecondary, structuralEqualityPolicy())
    var onSecondary: Color
        get() = _onSecondary.value
        internal set(value) { _onSecondary.value = value }

    private val _background: MutableState<Color> = mutableStateOf(background, structuralEqualityPolicy())
    var background: Color
        get() = _background.value
        internal set(value) { _background.value = value }

    /**
     * This onBackground is separate from the onBackground of the overflow and sticky schemes, and
     * updating one leaves the others unchanged.
     */
    private val _onBackground: MutableState<Color> = mutableStateOf(onBackground, structuralEqualityPolicy())
    var onBackground: Color
        get() = _onBackground.value
        internal set(value) { _onBackground.value = value }

    private val _surface: MutableState<Color> = mutableStateOf(surface, structuralEqualityPolicy())
    var surface: Color
        get() = _surface.value
        internal set(value) { _surface.value = value }

    private val _onSurface: MutableState<Color> = mutableStateOf(onSurface, structuralEqualityPolicy())
    var onSurface: Color
        get() = _onSurface.value
        internal set(value) { _onSurface.value = value }

    /**
     * This colour is named dividerColor here but divider in OverflowMenuColorScheme, and the two
     * are separate states.
     */
    private val _dividerColor: MutableState<Color> = mutableStateOf(dividerColor, structuralEqualityPolicy())
    var dividerColor: Color
        get() = _dividerColor.value
        internal set(value) { _dividerColor.value = value }

    /** The copy has its own state, so writes to it leave this scheme unchanged. */
    fun copy(
        primary: Color = this.primary,
        onPrimary: Color = this.onPrimary,
        secondary: Color = this.secondary,
        onSecondary: Color = this.onSecondary,
        background: Color = this.background,
        onBackground: Color = this.onBackground,
        surface: Color = this.surface,
        onSurface: Color = this.onSurface,
        dividerColor: Color = this.dividerColor,
    ): PlayerSkinColorScheme = PlayerSkinColorScheme(
        primary, onPrimary, secondary, onSecondary, background, onBackground, surface, onSurface, dividerColor
    )

    /** Copies every colour of [other] into this scheme's state. */
    internal fun updateFrom(other: PlayerSkinColorScheme) {
        // Example: if the new scheme differs only in primary, only this assignment changes state
        // and the other eight are no-ops. Only composables that read primary then recompose.
        primary = other.primary
        onPrimary = other.onPrimary
        secondary = other.secondary
        onSecondary = other.onSecondary
        background = other.background
        onBackground = other.onBackground
        surface = other.surface
        onSurface = other.onSurface
        dividerColor = other.dividerColor
    }
}
