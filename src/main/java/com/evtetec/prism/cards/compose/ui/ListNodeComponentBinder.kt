/*
 * Renders a list node as a titled column of child cards, where each child row can start with a
 * number, a bullet, an icon or no marker, chosen by the node's list style. Render draws the
 * heading and hands off to ListContent. ListContent walks the children in order and picks each
 * card's corner shape from its position. It then draws the marker and lets each child's own binder
 * render its body. Icon markers are looked up by row index through the injected ImageProvider,
 * which returns a drawable resource id.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeAccessor
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.cuento.compose.theme.componentfeed.darkThemeLocal
import com.evtetec.cuento.compose.theme.defaults.ShapeDefaults
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.Card2.AdCard.ListNode2
import com.evtetec.prism.card.Card2.AdCard.ListNode2.ListStyle
import com.evtetec.prism.cards.compose.CardItem
import com.evtetec.prism.cards.compose.CardRenderer.CompositeCardRenderer
import com.evtetec.prism.compose.cards.CardColors2
import kotlinx.collections.immutable.ImmutableList

/**
 * The only state held is the image provider, so the binder can be shared across compositions.
 */
@Stable
class ListNodeComponentBinder(private val imageResourceIdProvider: ImageProvider) :
    CompositeCardRenderer<ListNode2> {
    /**
     * The bullet painter and tint do not depend on the row; the index only makes the test tag
     * unique.
     */
    @Composable private fun RowScope.BulletListItem(index: Int) {
        val styling = CuentoComponentFeedThemeAccessor.style.iconStyle
        Icon(
            painter = painterResource(CardColors2.bullet),
            contentDescription = null,
            modifier =
                Modifier.align(styling.listingIconAlignment)
                    .size(styling.listingIconSize)
                    .testTag("listNodeBullet $index"),
            tint = CuentoComponentFeedThemeAccessor.colorScheme.primaryText,
        )
    }

    /**
     * Nothing is drawn when the node has no icons, or when no icon can be found for this row.
     */
    @Composable private fun RowScope.IconListItem(item: ListNode2, index: Int) {
        if (item.icons.isNotEmpty()) {
            val styling = CuentoComponentFeedThemeAccessor.style.iconStyle
            // The early return leaves the row without a marker instead of failing.
            val image = localImageResource(item, index) ?: return
            Icon(
                painter = image,
                contentDescription = null,
                modifier =
                    Modifier.align(styling.listingIconAlignment)
                        .size(styling.listingIconSize)
                        .testTag("listNodeIcon $index"),
                tint = CuentoComponentFeedThemeAccessor.colorScheme.primaryText,
            )
        }
    }

    @Composable
    private fun ListContent(
        componentData: ComponentData<ListNode2>,
        children: ImmutableList<CardItem<Card2>>,
    ) {
        val styling = CuentoComponentFeedThemeAccessor.style.iconStyle
        // Every child becomes its own card, so the shapes below are what make the cards read as
        // one rounded block.
        children.forEachIndexed { index, data ->
            val isFirst = index == 0
            val isLast = index == children.lastIndex

            val cardStyle = CuentoApplicationThemeAccessor.style.cardStyle.let { card ->
                when {
                    // First is checked before last, so a single-child list (index 0 equals
                    // lastIndex 0) gets only the top clip shape and never the bottom one.
                    isFirst -> card.copy(shape = styling.verticalClips.first)
                    isLast -> card.copy(shape = styling.verticalClips.second)
                    else -> card.copy(shape = ShapeDefaults.zeroCornerShape)
                }
            }

            CuentoCard(
                modifier = Modifier.fillMaxWidth().testTag("listNodeContent $index"),
                style = cardStyle,
            ) {
                // Only the first card gets top padding, using just the top part of dividerPadding.
                if (isFirst) {
                    Spacer(
                        Modifier.padding(
                            top = styling.dividerPadding.calculateTopPadding()
                        ),
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RenderListingStyle(componentData.detail, index)
                    // Composite children also get their own children passed on, so nested cards
                    // render themselves recursively.
                    when (data) {
                        is CardItem.StandardCardItem -> data.binder.Render(data.data)
                        is CardItem.CompositeCardItem -> data.binder.Render(data.data, data.children)
                    }
                }
                // Every row except the last is followed by a divider, and the last gets bottom
                // padding instead. With 3 children, rows 0 and 1 get dividers and row 2 gets the
                // spacer.
                if (index < children.lastIndex) {
                    HorizontalDivider(
                        Modifier.padding(styling.dividerPadding)
                            .testTag("listNodeDivider $index"),
                        thickness = styling.dividerThickness,
                        color = CuentoComponentFeedThemeAccessor.colorScheme.listNodeColorScheme.divider,
                    )
                } else {
                    Spacer(
                        Modifier.padding(
                            bottom = styling.dividerPadding.calculateBottomPadding()
                        ),
                    )
                }
            }
        }
    }

    @Composable private fun RowScope.NumberedListItem(index: Int) {
        val styling = CuentoComponentFeedThemeAccessor.style.iconStyle
        // Numbering starts at 1, so index 2 shows " 3. ", with spaces on both sides.
        cuentoStringText(
            modifier =
                Modifier.align(styling.listingIconAlignment)
                    .padding(styling.listingStyle.padding)
                    .testTag("listNodeNumber $index"),
            text = " ${index + 1}. ",
            style = styling.listingStyle,
            color = CuentoComponentFeedThemeAccessor.colorScheme.primaryText,
        )
    }

    @Composable private fun RowScope.RenderListingStyle(listNode: ListNode2, index: Int) {
        when (listNode.style) {
            ListStyle.NUMBER -> NumberedListItem(index)
            ListStyle.BULLET -> BulletListItem(index)
            ListStyle.ICON -> IconListItem(listNode, index)
            // NONE adds no marker, and the child content starts at the row's left edge.
            ListStyle.NONE -> {}
        }
    }

    /**
     * The heading semantics let accessibility services treat the title as a section header. A null
     * title is passed straight through to cuentoStringText.
     */
    @Composable private fun TitleText(text: String?) {
        val styling = CuentoComponentFeedThemeAccessor.style.iconStyle.title
        cuentoStringText(
            modifier =
                Modifier.padding(styling.padding).testTag("listNodeSectionHeaderTitle").semantics {
                    heading()
                },
            text = text,
            style = styling,
            color = CuentoComponentFeedThemeAccessor.colorScheme.primaryText,
        )
    }

    @Composable
    private fun localImageResource(item: ListNode2, index: Int): Painter? {
        // The icon for row i is icons[i], so rows beyond the end of the icons list get null here
        // and show no icon.
        val imageName = item.icons.getOrNull(index)?.getIcon() ?: return null
        // The current dark-theme flag goes to the provider so it can return a theme-specific
        // resource. A null id means no icon.
        val id = imageResourceIdProvider.getImage(imageName = imageName, darkTheme = darkThemeLocal.current) ?: return null
        // The returned id is converted with toInt because painterResource takes an Int resource
        // id.
        return painterResource(id = id.toInt())
    }

    @Composable
    override fun Render(
        componentData: ComponentData<ListNode2>,
        children: ImmutableList<CardItem<Card2>>,
    ) {
        // Inside this block, title refers to the node detail's title.
        with(componentData.detail) {
            Column(
                modifier = Modifier.padding(top = 8.dp).testTag("listNodeParent"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title comes before the list content, so it sits above the first card.
                TitleText(title)
                ListContent(componentData, children)
            }
        }
    }
}
