package com.evtetec.prism.cards.ui.layoutmanager

/**
 * Default implementation of [PrismLayoutConfiguration] that allows the user to configure the
 * number of grid columns and grid spacing, presented as a data class
 */
data class DefaultPrismLayoutConfiguration(
    override val gridCount: Int,
    override val gridSpacing: Float
) : PrismLayoutConfiguration {

    /**
     * A count of 3 yields 6. Null yields gridCount, e.g. 12, a whole row.
     */
    override fun calculateItemWidth(contentWidth: Float?): Float {
        return contentWidth?.let { columnCount ->
            columnCount * 2
        } ?: gridCount.toFloat()
    }
}
