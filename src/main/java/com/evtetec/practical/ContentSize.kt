package com.evtetec.practical

import androidx.compose.runtime.Immutable
import com.evtetec.model.core.AspectRatio

/**
 * Defines which dimensions components should auto-size to fit their content or grow to fill space.
 */
@Immutable
sealed class ContentSize {
    /**
     * Forces the item to fill its parent's bounds.
     */
    data object Fill : ContentSize()

    /**
     * Sets the width to expand to fill
     * but lets the height wrap to its content,
     * clamped to the [height] constraint.
     */
    data class FillWidthWrapHeight(
        val height: DimensionConstraint = DimensionConstraint(),
    ) : ContentSize()

    /**
     * The size of the component will wrap its content,
     * subject to the [width] and [height] constraints.
     */
    data class Fit(
        val width: DimensionConstraint = DimensionConstraint(),
        val height: DimensionConstraint = DimensionConstraint(),
    ) : ContentSize()

    /**
     * The component gets the supplied width and height.
     */
    data class Fixed(
        val width: Dimension2,
        val height: Dimension2,
    ) : ContentSize()

    /**
     * The component is hidden.
     */
    data object Hide : ContentSize()

    /**
     * Sizes that keep the component at a fixed aspect ratio.
     */
    @Immutable
    sealed class AspectRatioSize : ContentSize() {
        /**
         * Fills the width, with the height following from [aspectRatio].
         */
        data class FillWidth(
            val aspectRatio: AspectRatio,
        ) : AspectRatioSize()

        /**
         * Uses a fixed [height], with the width following from [aspectRatio].
         */
        data class FixedHeight(
            val height: Dimension2,
            val aspectRatio: AspectRatio,
        ) : AspectRatioSize()

        /**
         * Uses a fixed [width], with the height following from [aspectRatio].
         */
        data class FixedWidth(
            val width: Dimension2,
            val aspectRatio: AspectRatio,
        ) : AspectRatioSize()
    }
}
