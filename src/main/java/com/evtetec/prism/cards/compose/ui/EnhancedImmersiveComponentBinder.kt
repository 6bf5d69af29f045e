/*
 * Renders an enhanced card as a full-size immersive tile in Compose. Render wraps everything in a
 * clickable CuentoCard whose height follows the card's aspect ratio. RenderContent stacks the
 * thumbnail, badges and a bottom gradient. BottomContainer lays out the text over that gradient.
 * Styles come from the feed theme's tooltip style and its immersive color scheme, which each
 * composable reads again. The actionHandler given at construction goes to both the card's click
 * and the inline button.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.InlineAction
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.Card2.CardVariant.EnhancedCard
import com.evtetec.prism.cards.compose.helper.delimitedDetailTags
import com.evtetec.prism.cards.compose.helper.dispatchDefaultAction
import com.evtetec.prism.cards.compose.helper.requireAspectRatio
import com.evtetec.prism.cards.compose.ui.components.MediaBadge
import com.evtetec.prism.cards.compose.ui.components.StateBadge
import com.evtetec.prism.cards.compose.ui.components.SubscriberExclusiveBadge
import com.evtetec.prism.cards.compose.CardRenderer.StandardCardRenderer

/**
 * actionHandler is the only callback this binder holds; every action the card raises is routed
 * through it.
 */
class EnhancedImmersiveComponentBinder(
    private val actionHandler: (action: ComponentAction) -> Unit,
) : StandardCardRenderer<EnhancedCard> {
    @Composable
    private fun BottomContainer(componentData: ComponentData<EnhancedCard>) {
        val cardData = componentData.detail
        val cardTypography = CuentoComponentFeedThemeAccessor.style.tooltipStyle
        val colorScheme = CuentoComponentFeedThemeAccessor.colorScheme.immersive

        // The column's padding comes from the theme style, so the text block's inset from the card
        // edges changes with the theme, not here.
        Column(
            modifier = Modifier.padding(cardTypography.padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The 8dp bottom padding separates the media badge from the headline below it.
            MediaBadge(
                modifier =
                    Modifier
                        .padding(bottom = 8.dp)
                        .testTag("immersiveCardMediaBadge"),
                mediaBadge = cardData.mediaBadge,
                style = cardTypography.mediaBadge,
                cuentoBackgroundContentColor = colorScheme.badge,
            )
            // Both the title logo URL and the primary text are passed, so ImmersiveHeadline can
            // pick between them.
            ImmersiveHeadline(cardData.titleLogoUrl, cardData.primaryText, cardTypography, colorScheme)
            Spacer(modifier = Modifier.height(8.dp))
            SecondaryText(cardData.secondaryText, cardTypography, colorScheme)
            // Detail tags on the left, inline action button pushed to the end
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only the first inline action is used, and any later ones are ignored. This is
                // null when the card has no action, no inline list or an empty list.
                val inlineAction = cardData.firstItemOrNull()
                MetaDataText(cardData.delimitedDetailTags(), cardTypography, colorScheme)
                // The weighted spacer takes up all width the tags leave free, which pushes
                // InlineButton to the row's end.
                Spacer(modifier = Modifier.weight(1f))
                InlineButton(inlineAction, componentData, actionHandler)
            }
        }
    }

    @Composable
    private fun RenderContent(componentData: ComponentData<EnhancedCard>) {
        val cardData = componentData.detail
        val cardTypography = CuentoComponentFeedThemeAccessor.style.tooltipStyle
        val colorScheme = CuentoComponentFeedThemeAccessor.colorScheme.immersive

        // Box children are drawn in the order they are declared, so the thumbnail is at the bottom
        // and the badges sit on top of it. The gradient and text box is declared last, so it is
        // drawn over everything else.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // The URL is requested at the thumbnail's own ratio, or at AspectRatio.Fit when that
            // ratio is null. If there is no thumbnail, the URL is null.
            val thumbnailUrl = cardData.thumbnail?.getUrlFor(cardData.thumbnail?.ratio ?: AspectRatio.Fit)
            ImmersiveThumbnail(thumbnailUrl, cardTypography.imageAlignment)
            SubscriberExclusiveBadge(
                modifier = Modifier.testTag("immersiveCardBadge"),
                badge = cardData.availabilityBadge,
                backgroundColor = colorScheme.badge.background,
                padding = cardTypography.titleEndMargin,
            )
            StateBadge(
                modifier = Modifier.testTag("immersiveCardStateBadge"),
                liveStatus = cardData.stateBadge,
                backgroundColor = colorScheme.badge.background,
                textColor = colorScheme.badge.foreground,
                textStyle = cardTypography.badge,
            )
            // This box fills the whole card and aligns its content to the bottom, so the gradient
            // and the text block sit against the lower edge.
            Box(
                modifier = Modifier.fillMaxSize().align(Alignment.BottomCenter),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // The gradient is drawn before BottomContainer, which keeps the text above the
                // shading behind it.
                ImmersiveGradientOverlay(gradientColors = colorScheme.gradientColors)
                BottomContainer(componentData = componentData)
            }
        }
    }

    /**
     * The safe calls return null at the first missing step: no action, no inline list, or an empty
     * list.
     */
    private fun EnhancedCard.firstItemOrNull(): InlineAction? {
        return this.action?.inline?.firstOrNull()
    }

    @Composable
    override fun Render(componentData: ComponentData<EnhancedCard>) {
        val cardData = componentData.detail
        val immersiveCardTypography = CuentoComponentFeedThemeAccessor.style.tooltipStyle
        // The card fills the available width, and its height comes from the card style's aspect
        // ratio. The theme's default ratio is passed to requireAspectRatio as the fallback. A
        // click anywhere on the card dispatches the default action through actionHandler.
        CuentoCard(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(cardData.cardStyle.aspectRatio.requireAspectRatio(immersiveCardTypography.defaultAspectRatio))
                    .testTag("enhancedImmersiveCardParent"),
            onClick = {
                componentData.dispatchDefaultAction(actionHandler)
            },
            content = {
                RenderContent(componentData = componentData)
            },
        )
    }
}
