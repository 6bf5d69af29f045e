/*
 * Declares a contract for building a NodeComponentBinder from a shelf factory for inner lists, an
 * image provider and a callback that receives each component action.
 */
package com.evtetec.prism.cards.compose.helper

import com.evtetec.practical.provider.ImageProvider
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.cards.compose.ui.NodeComponentBinder
import com.evtetec.prism.cards.compose.ui.lists.ShelfFactory

/**
 * Basic interface for components creation
 */
interface CardFactory {
    fun createCard(
        innerListFactory: ShelfFactory,
        imageResourceIdProvider: ImageProvider,
        actionHandler: (action: ComponentAction) -> Unit
    ): NodeComponentBinder
}
