package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.runtime.Composable
import com.evtetec.prism.card.Card2
import com.evtetec.prism.cards.compose.CardItem

/**
 * Keeping the lambda in an object means one shared instance is reused for every list cell.
 * Composite items also receive their children.
 */
object ListCellSingletons {
    /**
     * Lambda rendering a list item's content with the binder of its card item.
     */
    val cellContentLambda: @Composable (Int, CardItem<Card2>) -> Unit = { _, component ->
        when (component) {
            is CardItem.StandardCardItem -> component.binder.Render(component.data)
            is CardItem.CompositeCardItem -> component.binder.Render(
                component.data,
                component.children,
            )
        }
    }
}
