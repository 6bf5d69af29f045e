/*
 * Draws a regular card as an immersive tile: a thumbnail fills the card, badges are layered over
 * it, and a gradient with a headline, metadata and an inline button covers the bottom. Render
 * works out the aspect ratio once from the window width class. It hands that same value to the
 * card's size modifier and to the thumbnail URL lookup, so the image crop matches the card box. A
 * tap on the card body goes through bindCardActions with the constructor's handler, and the inline
 * button gets that same handler directly.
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.theme.LocalWindowWidthSizeClass
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.cuento.compose.theme.components.padding
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.InlineAction
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.helper.bindCardActions
import com.evtetec.prism.cards.compose.helper.delimitedDetailTags
import com.evtetec.prism.cards.compose.helper.requireAspectRatio
import com.evtetec.prism.cards.compose.ui.components.MediaBadge
import com.evtetec.prism.cards.compose.ui.components.StateBadge
import com.evtetec.prism.cards.compose.ui.components.SubscriberExclusiveBadge

/**
 * The action handler is the binder's only state; it is shared by card-level taps and the inline
 * button.
 */
class RegularImmersiveComponentBinder(private val actionHandler: (ComponentAction) -> Unit) : CardRenderer.StandardCardRenderer<Card2.CardVariant.RegularCard> {
    @Composable
    override fun Render(componentData: ComponentData<Card2.CardVariant.RegularCard>) {
        val cardVariant = componentData.detail
        // Computed during composition because cardAspectRatio reads a CompositionLocal; the
        // modifier gets this value through requireAspectRatio with a 3x4 default, while
        // RenderContent receives the AspectRatio unchanged.
        val aspectRatio = cardAspectRatio(cardVariant)

        // The click lambda passes the binder itself, so dispatchAction reads the handler from the
        // instance given at construction.
        CuentoCard(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(aspectRatio.requireAspectRatio(default = AspectRatio.Ratio._3x4))
                .testTag("regularImmersiveCardParent"),
            onClick = { dispatchAction(componentData, this) },
        ) { RenderContent(componentData, aspectRatio) }
    }

    /**
     * Uses the handler of the renderer it is passed rather than its own; from Render the two are
     * the same object.
     */
    private fun dispatchAction(
        componentData: ComponentData<Card2.CardVariant.RegularCard>,
        renderer: RegularImmersiveComponentBinder,
    ) {
        componentData.bindCardActions(renderer.actionHandler)
    }

    @Composable
    private fun cardAspectRatio(cardVariant: Card2.CardVariant.RegularCard): AspectRatio {
        // Any width class other than Compact, such as Medium or Expanded, counts as tablet.
        val isTablet = LocalWindowWidthSizeClass.current != WindowWidthSizeClass.Compact
        // For example, a Compact phone gets deviceAspectRatio.aspectRatio, while an Expanded
        // window gets deviceAspectRatio.wideScreen.
        return with(cardVariant.deviceAspectRatio) { if (isTablet) wideScreen else aspectRatio }
    }

    @Composable
    private fun RenderContent(
        componentData: ComponentData<Card2.CardVariant.RegularCard>,
        aspectRatio: AspectRatio,
    ) {
        // Box draws its children in declaration order, so the thumbnail comes first and the badges
        // and bottom overlay paint over it.
        Box(modifier = Modifier.fillMaxSize()) {
            // background
            val cropSpec =
                componentData.detail.thumbnail
                    ?.getUrlFor(aspectRatio)

            // The URL is null when the card has no thumbnail, and ImmersiveThumbnail receives that
            // null as is.
            ImmersiveThumbnail(
                imageUrl = cropSpec,
            )

            // Both the badges and the bottom overlay take their colours from the immersive scheme.
            val colorScheme = CuentoComponentFeedThemeAccessor.colorScheme.immersive
            val style = CuentoComponentFeedThemeAccessor.style.tooltipStyle

            // This badge and the state badge share the immersive badge background colour.
            SubscriberExclusiveBadge(
                modifier = Modifier.testTag("immersiveCardBadge"),
                badge = componentData.detail.availabilityBadge,
                backgroundColor = colorScheme.badge.background,
                padding = style.subscriberExclusiveMargin,
            )

            StateBadge(
                modifier = Modifier.testTag("immersiveCardStateBadge"),
                liveStatus = componentData.detail.stateBadge,
                backgroundColor = colorScheme.badge.background,
                textColor = colorScheme.badge.foreground,
                textStyle = style.badge,
            )

            // bottom overlay and text
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .align(alignment = Alignment.BottomCenter),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // Declared before BottomContainer so the gradient sits beneath the text, keeping
                // the text drawn above it.
                ImmersiveGradientOverlay(
                    gradientColors = colorScheme.gradientColors,
                )

                BottomContainer(
                    componentData = componentData,
                )
            }
        }
    }

    @Composable
    private fun BottomContainer(componentData: ComponentData<Card2.CardVariant.RegularCard>) {
        val style = CuentoComponentFeedThemeAccessor.style.tooltipStyle
        val color = CuentoComponentFeedThemeAccessor.colorScheme.immersive
        Column(
            modifier =
                Modifier
                    .padding(start = style.bottomContentStartMargin)
                    .wrapContentHeight()
                    .testTag("immersiveCardBottomContainer"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The 8dp bottom padding separates the media badge from the headline below it.
            MediaBadge(
                mediaBadge = componentData.detail.mediaBadge,
                style = style.mediaBadge,
                cuentoBackgroundContentColor = color.badge,
                modifier =
                    Modifier
                        .padding(bottom = 8.dp)
                        .testTag("immersiveCardMediaBadge"),
            )

            ImmersiveHeadline(
                titleLogoUrl = componentData.detail.titleLogoUrl,
                headlineText = componentData.detail.primaryText,
                immersiveComponentStyle = style,
                immersiveCardColorScheme = color,
            )

            Row(
                modifier = Modifier.padding(style.bottomContentMetadataPadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Null when the card has no action, no inline list, or an empty inline list.
                val inlineAction = componentData.detail.findInlineAction()

                MetaDataText(
                    text = componentData.detail.delimitedDetailTags(),
                    immersiveTextStyle = style,
                    immersiveCardColorScheme = color,
                )
                // The weighted Spacer takes the leftover row width, pushing the inline button to
                // the end edge after the metadata text.
                Spacer(modifier = Modifier.weight(1f))
                InlineButton(
                    inlineAction = inlineAction,
                    cardData = componentData,
                    actionHandler = actionHandler,
                )
            }
        }
    }

    /**
     * Only the first inline action is used; any further entries are ignored.
     */
    private fun Card2.CardVariant.RegularCard.findInlineAction(): InlineAction? {
        return action?.inline?.firstOrNull()
    }
}
