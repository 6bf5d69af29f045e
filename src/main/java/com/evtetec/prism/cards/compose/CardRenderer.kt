/*
 * Declares two renderer kinds matching CardItem's two cases: standard renders from data alone,
 * composite also receives child items.
 */
package com.evtetec.prism.cards.compose

import androidx.compose.runtime.Composable
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import kotlinx.collections.immutable.ImmutableList

sealed interface CardRenderer<Detail : Card2> {

    interface StandardCardRenderer<Detail : Card2> : CardRenderer<Detail> {
        @Composable
        fun Render(componentData: ComponentData<Detail>)
    }

    /**
     * Implementations receive the child item list stored in a CompositeCardItem and must place
     * those children within the card.
     */
    interface CompositeCardRenderer<Detail : Card2> : CardRenderer<Detail> {
        @Composable
        fun Render(
            componentData: ComponentData<Detail>,
            children: ImmutableList<CardItem<Card2>>,
        )
    }
}
