/*
 * Chooses the footer composable for a node card. EPG modules get a divider drawn in its non-header
 * form. Other nodes go through ExplicitFooter, which renders nothing when the node has no footer.
 * Otherwise ExplicitFooter picks a footer style from the footer's type and the node's style tags,
 * falling back to the default factory.
 */
package com.evtetec.cuento.compose.abcnews.components

import com.evtetec.prism.card.Card2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.cards.compose.ui.lists.DefaultNodeFooterFactory
import com.evtetec.prism.cards.compose.ui.lists.NodeFooterFactory

@Stable
class AbcNodeFooterFactory(
    private val defaultNodeFooterFactory: DefaultNodeFooterFactory,
    private val imageResourceIdProvider: ImageProvider
) : NodeFooterFactory {

    @Composable
    override fun Create(
        nodeComponentDetail: Card2.AdCard.Node2,
        actionHandler: (ComponentAction.Action) -> Unit
    ) {
        if (nodeComponentDetail.isEpgModule) {
            EpgNodeModuleDivider(isHeader = false)
        } else {
            ExplicitFooter(nodeComponentDetail, actionHandler)
        }
    }

    @Composable
    private fun ExplicitFooter(
        component: Card2.AdCard.Node2,
        actionHandler: (ComponentAction.Action) -> Unit
    ) {
        component.footer?.let {
            // Order matters here. A takeover or breaking-news footer wins over any tag.
            // Stacked-hero or stacked-live nodes get the carousel footer even when they also carry
            // the interest or election tag.
            when {
                it.isTakeoverOrBreakingNews() -> TakeoverFooter(it)
                component.tags.contains("style:stackedHero") || component.isStackedLive() -> CarouselFooter(it, actionHandler)
                component.tags.contains("style:interestModule") -> ManageInterestsFooter(
                    it,
                    actionHandler,
                    imageResourceIdProvider
                )

                component.tags.contains("style:election") -> RecentProjectionsFooter(it, actionHandler)
                else -> defaultNodeFooterFactory.Create(component, actionHandler)
            }
        }
    }
}
