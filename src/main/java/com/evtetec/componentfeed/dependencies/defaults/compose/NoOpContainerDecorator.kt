/*
 * A carousel factory that draws no carousel: it calls the content lambda once, with the active
 * index and the component, so only that item is rendered.
 */
package com.evtetec.componentfeed.dependencies.defaults.compose

import androidx.compose.runtime.Composable
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.ui.lists.CarouselFactory

class NoOpContainerDecorator : CarouselFactory {

    @Composable
    override fun createCarousel(
        component: ComponentData<out Card2>,
        activeIndex: Int,
        visibleComponents: Int,
        content: @Composable (Int, ComponentData<out Card2>) -> Unit
    ) {
        content(activeIndex, component)
    }
}
