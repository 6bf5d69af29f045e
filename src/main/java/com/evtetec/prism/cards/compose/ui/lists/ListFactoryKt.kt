/*
 * Gathers helpers for Compose lists of cards: a nested shelf of child items, a nested-scroll
 * composition local that defaults to a no-op, item keys, a tag-based background colour and the
 * number of grid cells an item spans. Cell counting scales the content's cell count through the
 * layout configuration. It keeps that count only when it fits inside the grid and the component is
 * not flagged as full span; otherwise the item spans every grid cell.
 */
package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.model.prism.PrismContentConfiguration
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardItem
import com.evtetec.prism.cards.ui.layoutmanager.PrismLayoutConfiguration
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun InnerList(
    innerListFactory: ShelfFactory,
    children: ImmutableList<CardItem<Card2>>,
    prismContentConfiguration: PrismContentConfiguration
) {
    // The nested shelf gets no tags, and each of its cells draws its child with the child's binder.
    innerListFactory.createShelf(
        items = children,
        prismContentConfiguration = prismContentConfiguration,
        tags = emptyList(),
        itemContent = ListCellSingletons.cellContentLambda
    )
}

/**
 * As a static local, a change to the provided connection recomposes everything under the provider;
 * without a provider, the no-op connection is used.
 */
val nestedScrollConnectionLocal: ProvidableCompositionLocal<NestedScrollConnection> = staticCompositionLocalOf {
    getDefaultNestedScrollConnection()
}

private fun getDefaultNestedScrollConnection(): NestedScrollConnection {
    return NoOpNestedScrollConnection
}

/**
 * The key is the detail id alone and the index is ignored, so two components sharing an id get the
 * same key.
 */
internal fun getComponentKey(index: Int, card: ComponentData<out Card2>): String {
    return card.detail.id
}

@Composable
fun listBackgroundColor(tags: List<String>): Color {
    val theme = CuentoComponentFeedThemeAccessor.colorScheme
    // Only the exact "style:pinned-entry" tag picks the pinned background; any other tag list,
    // empty included, uses the page background.
    return if (tags.contains("style:pinned-entry")) {
        theme.nodeComponentColorScheme.pinnedBackground
    } else {
        theme.pageBackground.color
    }
}

// Uses the content's own cell count when it fits in the grid and the component is not forced to full span.
private fun resolveCellCount(
    gridCells: Int,
    contentCellCount: Int,
    component: ComponentData<out Card2>,
    fullSpanListComponentLookup: ComponentFilter
): Int {
    return if (isPerfectFit(contentCellCount, gridCells) && !fullSpanListComponentLookup.accepts(component)) {
        contentCellCount
    } else {
        gridCells
    }
}

internal fun calculateCellCount(
    layoutConfiguration: PrismLayoutConfiguration,
    contentCellCount: Float,
    component: ComponentData<out Card2>,
    fullSpanListComponentLookup: ComponentFilter
): Int {
    // If calculateItemWidth(2.5f) returned 3.7, toInt would truncate it to 3; with gridCount 4 a
    // non-full-span component spans 3 cells, a full-span one 4.
    return resolveCellCount(
        layoutConfiguration.gridCount,
        layoutConfiguration.calculateItemWidth(contentCellCount).toInt(),
        component,
        fullSpanListComponentLookup
    )
}

private fun isPerfectFit(cellCount: Int, gridCells: Int): Boolean {
    // Zero, negative, or wider-than-grid counts do not fit, so with 4 grid cells a count of 0 or 5
    // falls back to full width.
    return cellCount in 1..gridCells
}
