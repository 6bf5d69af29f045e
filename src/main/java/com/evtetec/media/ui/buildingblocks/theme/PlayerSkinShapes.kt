/*
 * Holds three player shapes in snapshot state and reads them as properties. updateFrom changes
 * them in place, and copy duplicates them into fresh state.
 */
package com.evtetec.media.ui.buildingblocks.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Shape

/**
 * Shapes of the player UI: [large] for sheets, [medium] for cards and buttons, [small] for pills.
 */
@Immutable
class PlayerSkinShapes(
    large: Shape,
    medium: Shape,
    small: Shape,
) {
    /**
     * Structural equality compares shapes with equals, so storing an equal shape leaves readers
     * unaffected.
     */
    private val _large: MutableState<Shape> = mutableStateOf(large, structuralEqualityPolicy())
    var large: Shape
        get() = _large.value
        /**
         * The setter is internal, so code outside the module cannot reshape a live instance.
         */
        internal set(value) { _large.value = value }

    private val _medium: MutableState<Shape> = mutableStateOf(medium, structuralEqualityPolicy())
    var medium: Shape
        get() = _medium.value
        internal set(value) { _medium.value = value }

    private val _small: MutableState<Shape> = mutableStateOf(small, structuralEqualityPolicy())
    var small: Shape
        get() = _small.value
        internal set(value) { _small.value = value }

    fun copy(
        large: Shape = this.large,
        medium: Shape = this.medium,
        small: Shape = this.small,
    ): PlayerSkinShapes = PlayerSkinShapes(large, medium, small)

    /**
     * Writes large, medium and small from other into this instance's state, and only reads the
     * other instance.
     */
    internal fun updateFrom(other: PlayerSkinShapes) {
        large = other.large
        medium = other.medium
        small = other.small
    }
}
