package com.evtetec.prism.cards.compose.ui

import androidx.compose.runtime.Composable
import com.evtetec.prism.card.Card2.CardVariant
import com.evtetec.prism.cards.compose.CardItem

/**
 * Singleton holder for the composable lambda that renders a single node, so that the
 * same lambda instance is shared by every node.
 */
internal object NodeComponentBinderSingletons {
    // composable reference that gets applied to all nodes
    val nodeComponentLambda: @Composable (index: Int, component: CardItem<CardVariant>) -> Unit = { _, component ->
        when (component) {
            is CardItem.StandardCardItem -> {
                component.binder.Render(
                    component.data
                )
            }

            is CardItem.CompositeCardItem -> {
                // Composite items hand their children to the binder along with their data. The
                // index argument is ignored in both branches, so output depends only on the item.
                component.binder.Render(
                    component.data,
                    component.children
                )
            }
        }
    }
}
