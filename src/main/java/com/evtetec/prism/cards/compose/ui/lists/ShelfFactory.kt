package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.runtime.Composable
import com.evtetec.model.prism.PrismContentConfiguration
import com.evtetec.prism.card.Card2
import com.evtetec.prism.cards.compose.CardItem
import kotlinx.collections.immutable.ImmutableList

/**
 * An interface for creating a horizontal shelf of items, the items themselves will be composed
 * using the provided [itemContent].
 */
interface ShelfFactory {

    /**
     * Builds a horizontal shelf, with itemContent composing each item given its index.
     * prismContentConfiguration may be null, so shelves must work without it.
     */
    @Composable
    fun createShelf(
        items: ImmutableList<CardItem<Card2>>,
        prismContentConfiguration: PrismContentConfiguration,
        tags: List<String>,
        itemContent: @Composable (index: Int, item: CardItem<Card2>) -> Unit
    )
}
