/*
 * Draws an enhanced card as a full-width clickable card with a thumbnail area on top and a text
 * and action block below. Render calls RenderEnhancedStackedComponent with badges on and the
 * constructor's actionHandler for both card and thumbnail taps. That method wraps RenderContent in
 * a CuentoCard; RenderContent reads the feed theme once, draws the thumbnail with its badge and
 * progress overlay, then hands the same style and colors to BottomContainer. Card and thumbnail
 * taps become a ComponentAction built by buildCardEvent, while the overflow menu and inline button
 * report to actionHandler directly.
 */
package com.evtetec.prism.cards.compose.ui

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.cuento.compose.theme.componentfeed.StackedComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.StackedComponentStyle
import com.evtetec.cuento.compose.theme.components.padding
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.InlineAction
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.findPersonalizationState
import com.evtetec.prism.card.getPersonalizationValue
import com.evtetec.prism.card.personalization.ContentKey
import com.evtetec.prism.card.personalization.SummaryKey
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.ui.components.DownloadStatus
import com.evtetec.prism.cards.compose.ui.components.InlineActionButton
import com.evtetec.prism.cards.compose.ui.components.ProgressBadge
import com.evtetec.prism.cards.compose.ui.components.ProgressIndicator
import com.evtetec.prism.cards.compose.helper.requireAspectRatio
import com.evtetec.prism.cards.ui.helper.delimitedMetaDataTags
import com.evtetec.ui.image.compose.ImageOptions
import com.evtetec.ui.image.compose.defaultImageOptions

/**
 * Strings attached with testTag to single out each element of the card in the semantics tree.
 */
private const val BUTTON_TEST_TAG = "stackedCardInlineButton"
private const val MENU_TEST_TAG = "stackedCardOverflowMenu"
private const val TITLE_TEST_TAG = "stackedCardTitle"
private const val METADATA_TAGS_TEST_TAG = "stackedCardMetadataTags"
private const val METADATA_DETAIL_TAGS_TEST_TAG = "stackedCardMetadataDetailTags"
/**
 * Applied as 12.dp of top padding above the joined metadata text, the first detail tag and the
 * inline button.
 */
private const val TOP_PADDING_EM = 12f
private const val PROGRESS_INDICATOR_TEST_TAG = "stackedCardProgressIndicator"
private const val DOWNLOAD_STATUS_TEST_TAG = "stackedCardDownloadStatus"
private const val PROGRESS_BADGE_TEST_TAG = "stackedCardProgressBadge"
private const val CARD_PARENT_TEST_TAG = "enhancedStackedCardParent"
private const val THUMBNAIL_TEST_TAG = "stackedCardThumbnail"

/**
 * imageOptions is passed only to the thumbnail; actionHandler receives the overflow menu and
 * inline button actions, and through Render also card and thumbnail taps.
 */
internal class EnhancedStackedComponentBinder(
    private val imageOptions: ImageOptions = defaultImageOptions(),
    private val actionHandler: (action: ComponentAction) -> Unit,
) : CardRenderer.StandardCardRenderer<Card2.CardVariant.EnhancedCard> {

    /**
     * Lays out the thumbnail box first and BottomContainer below it in one column, so both share
     * the style and color scheme read at the top.
     */
    @Composable
    private fun RenderContent(
        componentData: ComponentData<Card2.CardVariant.EnhancedCard>,
        showBadges: Boolean,
        onThumbnailClick: () -> Unit,
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // Read here and passed down explicitly, so the thumbnail, badges and bottom block all
            // draw from the same style and colors.
            val style = CuentoComponentFeedThemeAccessor.style.buttonStyle
            val colorScheme =
                CuentoComponentFeedThemeAccessor.colorScheme.stacked
            // A card style with no aspect ratio falls back to square before requireAspectRatio
            // turns it into the float ratio that sizes the thumbnail box.
            val aspectRatio = componentData.detail.cardStyle.aspectRatio
                ?: AspectRatio.Ratio.Square

            // Box stacks its children, so the badge column drawn after the thumbnail sits over it,
            // pinned to the top-left by TopStart.
            Box(
                modifier = Modifier.aspectRatio(
                    ratio = aspectRatio.requireAspectRatio(AspectRatio.Ratio._16x9),
                ),
                contentAlignment = Alignment.TopStart,
            ) {
                // The primary text doubles as the image's content description, and taps here call
                // onThumbnailClick rather than the card's own click.
                StackedThumbnail.renderStackedThumbnail(
                    modifier = Modifier.testTag(THUMBNAIL_TEST_TAG),
                    image = componentData.detail.thumbnail,
                    contentDescription = componentData.detail.primaryText,
                    stackedCardColorScheme = colorScheme,
                    cuentoBorderStyle = style.imageStyle,
                    imageOptions = imageOptions,
                    onClick = onThumbnailClick,
                )

                // Badges + progress in one corner.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Only the media badge is gated by showBadges; the state and availability
                    // badges are passed on whatever that flag is.
                    imageBadges(
                        mediaBadge = componentData.detail.mediaBadge,
                        showMediaBadge = showBadges,
                        stateBadge = componentData.detail.stateBadge,
                        availabilityBadge = componentData.detail.availabilityBadge,
                        style = style,
                        colors = colorScheme,
                    )
                    // The SummaryKey personalization state drives this overlay indicator;
                    // BottomContainer looks up the same key again for ProgressBadge.
                    ProgressIndicator(
                        modifier = Modifier.testTag(PROGRESS_INDICATOR_TEST_TAG),
                        showProgressIndicator = componentData.findPersonalizationState(
                            SummaryKey,
                        ),
                        backgroundPadding = style.progressBackgroundPadding,
                        progressColorScheme = colorScheme.progressColorScheme,
                    )
                }
            }

            // Bottom container with title, secondary text, metadata, and actions.
            BottomContainer(
                componentData = componentData,
                stackedComponentStyle = style,
                stackedCardColorScheme = colorScheme,
            )
        }
    }

    /**
     * Returns the first inline action, or null when the card has no action, no inline list, or an
     * empty one.
     */
    private fun Card2.CardVariant.EnhancedCard.firstImage(): InlineAction? {
        return action?.inline?.firstOrNull()
    }

    /**
     * Always shows badges and sends both card and thumbnail taps to actionHandler, so the two taps
     * deliver equal events.
     */
    @Composable
    override fun Render(
        componentData: ComponentData<Card2.CardVariant.EnhancedCard>,
    ) {
        RenderEnhancedStackedComponent(
            componentData = componentData,
            showBadges = true,
            onCardClick = actionHandler,
            onThumbnailClick = actionHandler,
        )
    }

    /**
     * Stacks, top to bottom, the title row, secondary text, joined metadata tags and a bottom row
     * holding detail tag, download status, progress badge and the inline button.
     */
    @Composable
    fun BottomContainer(
        componentData: ComponentData<Card2.CardVariant.EnhancedCard>,
        stackedComponentStyle: StackedComponentStyle,
        stackedCardColorScheme: StackedComponentColorScheme,
    ) {
        Column(
            modifier = Modifier.padding(stackedComponentStyle.padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Row with title text and overflow menu.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives the title all width the menu does not take, keeping the
                // overflow menu at the row's right edge and letting long titles wrap instead of
                // pushing it out.
                cuentoStringText(
                    modifier = Modifier
                        .weight(1f)
                        .testTag(TITLE_TEST_TAG),
                    text = componentData.detail.primaryText,
                    style = stackedComponentStyle.title,
                    color = stackedCardColorScheme.title,
                )

                // The overflow menu is composed only when the card's overflowMenu flag is true;
                // otherwise the title fills the whole row.
                if (componentData.detail.overflowMenu) {
                    val menuModifier = Modifier
                        .padding(stackedComponentStyle.overflowButtonStyle.padding)
                        .size(stackedComponentStyle.overflowButtonStyle.size)
                        .testTag(MENU_TEST_TAG)
                    // The menu gets actionHandler directly, so its selections bypass
                    // buildCardEvent.
                    renderOverflowMenu(
                        componentData = componentData,
                        primaryText = componentData.detail.primaryText,
                        actionHandler = actionHandler,
                        modifier = menuModifier,
                    )
                }
            }

            // Fixed 4.dp gap between the title row and the secondary text.
            Spacer(modifier = Modifier.height(4.dp))

            // Secondary text (metadata tags).
            cuentoStringText(
                modifier = Modifier.testTag(METADATA_TAGS_TEST_TAG),
                text = componentData.detail.secondaryText,
                style = stackedComponentStyle.secondaryText,
                color = stackedCardColorScheme.secondaryText,
            )

            // Joined metadata tags.
            val metaDataText = componentData.detail.delimitedMetaDataTags()
            // delimitedMetaDataTags joins the card's metadata tags into one string, shown here
            // with the 12.dp top padding.
            metadataDetailTagText(
                text = metaDataText,
                style = stackedComponentStyle,
                colors = stackedCardColorScheme,
                modifier = Modifier.padding(top = TOP_PADDING_EM.dp),
            )

            // Bottom row with first inline button and download status.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom,
            ) {
                // Read once so the button and its click handler refer to the same inline action,
                // which may be null.
                val inlineAction = componentData.detail.firstImage()

                // Left column with detail tags and status.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // First detail tag if exists.
                    val detailTagText = componentData.detail.detailTags.firstOrNull()
                    // Only the first detail tag is shown; an empty list yields null, which is
                    // passed on unchanged.
                    metadataDetailTagText(
                        text = detailTagText,
                        style = stackedComponentStyle,
                        colors = stackedCardColorScheme,
                        modifier = Modifier
                            .padding(top = TOP_PADDING_EM.dp)
                            .testTag(METADATA_DETAIL_TAGS_TEST_TAG),
                    )

                    // Download status indicator.
                    DownloadStatus(
                        modifier = Modifier.testTag(DOWNLOAD_STATUS_TEST_TAG),
                        downloadState = componentData.findPersonalizationState(
                            ContentKey,
                        )?.getPersonalizationValue(),
                        style = stackedComponentStyle.downloadStatusStyle,
                        color = stackedCardColorScheme.metaData,
                    )

                    // Progress badge.
                    ProgressBadge(
                        modifier = Modifier.testTag(PROGRESS_BADGE_TEST_TAG),
                        progress = componentData.findPersonalizationState(
                            SummaryKey,
                        ),
                        progressBadgeStyle = stackedComponentStyle.progressBadgeStyle,
                        progressColorScheme = stackedCardColorScheme.progressColorScheme,
                    )
                }

                // The weighted spacer takes the row's leftover width, pushing the inline button to
                // the right end.
                Spacer(modifier = Modifier.weight(1f))

                // Right-side inline action button.
                val buttonModifier = Modifier
                    .testTag(BUTTON_TEST_TAG)
                    .padding(top = TOP_PADDING_EM.dp)
                // On click, the inline action's title and its action string parsed as a Uri are
                // wrapped with this componentData into a ComponentAction for actionHandler.
                InlineActionButton(
                    inlineAction = inlineAction,
                    modifier = buttonModifier,
                    onClick = {
                        actionHandler(
                            ComponentAction(
                                action = ComponentAction.Action(
                                    title = inlineAction?.title,
                                    uri = Uri.parse(inlineAction?.action),
                                ),
                                componentData = componentData,
                            ),
                        )
                    },
                )
            }
        }
    }

    /**
     * Card and thumbnail take separate handlers; each tap builds its event through buildCardEvent
     * at click time, from the componentData of the latest composition.
     */
    @Composable
    fun RenderEnhancedStackedComponent(
        componentData: ComponentData<Card2.CardVariant.EnhancedCard>,
        showBadges: Boolean,
        onCardClick: (ComponentAction) -> Unit,
        onThumbnailClick: (ComponentAction) -> Unit,
    ) {
        // fillMaxWidth with wrapContentHeight makes the card span its parent's width while its
        // height follows the content.
        CuentoCard(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .testTag(CARD_PARENT_TEST_TAG),
            onClick = { onCardClick(buildCardEvent(componentData)) },
        ) {
            RenderContent(
                componentData = componentData,
                showBadges = showBadges,
                onThumbnailClick = { onThumbnailClick(buildCardEvent(componentData)) },
            )
        }
    }

    /**
     * Builds the card tap event from the primary text as title and the tap action as uri, so card
     * and thumbnail taps carry identical actions.
     */
    fun buildCardEvent(
        componentData: ComponentData<Card2.CardVariant.EnhancedCard>,
    ): ComponentAction = ComponentAction(
        action = ComponentAction.Action(
            title = componentData.detail.primaryText,
            uri = componentData.detail.tapAction,
        ),
        componentData = componentData,
    )
}
