package com.evtetec.prism.cards.compose

import androidx.compose.runtime.Composable
import com.evtetec.prism.card.Card
import com.evtetec.prism.card.ComponentData
import kotlinx.collections.immutable.ImmutableList

/**
 * Sealed, so the two nested renderer kinds are the only direct subtypes.
 */
sealed interface CardRenderer<Detail : Card> {

    interface StandardCardRenderer<Detail : Card> : CardRenderer<Detail> {
        @Composable
        fun Render(data: ComponentData<Detail>)
    }

    /**
     * Receives the child items alongside its own data; Render can only be called from a
     * composition.
     */
    interface CompositeCardRenderer<Detail : Card> : CardRenderer<Detail> {
        @Composable
        fun Render(
            data: ComponentData<Detail>,
            children: ImmutableList<CardItem<Card>>,
        )
    }
}
