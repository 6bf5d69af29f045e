package com.evtetec.practical

import androidx.compose.ui.unit.Dp

/**
 * Optional lower and upper bounds for one dimension, used by ContentSize.Fit and
 * FillWidthWrapHeight.
 */
data class DimensionConstraint(
    /**
     * The minimum size for the contents of the container.
     * Defaults to [Dp.Unspecified].
     */
    val minimum: Dp = Dp.Unspecified,
    /**
     * The maximum size for the contents of the container.
     * Defaults to [Dp.Unspecified].
     */
    val maximum: Dp = Dp.Unspecified,
)
