/*
 * Builds the Compose content of a stacked regular card: a badge overlay for the image area and the
 * text and action block beneath it. imageBadges layers media, state and availability badges inside
 * one weighted Box, while regularStackedBottomContent lays out the title row, the metadata lines,
 * personalization-driven download and progress indicators, and an inline action button. Every
 * size, text style and color is read from the StackedComponentStyle and
 * StackedComponentColorScheme passed in by the caller. User clicks leave only through
 * actionHandler, wrapped in a ComponentAction that also carries the card's componentData.
 */
package com.evtetec.prism.cards.compose.ui

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.theme.componentfeed.StackedComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.StackedComponentStyle
import com.evtetec.cuento.compose.theme.components.padding
import com.evtetec.model.core.AvailabilityBadge2
import com.evtetec.model.core.InlineAction
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.LiveStatus
import com.evtetec.prism.card.MediaBadge
import com.evtetec.prism.card.findPersonalizationState
import com.evtetec.prism.card.getPersonalizationValue
import com.evtetec.prism.card.personalization.ContentKey
import com.evtetec.prism.card.personalization.SummaryKey
import com.evtetec.prism.cards.compose.ui.components.AvailabilityBadge
import com.evtetec.prism.cards.compose.ui.components.DownloadStatus
import com.evtetec.prism.cards.compose.ui.components.InlineActionButton
import com.evtetec.prism.cards.compose.ui.components.MediaBadge
import com.evtetec.prism.cards.compose.ui.components.ProgressBadge
import com.evtetec.prism.cards.compose.ui.components.StateBadge
import com.evtetec.prism.cards.ui.helper.delimitedMetaDataTags

/**
 * Declared on ColumnScope because Modifier.weight is only available there; the badge Box then
 * takes the column height left over after its unweighted siblings.
 */
@Composable
internal fun ColumnScope.imageBadges(
    mediaBadge: MediaBadge,
    showMediaBadge: Boolean,
    stateBadge: LiveStatus,
    availabilityBadge: AvailabilityBadge2?,
    style: StackedComponentStyle,
    colors: StackedComponentColorScheme
) {
    // Box children draw in composition order, so the availability badge is drawn over the state
    // badge, which is drawn over the media badge wherever they overlap.
    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {

        // Only the media badge is gated here; the state and availability badges are always
        // composed and receive their values, including a null availabilityBadge, unchanged.
        if (showMediaBadge) {
            MediaBadge(
                Modifier.align(style.mediaBadge.alignment).testTag("stackedCardMediaBadge"),
                mediaBadge,
                style.mediaBadge,
                colors.mediaBadge
            )
        }

        // With no align modifier this badge falls back to the Box's contentAlignment, TopStart,
        // whereas the other two badges take their position from the style.
        StateBadge(
            modifier = Modifier.testTag("stackedCardStateBadge"),
            liveStatus = stateBadge,
            backgroundColor = colors.stateBadge.background,
            textColor = colors.stateBadge.foreground,
            textStyle = style.badge
        )

        AvailabilityBadge(
            modifier = Modifier.align(style.availabilityBadge.alignment).testTag("stackedCardAvailabilityBadge"),
            badge = availabilityBadge,
            backgroundColor = colors.availabilityBadge.background,
            textColor = colors.availabilityBadge.foreground,
            style = style.availabilityBadge
        )
    }
}

/**
 * The fixed 4dp top and end padding is appended to the caller's modifier, so a test tag the caller
 * supplies is kept; a null text is passed straight to cuentoStringText.
 */
@Composable
fun metadataDetailTagText(
    text: String?,
    style: StackedComponentStyle,
    colors: StackedComponentColorScheme,
    modifier: Modifier = Modifier
) {
    cuentoStringText(
        modifier = modifier.padding(top = 4.dp, end = 4.dp),
        text = text,
        style = style.metaData,
        color = colors.metaData
    )
}

@Composable
fun regularStackedBottomContent(
    componentData: ComponentData<Card2.CardVariant.RegularCard>,
    style: StackedComponentStyle,
    colors: StackedComponentColorScheme,
    actionHandler: (ComponentAction) -> Unit
) {
    // Outer padding comes from the style, so spacing changes belong in StackedComponentStyle
    // rather than in this layout.
    Column(
        modifier = Modifier.padding(style.padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the title all row width not used by the overflow button, which
            // keeps the button pinned to the end even when the title is long.
            cuentoStringText(
                modifier = Modifier
                    .weight(1f)
                    .padding(style.title.padding)
                    .testTag("stackedCardTitle"),
                text = componentData.detail.primaryText,
                style = style.title,
                color = colors.title,

                )
            // The overflow menu is composed only when the detail flags it; otherwise the title
            // spans the full row.
            if (componentData.detail.overflowMenu) {
                renderOverflowMenu(
                    componentData = componentData,
                    primaryText = componentData.detail.primaryText,
                    actionHandler = actionHandler,
                    modifier = Modifier
                        .padding(style.overflowButtonStyle.padding)
                        .size(style.overflowButtonStyle.size)
                        .testTag("stackedCardOverflowMenu")
                )
            }

        }
        // All metadata tags are joined into a single delimited string and shown on one text line.
        cuentoStringText(
            modifier = Modifier.padding(top = 4.dp).testTag("stackedCardMetadataTags"),
            text = componentData.detail.delimitedMetaDataTags(),
            style = style.secondaryText,
            color = colors.secondaryText
        )
        // Read once so that the button and its click lambda see the same inline action, which may
        // be null.
        val firstAction = componentData.detail.firstItemOf
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            Column(
                modifier = Modifier.testTag("stackedCardMetadataDetailTags"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // firstOrNull and getOrNull(1) keep short lists from throwing; with one detail
                // tag, Subtitle3 receives null, and tags after index 1 are never shown.
                metadataDetailTagText(
                    componentData.detail.detailTags.firstOrNull(),
                    style,
                    colors,
                    Modifier.testTag("stackedCardSubtitle2")

                )
                metadataDetailTagText(
                    componentData.detail.detailTags.getOrNull(1),
                    style,
                    colors,
                    Modifier.testTag("stackedCardSubtitle3")
                )

                // The safe call makes downloadState null when the card has no ContentKey
                // personalization state.
                DownloadStatus(
                    modifier = Modifier.testTag("stackedCardDownloadStatus"),
                    downloadState = componentData.findPersonalizationState(ContentKey)?.getPersonalizationValue(),
                    style = style.downloadStatusStyle,
                    color = colors.metaData
                )
                // Unlike DownloadStatus, this badge receives the SummaryKey state object itself
                // rather than its extracted value.
                ProgressBadge(
                    modifier = Modifier.testTag("stackedCardProgressBadge"),
                    progress = componentData.findPersonalizationState(SummaryKey),
                    progressBadgeStyle = style.progressBadgeStyle,
                    progressColorScheme = colors.progressColorScheme

                )
            }
            // The weighted Spacer absorbs the free width, pushing the inline button to the end of
            // the row.
            Spacer(modifier = Modifier.weight(1f))
            // The click wraps the action's title and its action string, parsed as a Uri, into a
            // ComponentAction together with componentData, so the handler can tell which card was
            // tapped.
            InlineActionButton(
                modifier = Modifier
                    .testTag("stackedCardInlineButton")
                    .padding(top = 12.dp),
                inlineAction = firstAction,
                onClick = {
                    val action = ComponentAction.Action(
                        firstAction?.title,
                        Uri.parse(firstAction?.action)
                    )

                    actionHandler.invoke(
                        ComponentAction(
                            action = action,
                            componentData = componentData
                        )
                    )
                }
            )
        }
    }
}

// First inline action of the card, or null when there is none.
private val Card2.CardVariant.RegularCard.firstItemOf get(): InlineAction? = action?.inline?.firstOrNull()
