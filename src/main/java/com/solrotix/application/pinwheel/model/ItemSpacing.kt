/*
 * A sealed choice of horizontal or vertical spacing for a card group, each holding two integer
 * sizes that default to zero.
 */
package com.solrotix.application.pinwheel.model

sealed class ItemSpacing{
    data class Horizontal(val gutterItemDecoratorSize: Int = 0, val itemDecorationSize: Int = 0) : ItemSpacing()

    data class Vertical(private val gutterItemDecoratorSize: Int = 0, val itemDecorationSize: Int = 0) : ItemSpacing()
}
