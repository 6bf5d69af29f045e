/*
 * Supplies the standard header for a Node2 card, drawing NodeHeaderContent with the injected image
 * provider when the node has a header.
 */
package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.runtime.Composable
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.prism.card.Card2
import com.evtetec.prism.cards.compose.ui.NodeHeaderContent

class DefaultNodeHeaderFactory(
    private val imageResourceIdProvider: ImageProvider
) : NodeHeaderFactory {

    @Composable
    override fun Create(nodeComponentDetail: Card2.AdCard.Node2) {
        // A null header draws nothing at all, not an empty placeholder.
        nodeComponentDetail.header?.let { header ->
            NodeHeaderContent(
                header = header,
                imageResourceIdProvider = imageResourceIdProvider
            )
        }
    }
}
