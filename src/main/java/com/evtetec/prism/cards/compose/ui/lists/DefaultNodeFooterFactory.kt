/*
 * Supplies the standard footer for a Node2 card by passing the node and its action handler
 * straight to NodeFooterContent.
 */
package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.runtime.Composable
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.cards.compose.ui.NodeFooterContent

class DefaultNodeFooterFactory : NodeFooterFactory {

    @Composable
    override fun Create(
        nodeComponentDetail: Card2.AdCard.Node2,
        actionHandler: (ComponentAction.Action) -> Unit
    ) {
        // The caller's handler is handed over as is, with no wrapping here.
        NodeFooterContent(
            nodeComponentDetail = nodeComponentDetail,
            actionHandler = actionHandler
        )
    }
}
