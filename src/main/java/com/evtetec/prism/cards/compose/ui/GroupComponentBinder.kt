package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardItem
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.ui.lists.InnerList
import com.evtetec.prism.cards.compose.ui.lists.ShelfFactory
import kotlinx.collections.immutable.c

/**
 * Renders a group card as a full-width, start-aligned column: an optional header, then the child
 * cards, then an optional footer.
 */
class GroupComponentBinder(
    private val listFactory: ShelfFactory,
    private val actionHandler: (ComponentAction) -> Unit
) : CardRenderer.CompositeCardRenderer<Card2.CardVariant.Group2> {

    @Composable
    override fun Render(
        componentData: ComponentData<Card2.CardVariant.Group2>,
        children: c<CardItem<Card2>>
    ) {
        // The order of the children here is the order on screen. A null header or footer leaves no
        // slot, so the inner list then sits at the top or bottom edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("groupCardParent"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // header (optional)
            componentData.detail.header?.let { header ->
                showHeaderContent(
                    header = header,
                    componentData = componentData,
                    actionHandler = actionHandler
                )
            }

            // list of inner components
            InnerList(listFactory, children, componentData.detail.prismContentConfiguration)

            // footer (optional)
            componentData.detail.footer?.let { footer ->
                showFooterContent(
                    footer = footer,
                    componentData = componentData,
                    actionHandler = actionHandler
                )
            }
        }
    }
}
