/*
 * Holds the title and description text styles for an empty feed: one pair for when filters emptied
 * it, another for the default case.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

@Immutable
data class EmptyFeed(
    val dueToFilters: DueToFilters,
    val default: Default
) {
    @Immutable
    data class DueToFilters(
        val title: CuentoTextStyle,
        val description: CuentoTextStyle,
    )

    @Immutable
    data class Default(
        val title: CuentoTextStyle,
        val description: CuentoTextStyle,
    )
}
