/*
 * Builds the NodeComponentBinder that renders list cards. The caller's shelf factory and action
 * handler are passed straight through, while the default header and footer factories are wrapped
 * in AbcNodeHeaderFactory and AbcNodeFooterFactory. The same image provider is handed to both the
 * default header factory and the ABC footer factory.
 */
package com.evtetec.cuento.compose.abcnews.helper

import com.evtetec.cuento.compose.abcnews.components.AbcNodeFooterFactory
import com.evtetec.cuento.compose.abcnews.components.AbcNodeHeaderFactory
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.cards.compose.helper.CardFactory
import com.evtetec.prism.cards.compose.ui.NodeComponentBinder
import com.evtetec.prism.cards.compose.ui.lists.DefaultNodeFooterFactory
import com.evtetec.prism.cards.compose.ui.lists.DefaultNodeHeaderFactory
import com.evtetec.prism.cards.compose.ui.lists.ShelfFactory

class AbcNewsListFactoryProvider: CardFactory {
    override fun createCard(
        innerListFactory: ShelfFactory,
        imageResourceIdProvider: ImageProvider,
        actionHandler: (ComponentAction) -> Unit
    ): NodeComponentBinder {
        // Each call constructs a new binder and new header and footer factories; nothing is cached
        // between calls.
        return NodeComponentBinder(
            listFactory = innerListFactory,
            headerFactory = AbcNodeHeaderFactory(
                defaultNodeHeaderFactory = DefaultNodeHeaderFactory(
                    imageResourceIdProvider = imageResourceIdProvider
                )
            ),
            footerFactory = AbcNodeFooterFactory(
                defaultNodeFooterFactory = DefaultNodeFooterFactory(),
                imageResourceIdProvider = imageResourceIdProvider
            ),
            actionHandler = actionHandler
        )
    }
}
