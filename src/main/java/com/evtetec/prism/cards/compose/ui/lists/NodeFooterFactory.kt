/*
 * Defines how a footer for a Node2 card is drawn, given the node and a handler for the footer's
 * actions.
 */
package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.runtime.Composable
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction

interface NodeFooterFactory {

    @Composable
    fun Create(
        nodeComponentDetail: Card2.AdCard.Node2,
        actionHandler: (ComponentAction.Action) -> Unit
    )
}
