package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.runtime.Composable
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData

/**
 * An interface for creating a carousel of items, the items themselves will be composed using the
 * provided [itemContent].
 */
interface CarouselFactory {

    /**
     * Creates a carousel for the provided [componentData].
     *
     * @param componentData The [ComponentData] describing the carousel.
     * @param content The composable content for each item in the carousel.
     */
    @Composable
    fun createCarousel(
        componentData: ComponentData<out Card2>,
        index: Int,
        total: Int,
        content: @Composable (index: Int, item: ComponentData<out Card2>) -> Unit,
    )
}
