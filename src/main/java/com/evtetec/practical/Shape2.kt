package com.evtetec.practical

import androidx.compose.runtime.Immutable

/**
 * Shape and outline effects applied to a component.
 */
@Immutable
sealed class Shape2 {
    /**
     * Shape the content is clipped to.
     */
    sealed class ClipShape() : Shape2() {
        /**
         * Plain rectangle.
         */
        data object Rectangle : ClipShape()

        /**
         * Rectangle with rounded corners.
         */
        data class RoundedCorners(
            val value: Int,
        ) : ClipShape()
    }

    /**
     * Outline drawn with the given [color] and [width].
     */
    data class Stroke(
        val color: ColorSource,
        val width: Float,
    ) : Shape2()

    /**
     * Shadow drawn around the component.
     */
    data class Shadow(val value: Int) : Shape2()
}
