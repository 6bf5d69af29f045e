package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.runtime.Composable
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData

/**
 * Decorator that renders the content as it is, without a carousel.
 */
class InnerListContainerDecorator : CarouselFactory {

    @Composable
    override fun createCarousel(
        component: ComponentData<out Card2>,
        index: Int,
        count: Int,
        content: @Composable (Int, ComponentData<out Card2>) -> Unit
    ) {
        // The content is emitted once, unwrapped, with the same index; count is not used.
        content(index, component)
    }
}
