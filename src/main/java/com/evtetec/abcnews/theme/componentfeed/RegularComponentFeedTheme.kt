/*
 * Adapts the base component feed style for regular layouts by overriding six of its styles. Each
 * override reads the base value through super and copies it with only the listed fields changed,
 * so unnamed fields keep the base setting.
 */
package com.evtetec.abcnews.theme.componentfeed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp
import com.evtetec.abcnews.theme.AbcNewsDefaultTypography
import com.evtetec.abcnews.theme.AbcNewsFonts
import com.evtetec.cuento.compose.abcnews.theme.componentfeed.AbcNewsComponentFeedStyle
import com.evtetec.cuento.compose.theme.componentfeed.ActionBar
import com.evtetec.cuento.compose.theme.componentfeed.BylineComponentStyle
import com.evtetec.cuento.compose.theme.componentfeed.InlineComponentStyle
import com.evtetec.cuento.compose.theme.componentfeed.NodeGroupCardSectionStyle
import com.evtetec.cuento.compose.theme.componentfeed.PullQuoteStyle
import com.evtetec.cuento.compose.theme.componentfeed.StackedComponentStyle
import com.evtetec.cuento.compose.theme.components.BadgeStyle
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.cuento.compose.theme.defaults.ShapeDefaults

@Immutable
class RegularComponentFeedTheme(val abcNewsLocalTypographyRegular: AbcNewsDefaultTypography
): AbcNewsComponentFeedStyle(abcNewsLocalTypographyRegular) {

    /**
     * Narrows the divider with 120.dp of padding on each horizontal side.
     */
    override val dividerStyle: ActionBar = super.dividerStyle.copy(
        padding = PaddingValues(horizontal = 120.dp)
    )

    /**
     * The let block keeps the base value as it, so its padding can be copied with only the bottom
     * changed.
     */
    override val buttonStyle: StackedComponentStyle = super.buttonStyle.let {
        it.copy(
            padding = it.padding.copy(bottom = 12.dp)
        )
    }

    /**
     * Uses a wider image than the compact theme's 137.dp and a centered media badge with explicit
     * sizes.
     */
    override val menuStyle: InlineComponentStyle = super.menuStyle.copy(
        rootPaddingValues = PaddingValues(start = 10.dp, top = 10.dp, bottom = 10.dp, end = 0.dp),
        internalHorizontalPaddingValues = PaddingValues(start = 16.dp, end =  12.dp),
        imageWidth = 246.dp,
        mediaBadgeStyle = BadgeStyle.CenterBadge(
            badgeSize = 48.dp,
            iconSize = 20.dp
        )
    )

    /**
     * Pinned list cards get 32.dp padding, 88.dp side margins and the small default shape.
     */
    override val listStyle: NodeGroupCardSectionStyle = super.listStyle.copy(
        pinnedPadding = 32.dp,
        pinnedHorizontalMargin = 88.dp,
        pinnedShape = ShapeDefaults.smallShape
    )

    /**
     * Makes the same contributor-link font change as the compact theme. Other CuentoTextStyle
     * parameters fall back to their defaults.
     */
    override val toggleStyle: BylineComponentStyle = super.toggleStyle.copy(
        contributorLink = CuentoTextStyle(
            textStyle = super.toggleStyle.contributorLink.textStyle.copy(fontFamily = AbcNewsFonts.mediumFamily)
        )
    )

    /**
     * Overrides only quoteWidth and keeps every other base pull-quote setting.
     */
    override val badgeStyle: PullQuoteStyle = super.badgeStyle.copy(
        quoteWidth = 0.8f
    )
}
