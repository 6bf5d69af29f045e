/*
 * Defines how a header for a Node2 card is drawn from the node alone.
 */
package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.runtime.Composable
import com.evtetec.prism.card.Card2

interface NodeHeaderFactory {

    @Composable
    fun Create(
        nodeComponentDetail: Card2.AdCard.Node2
    )
}
