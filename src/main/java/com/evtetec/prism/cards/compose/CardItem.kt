/*
 * Pairs card data with the renderer for it; composite items also hold child items, so items form a
 * tree.
 */
package com.evtetec.prism.cards.compose

import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import kotlinx.collections.immutable.ImmutableList

sealed class CardItem<Detail: Card2> {
    abstract val data: ComponentData<Detail>

    data class StandardCardItem<Detail: Card2>(
        override val data: ComponentData<Detail>,
        val binder: CardRenderer.StandardCardRenderer<Detail>,
    ) : CardItem<Detail>()

    /**
     * Children are typed over Card2, so each may carry any detail type, not only the parent's.
     */
    data class CompositeCardItem<Detail: Card2>(
        override val data: ComponentData<Detail>,
        val binder: CardRenderer.CompositeCardRenderer<Detail>,
        val children: ImmutableList<CardItem<Card2>>,
    ) : CardItem<Detail>()
}
