/*
 * Carries a component's new visible percentage and y position, with the subtype telling whether
 * the percentage rose or fell.
 */
package com.evtetec.prism.cards.compose.ui.lists.visibilityevents

/**
 * Represents a changed visibility percentage of a component.
 */
sealed interface VisibilityChange {

    val percentage: Float

    val y: Int

    data class Increased(
        override val y: Int,
        override val percentage: Float
    ) : VisibilityChange

    data class Decreased(
        override val y: Int,
        override val percentage: Float
    ) : VisibilityChange
}
