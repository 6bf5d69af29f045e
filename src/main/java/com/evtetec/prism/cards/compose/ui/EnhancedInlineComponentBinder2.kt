/*
 * Draws an enhanced card as one horizontal row: its media block, its text block and, when the card
 * asks for it, an overflow menu. bindComponent wraps the row in a full-width CuentoCard whose tap
 * sends the card's tap action. bindContent draws the same row with no card wrapper and no
 * card-level tap. Both the media and text blocks are given the SummaryKey personalization state,
 * and the text block is also given the ContentKey download value.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.findPersonalizationState
import com.evtetec.prism.card.getPersonalizationValue
import com.evtetec.prism.card.personalization.ContentKey
import com.evtetec.prism.card.personalization.SummaryKey
import kotlinx.collections.immutable.persistentListOf
import com.evtetec.prism.cards.compose.helper.delimitedDetailTags
import com.evtetec.prism.cards.compose.helper.delimitedMetaDataTags

object EnhancedInlineComponentBinder2 {
    @Composable
    fun bindComponent(
        componentData: ComponentData<Card2.CardVariant.EnhancedCard>,
        actionHandler: (ComponentAction) -> Unit
    ) {
        // The public entry point only delegates, so the card-wrapped and bare variants share one
        // renderContent body.
        renderComponent(componentData, actionHandler)
    }

    @Composable
    private fun renderComponent(
        componentData: ComponentData<Card2.CardVariant.EnhancedCard>,
        actionHandler: (ComponentAction) -> Unit
    ) {
        val card = componentData.detail
        CuentoCard(
            modifier = Modifier
                .fillMaxWidth(),
            onClick = { actionHandler(ComponentAction(ComponentAction.Action(card.primaryText, card.tapAction), componentData)) }
        ) {
            renderContent(componentData, actionHandler)
        }
    }

    @Composable
    fun bindContent(
        componentData: ComponentData<Card2.CardVariant.EnhancedCard>,
        actionHandler: (ComponentAction) -> Unit
    ) {
        // Nothing here is clickable at the container level, so with this entry point only the
        // overflow menu, when shown, can send actions.
        renderContent(componentData, actionHandler)
    }

    @Composable
    private fun renderContent(
        componentData: ComponentData<Card2.CardVariant.EnhancedCard>,
        actionHandler: (ComponentAction) -> Unit
    ) {
        val card = componentData.detail
        // IntrinsicSize.Min makes the row as tall as its tallest child's minimum intrinsic height,
        // so children that fill the height line up with each other.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .padding(CuentoComponentFeedThemeAccessor.style.menuStyle.rootPaddingValues)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            renderInlineMediaContent(
                cardStyle = card.cardStyle,
                image = card.thumbnail,
                availabilityBadge = card.availabilityBadge,
                mediaBadge = card.mediaBadge,
                timeBadge = card.durationBadge,
                imageAspectRatio = card.cardStyle.aspectRatio,
                progressState = componentData.findPersonalizationState(SummaryKey)
            )
            renderInlineDataContent(
                title = card.primaryText,
                metadataToTestTag = persistentListOf(
                    Pair(first = card.secondaryText, second = "inlineCardSecondaryText"),
                    Pair(
                        first = card.delimitedMetaDataTags(),
                        second = "inlineCardMetadata"
                    ),
                    Pair(
                        first = card.delimitedDetailTags(),
                        second = "inlineCardDetailTags"
                    )
                ),
                availabilityBadge = card.availabilityBadge,
                downloadState = componentData.findPersonalizationState(ContentKey)?.getPersonalizationValue(),
                progressState = componentData.findPersonalizationState(SummaryKey)
            )
            // The menu is built only when the card's overflowMenu flag is true, and it gets the
            // same handler as the card tap.
            if (card.overflowMenu) {
                renderOverflowMenu(
                    componentData = componentData,
                    primaryText = card.primaryText,
                    actionHandler = actionHandler
                )
            }
        }
    }
}
