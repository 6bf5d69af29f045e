package com.evtetec.model.core

import androidx.compose.runtime.Immutable

/**
 * Each possible aspect ratio with explicit values for [width] and [height]
 */
@Immutable
sealed class AspectRatio {

    /**
     * Aspect ratio should scale to fit the parent bounds
     */
    data object Fit: AspectRatio()

    /**
     * A standard ratio from the available set of options
     */
    sealed class Ratio(val width: Int, val height: Int): AspectRatio() {

        /**
         * A ratio not listed in our standard set of options
         */
        data class Custom(private val customWidth: Int, private val customHeight: Int): Ratio(
            width = customWidth,
            height = customHeight
        )

        /**
         * 2x1 Aspect Ratio
         */
        data object _2x1: Ratio(width = 2, height = 1)

        /**
         * 2x3 Aspect Ratio
         */
        data object _2x3: Ratio(width = 2, height = 3)

        /**
         * 3x1 Aspect Ratio
         */
        data object _3x1: Ratio(width = 3, height = 1)

        /**
         * 3x2 Aspect Ratio
         */
        data object _3x2: Ratio(width = 3, height = 2)

        /**
         * 3x4 Aspect Ratio
         */
        data object _3x4: Ratio(width = 3, height = 4)

        /**
         * 4x1 Aspect Ratio
         */
        data object _4x1: Ratio(width = 4, height = 1)

        /**
         * 4x3 Aspect Ratio
         */
        data object _4x3: Ratio(width = 4, height = 3)

        /**
         * 5x2 Aspect Ratio
         */
        data object _5x2: Ratio(width = 5, height = 2)

        /**
         * 9x16 Aspect Ratio
         */
        data object _9x16: Ratio(width = 9, height = 16)

        /**
         * 16x9 Aspect Ratio
         */
        data object _16x9: Ratio(width = 16, height = 9)

        /**
         * Square (1x1) Aspect Ratio
         */
        data object Square: Ratio(width = 1, height = 1)

        companion object {
            /**
             * The ratio used when none is given: 16:9. A getter: a stored value would be read while
             * Ratio itself initializes (before _16x9 exists) and stay null.
             */
            val DEFAULT: Ratio get() = _16x9
        }

    }

    companion object Factory {

        /**
         * Only exact pairs map to the named ratios. Pairs are not reduced, so 32x18 becomes
         * Custom(32, 18), not _16x9. Zero, negative and every other pair also fall through to
         * Custom. A directly built Custom(16, 9) never equals _16x9, because a data class and a
         * data object compare unequal.
         */
        fun fromDimensions(width: Int, height: Int): AspectRatio {
            return when {
                width == 16 && height == 9 -> Ratio._16x9
                width == 9 && height == 16 -> Ratio._9x16
                width == 5 && height == 2 -> Ratio._5x2
                width == 4 && height == 1 -> Ratio._4x1
                width == 4 && height == 3 -> Ratio._4x3
                width == 3 && height == 4 -> Ratio._3x4
                width == 3 && height == 2 -> Ratio._3x2
                width == 3 && height == 1 -> Ratio._3x1
                width == 2 && height == 3 -> Ratio._2x3
                width == 2 && height == 1 -> Ratio._2x1
                width == 1 && height == 1 -> Ratio.Square
                else -> Ratio.Custom(width, height)
            }
        }

    }

}
