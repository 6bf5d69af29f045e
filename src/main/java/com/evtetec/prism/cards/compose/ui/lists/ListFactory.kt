package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.runtime.Composable
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardItem
import kotlinx.collections.immutable.ImmutableList

/**
 * An interface for creating a simple list of items, the items themselves will be composed using
 * the provided [itemContent].
 */
interface ListFactory {

    /**
     * Creates a list of items using the provided [items] and [componentData].
     *
     * @param componentData The [ComponentData] describing the list of cards.
     * @param items The list of [CardItem]s to display in the list.
     * @param spacing The spacing between items in the list.
     * @param onPageChanged The function to call with the visible item index when it changes.
     * @param itemContent The composable content for each item in the list.
     */
    @Composable
    fun createList(
        componentData: ComponentData<Card2.AdCard.Carousel2>,
        items: ImmutableList<CardItem<Card2>>,
        spacing: Float?,
        onPageChanged: (visibleItemIndex: Int) -> Unit,
        itemContent: @Composable (visibleItemIndex: Int, item: CardItem<Card2>) -> Unit
    )
}
