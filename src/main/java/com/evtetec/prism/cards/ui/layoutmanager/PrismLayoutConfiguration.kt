package com.evtetec.prism.cards.ui.layoutmanager

/**
 * A contract defining how to determine the grid base column count and spacing, as well as how to
 * calculate final item width for use in the layout manager.
 */
interface PrismLayoutConfiguration {
    /**
     * The number of grid columns that a grid should contain in the base screen content configuration
     */
    val gridCount: Int

    /**
     * The spacing between grid columns in the base screen content configuration
     */
    val gridSpacing: Float

    /**
     * Allows the consumer to define how the layout width is calculated for the Prism layout managers
     */
    fun calculateItemWidth(contentWidth: Float?): Float
}
