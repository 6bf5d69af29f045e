/*
 * Draws a regular card variant as a full-width clickable stacked card: a thumbnail box sized by
 * the card's aspect ratio, with badges and a progress indicator layered over it, then a bottom
 * section. Render is the entry point and passes the one constructor handler for both card and
 * thumbnail taps. Each tap builds a ComponentAction from the card's primary text and tap action
 * plus the whole component data. Style and colors are read from the component feed theme inside
 * the content and handed down to the bottom section.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.cuento.compose.theme.componentfeed.StackedComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.StackedComponentStyle
import com.evtetec.model.core.AspectRatio
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.Card2.CardVariant
import com.evtetec.prism.card.findPersonalizationState
import com.evtetec.prism.card.personalization.SummaryKey
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.ui.image.compose.ImageOptions
import com.evtetec.ui.image.compose.defaultImageOptions
import com.evtetec.prism.cards.compose.helper.requireAspectRatio
import com.evtetec.prism.cards.compose.ui.components.ProgressIndicator

class RegularStackedComponentBinder2(
    private val imageOptions: ImageOptions = defaultImageOptions(),
    private val actionHandler: (ComponentAction) -> Unit,
) : CardRenderer.StandardCardRenderer<CardVariant.RegularCard> {
    @Composable
    override fun Render(componentData: ComponentData<CardVariant.RegularCard>) {
        // Passing true shows progress, and giving actionHandler for both callbacks means card taps
        // and thumbnail taps report the same action.
        renderRegularStackedComponent(componentData, true, actionHandler, actionHandler)
    }

    @Composable
    fun renderBottomContainer(
        componentData: ComponentData<CardVariant.RegularCard>,
        stackedComponentStyle: StackedComponentStyle,
        stackedCardColorScheme: StackedComponentColorScheme,
    ) {
        // The bottom content always gets the constructor's actionHandler, not the click callbacks
        // given to renderRegularStackedComponent.
        regularStackedBottomContent(componentData, stackedComponentStyle, stackedCardColorScheme, actionHandler)
    }

    @Composable
    private fun renderContent(
        componentData: ComponentData<CardVariant.RegularCard>,
        displayProgress: Boolean,
        onClick: () -> Unit,
    ) {
        Column {
            val badgeStyle = CuentoComponentFeedThemeAccessor.style.buttonStyle
            val colorScheme = CuentoComponentFeedThemeAccessor.colorScheme.stacked
            val card = componentData.detail
            val aspectRatio = card.cardStyle.aspectRatio
            // A missing aspect ratio falls back to Square before requireAspectRatio is applied
            // with _16x9 as its argument, so the box gets a ratio even when the style has none.
            Box(
                Modifier
                    .aspectRatio((aspectRatio ?: AspectRatio.Ratio.Square).requireAspectRatio(AspectRatio.Ratio._16x9)),
            ) {
                // The thumbnail gets the same Square fallback but the raw ratio, without the
                // requireAspectRatio step used for the box.
                StackedThumbnail.renderStackedThumbnail(
                    Modifier,
                    card.thumbnail,
                    card.primaryText,
                    colorScheme,
                    badgeStyle.imageStyle,
                    imageOptions,
                    aspectRatio ?: AspectRatio.Ratio.Square,
                    onClick,
                )
                // Badges and progress are drawn over the thumbnail
                Column {
                    // displayProgress reaches the badges only; the ProgressIndicator below is not
                    // gated by it here.
                    imageBadges(
                        card.mediaBadge,
                        displayProgress,
                        card.stateBadge,
                        card.availabilityBadge,
                        badgeStyle,
                        colorScheme,
                    )
                    // Progress comes from the personalization state stored under SummaryKey in the
                    // component data.
                    ProgressIndicator(
                        Modifier.testTag("stackedCardProgressIndicator"),
                        componentData.findPersonalizationState(SummaryKey),
                        badgeStyle.progressBackgroundPadding,
                        colorScheme.progressColorScheme,
                    )
                }
            }

            // The theme's button style is passed as the StackedComponentStyle for the bottom
            // section.
            renderBottomContainer(componentData, badgeStyle, colorScheme)
        }
    }

    /**
     * A new action is built on every call, so each tap reads the current primaryText and
     * tapAction.
     */
    fun buildCardAction(componentData: ComponentData<CardVariant.RegularCard>): ComponentAction =
        ComponentAction(
            ComponentAction.Action(componentData.detail.primaryText, componentData.detail.tapAction),
            componentData,
        )

    @Composable
    fun renderRegularStackedComponent(
        componentData: ComponentData<CardVariant.RegularCard>,
        displayProgress: Boolean,
        onCardClick: (ComponentAction) -> Unit,
        onThumbnailClick: (ComponentAction) -> Unit,
    ) {
        // The whole card is clickable and reports through onCardClick.
        CuentoCard(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .testTag("regularStackedCardParent"),
            onClick = {
                onCardClick(buildCardAction(componentData))
            },
        ) {
            // The trailing lambda becomes the thumbnail's onClick, so a thumbnail tap calls
            // onThumbnailClick rather than onCardClick.
            renderContent(componentData, displayProgress) {
                onThumbnailClick(buildCardAction(componentData))
            }
        }
    }
}
