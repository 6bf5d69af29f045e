package com.evtetec.practical

/**
 * A size given as a [value] in a [unit].
 */
data class Dimension2(
    val value: Float,
    val unit: DimensionUnit,
) {
    /**
     * With PERCENTAGE, a value of 50 means half the parent's size.
     */
    enum class DimensionUnit {
        /**
         * Density-independent pixels.
         */
        DP,

        /**
         * Number of layout columns.
         */
        COLUMNS,

        /**
         * Percentage of the parent's size.
         */
        PERCENTAGE,
    }
}
