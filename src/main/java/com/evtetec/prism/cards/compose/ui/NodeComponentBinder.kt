/*
 * Draws a node card and its child cards as one composite: a header, a shelf of the children, then
 * a footer, stacked top to bottom. Render picks the wrapping from the node's detail. A pinned
 * entry style decorates the outer box, while an election style places the column inside a padded
 * card. The two checks are independent, so a node can get both. Footer actions are wrapped with
 * the node's component data before they reach the injected action handler.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.Card2.AdCard.Node2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardItem
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.helper.applyEdgeToEdge
import com.evtetec.prism.cards.compose.ui.lists.ListCellSingletons
import com.evtetec.prism.cards.compose.ui.lists.NodeFooterFactory
import com.evtetec.prism.cards.compose.ui.lists.NodeHeaderFactory
import com.evtetec.prism.cards.compose.ui.lists.ShelfFactory
import com.evtetec.prism.cards.compose.ui.lists.listBackgroundColor
import kotlinx.collections.immutable.ImmutableList

/**
 * Holds only the factories and the handler passed in, with no per-node state, so each Render call
 * depends only on its arguments.
 */
class NodeComponentBinder(
    private val listFactory: ShelfFactory,
    private val headerFactory: NodeHeaderFactory,
    private val footerFactory: NodeFooterFactory,
    private val actionHandler: (action: ComponentAction) -> Unit
) : CardRenderer.CompositeCardRenderer<Node2> {

    /**
     * Declared on ColumnScope so that both branches of Render share one content body, and the
     * header, shelf and footer keep the same order whichever column hosts them.
     */
    @Composable
    private fun ColumnScope.RenderNodeContent(
        componentData: ComponentData<Node2>,
        children: ImmutableList<CardItem<Card2>>
    ) {
        // The header is called first so that it sits above the shelf, because the column lays out
        // children in call order.
        headerFactory.Create(componentData.detail)
        // Each shelf cell draws its child with the child's binder. Only footer actions reach
        // actionHandler from here.
        listFactory.createShelf(
            children,
            componentData.detail.prismContentConfiguration,
            componentData.detail.tags,
            ListCellSingletons.cellContentLambda
        )
        // The footer reports only a bare action; pairing it with componentData tells the handler
        // which node it came from.
        footerFactory.Create(componentData.detail) { action ->
            actionHandler.invoke(ComponentAction(action, componentData))
        }
    }

    @Composable
    override fun Render(
        componentData: ComponentData<Node2>,
        children: ImmutableList<CardItem<Card2>>
    ) {
        // The outer box always carries the "nodeParent" test tag, and only pinned nodes get the
        // extra styling.
        Box(
            modifier = Modifier
                .testTag("nodeParent")
                .let {
                    // Modifier order matters here: the margin is applied before the background, so
                    // the shaped fill sits inside the margin, and the inner padding comes after
                    // it, so the content sits inside the fill.
                    if (componentData.detail.isPinnedEntryStyle()) {
                        it
                            .applyEdgeToEdge(true)
                            .padding(
                                horizontal = CuentoComponentFeedThemeAccessor.style.listStyle.pinnedHorizontalMargin,
                            )
                            .background(
                                listBackgroundColor(componentData.detail.tags),
                                CuentoComponentFeedThemeAccessor.style.listStyle.pinnedShape
                            )
                            .padding(
                                CuentoComponentFeedThemeAccessor.style.listStyle.pinnedPadding,
                            )
                    } else {
                        // Non-pinned nodes keep only the test tag, with no margin, background or
                        // padding.
                        it
                    }
                },
            contentAlignment = Alignment.TopStart,
        ) {
            if (componentData.detail.isElectionStyle()) {
                // Election-style nodes get a card with the node colour scheme's background and the
                // list style's card padding around the content.
                CuentoCard(
                    modifier = Modifier.testTag("nodeGroupCardCardContainer"),
                    colors = CuentoComponentFeedThemeAccessor.colorScheme.nodeComponentColorScheme.cardBackground,
                ) {
                    Column(
                        modifier = Modifier
                            .padding(
                                CuentoComponentFeedThemeAccessor.style.listStyle.cardPadding
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        RenderNodeContent(componentData, children)
                    }
                }
            } else {
                // All other nodes use a full-width column without padding, so spacing comes only
                // from the outer box modifier.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    RenderNodeContent(componentData, children)
                }
            }
        }
    }
}
