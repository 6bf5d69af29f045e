package com.evtetec.practical

/**
 * Width of a layout item: sized to content, a given Dimension, or filling remaining space.
 */
sealed class ItemWidth2 {
    /**
     * Instructs the item to take up the width it needs.
     */
    object Auto : ItemWidth2()

    /**
     * The item has the width given by [dimension].
     */
    data class Fixed(
        val dimension: Dimension2,
    ) : ItemWidth2()

    /**
     * Stretch to fill the remaining space on the available axis.
     */
    object Expand : ItemWidth2()
}
