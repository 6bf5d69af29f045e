package com.evtetec.prism.cards.compose

import com.evtetec.prism.card.Card
import com.evtetec.prism.card.ComponentData
import kotlinx.collections.immutable.ImmutableList

/**
 * Each item pairs its data with the renderer for that Detail type, so a mismatched pairing does
 * not compile.
 */
sealed class CardItem<Detail: Card> {
    abstract val data: ComponentData<Detail>

    data class Standard<Detail: Card>(
        override val data: ComponentData<Detail>,
        val binder: CardRenderer.StandardCardRenderer<Detail>,
    ) : CardItem<Detail>()

    /**
     * Equality also compares binder and children. Because CardItem is invariant, children must be
     * typed exactly CardItem<Card>.
     */
    data class Composite<Detail: Card>(
        override val data: ComponentData<Detail>,
        val binder: CardRenderer.CompositeCardRenderer<Detail>,
        val children: ImmutableList<CardItem<Card>>,
    ) : CardItem<Detail>()
}
