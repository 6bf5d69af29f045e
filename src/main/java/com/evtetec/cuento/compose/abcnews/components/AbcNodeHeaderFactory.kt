/*
 * Picks the header composable for a list node. EPG modules always get a divider. Other nodes use
 * their own header data to choose a breaking-news, branded takeover or stacked-live header, and
 * anything else falls back to the default factory.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.runtime.Composable
import com.evtetec.prism.card.Card2
import com.evtetec.prism.cards.compose.ui.lists.DefaultNodeHeaderFactory
import com.evtetec.prism.cards.compose.ui.lists.NodeHeaderFactory

internal class AbcNodeHeaderFactory(private val defaultNodeHeaderFactory: DefaultNodeHeaderFactory) :
    NodeHeaderFactory {
    /**
     * Create the header dynamically based on the header data passed with the node component
     */
    @Composable
    override fun Create(nodeComponentDetail: Card2.AdCard.Node2) {
        // The EPG check runs first, so an EPG node gets the divider even when it also carries a
        // header.
        when {
            nodeComponentDetail.isEpgModule -> EpgNodeModuleDivider()
            else -> ExplicitHeader(nodeComponentDetail)
        }
    }

    @Composable
    private fun ExplicitHeader(nodeComponentDetail: Card2.AdCard.Node2) {
        // When the node has no header, nothing is drawn, not even the default header.
        nodeComponentDetail.header?.run {
            when {
                isBreakingNews() -> BreakingNewsTakeoverHeader(this)
                isTakeover() -> BrandedTakeoverHeader(this)
                nodeComponentDetail.isStackedLive() -> StackedLiveHeader(this)
                else -> defaultNodeHeaderFactory.Create(nodeComponentDetail)
            }
        }
    }
}
