/*
 * Holds one composable slot lambda that the carousel hands to its list factory to draw each child,
 * choosing how to render by the item's kind.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.runtime.Composable
import com.evtetec.prism.card.Card2
import com.evtetec.prism.cards.compose.CardItem

internal object ComposableSingletons {
    /**
     * The object creates the lambda once, so every carousel recomposition passes the same
     * reference to the factory.
     */
    val composableLambda: @Composable (i: Int, component: CardItem<Card2>) -> Unit = CarouselSlotLambda.instance
    private object CarouselSlotLambda {
        val instance: @Composable (i: Int, component: CardItem<Card2>) -> Unit = { i, component ->
            renderSlot(i, component)
        }

        @Composable
        private fun renderSlot(i: Int, component: CardItem<Card2>) {
            // Standard items render from their data alone, while composite items also pass their
            // children so nested cards render through their own binders.
            when(component) {
                is CardItem.StandardCardItem -> {
                    component.binder.Render(
                        componentData = component.data,
                    )
                }

                is CardItem.CompositeCardItem -> {
                    component.binder.Render(
                        componentData = component.data,
                        children = component.children,
                    )
                }
            }
        }
    }
}
