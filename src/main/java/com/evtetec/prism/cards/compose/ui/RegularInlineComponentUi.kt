/*
 * Draws the regular inline card for a feed as one clickable card holding a row: a fixed-width
 * thumbnail box on the left, a weighted text column in the middle and an optional overflow icon at
 * the end. renderRegularInlineComponent wraps the row in a CuentoCard, and both the card's click
 * and the overflow icon's click build a ComponentAction with the same componentData and pass it to
 * the caller's actionHandler. Card values come down as plain parameters from componentData.detail
 * and from personalization state lookups. Sizes, text styles and colors all come from
 * CuentoComponentFeedThemeAccessor, and each visible piece gets a fixed test tag for UI tests.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.cuento.compose.theme.components.AvailabilityBadgeStyle
import com.evtetec.cuento.compose.theme.components.clipToShape
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.AvailabilityBadge
import com.evtetec.model.core.BadgeType
import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.DurationInfo
import com.evtetec.model.core.Image
import com.evtetec.model.core.Progress
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardStyle
import com.evtetec.prism.card.getOverflowUri
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.MediaBadge
import com.evtetec.prism.card.findPersonalizationState
import com.evtetec.prism.card.getPersonalizationValue
import com.evtetec.prism.card.personalization.ContentKey
import com.evtetec.prism.card.personalization.StateKey.StateValue
import com.evtetec.prism.card.personalization.SummaryKey
import com.evtetec.prism.cards.compose.helper.CuentoImage
import com.evtetec.prism.cards.compose.ui.components.DownloadStatus
import com.evtetec.prism.cards.compose.ui.components.MediaBadge
import com.evtetec.prism.cards.compose.ui.components.ProgressBadge
import com.evtetec.prism.cards.compose.ui.components.ProgressIndicator
import com.evtetec.prism.cards.compose.helper.requireAspectRatio
import com.evtetec.prism.compose.cards.R
import com.evtetec.ui.image.compose.ImageOptions
import com.evtetec.ui.image.compose.resourcePlaceholder
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import com.evtetec.prism.cards.compose.helper.delimitedDetailTags
import com.evtetec.prism.cards.compose.helper.delimitedMetaDataTags

/**
 * The Parent Level Composable for the Regular Inline Card to render the card
 * @param componentData The Component Container Context in which this card is being shown
 * @param actionHandler the Action Handler for this card to handle the click on the card
 */
@Composable
internal fun renderRegularInlineComponent(
    componentData: ComponentData<Card2.CardVariant.RegularCard>,
    actionHandler: (ComponentAction) -> Unit
) {
    // The detail is read once and captured by the click lambda, so the title and uri sent are the
    // ones from this composition.
    val regularInlineCard = componentData.detail
    // A card tap sends the card's own tapAction as the uri, while the overflow icon sends
    // getOverflowUri(); both use primaryText as the title, so the handler can only tell them apart
    // by the uri.
    CuentoCard(modifier = Modifier.fillMaxWidth().testTag("inlineRegularParent"), onClick = {
        actionHandler.invoke(
            ComponentAction(
                action = ComponentAction.Action(
                    title = regularInlineCard.primaryText,
                    uri = regularInlineCard.tapAction
                ),
                componentData = componentData
            )
        )
    }, content = {
        renderRegularInlineContent(componentData, actionHandler)
    })
}

/**
 * Single tile layout for a inline card with the thumbnail image
 * in left @see renderInlineMediaContent
 * and text descriptions for the inline card in right @see renderInlineDataContent
 */
@Composable
private fun renderRegularInlineContent(
    componentData: ComponentData<Card2.CardVariant.RegularCard>,
    actionHandler: (ComponentAction) -> Unit
) {
    // The same detail object feeds all three children of the row, so the media, the texts and the
    // overflow flag always describe one card.
    val regularInlineCard = componentData.detail
    // IntrinsicSize.Min gives the row a height equal to its tallest child's minimum intrinsic
    // height, so the fillMaxHeight on the media box and the text column resolve to that shared
    // height instead of an unbounded one.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .padding(CuentoComponentFeedThemeAccessor.style.menuStyle.rootPaddingValues)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Children are laid out left to right in call order; the text column is weighted, so it
        // takes whatever width the thumbnail and the overflow icon leave.
        renderInlineMediaContent(
            cardStyle = regularInlineCard.cardStyle,
            image = regularInlineCard.thumbnail,
            availabilityBadge = regularInlineCard.availabilityBadge,
            mediaBadge = regularInlineCard.mediaBadge,
            timeBadge = regularInlineCard.durationBadge,
            imageAspectRatio = regularInlineCard.cardStyle.aspectRatio,
            progressState = componentData.findPersonalizationState(SummaryKey)
        )
        // Inline Metadata Contents
        renderInlineDataContent(
            title = regularInlineCard.primaryText,
            metadataToTestTag = persistentListOf(
                regularInlineCard.delimitedMetaDataTags() to "inlineCardMetadata",
                regularInlineCard.delimitedDetailTags() to "inlineCardDetailTags"
            ),
            availabilityBadge = regularInlineCard.availabilityBadge,
            downloadState = componentData.findPersonalizationState(ContentKey)?.getPersonalizationValue(),
            progressState = componentData.findPersonalizationState(SummaryKey)
        )
        // With overflowMenu false no icon is emitted at all, and the weighted text column then
        // stretches to the row's end.
        if (regularInlineCard.overflowMenu)
            renderOverflowMenu(
                componentData,
                regularInlineCard.primaryText,
                actionHandler
            )
    }
}

/**
 * Renders the title text for the inline card
 * @param text the title to render for the inline card
 */
@Composable
fun renderTitleText(text: String) {
    // The test tag is fixed here, so every title rendered through this function carries
    // "inlineCardTitle".
    cuentoStringText(
        text = text,
        style = CuentoComponentFeedThemeAccessor.style.menuStyle.title,
        color = CuentoComponentFeedThemeAccessor.colorScheme.inline.title,
        modifier = Modifier.testTag("inlineCardTitle")
    )
}

/**
 * Renders the meta data for the inline card text
 * @param text the meta data to render for the inline card
 * @param testTag the test tag applied to the rendered text
 */
@Composable
fun renderMetaDataText(text: String, testTag: String) {
    // Unlike the title, the tag is passed in, so several metadata lines in one card can be told
    // apart in tests.
    cuentoStringText(
        text = text,
        style = CuentoComponentFeedThemeAccessor.style.menuStyle.metadata,
        color = CuentoComponentFeedThemeAccessor.colorScheme.inline.metaData,
        modifier = Modifier.testTag(testTag)
    )
}

/**
 * Renders the overflow menu icon; a click sends an overflow action titled with [primaryText]
 */
@Composable
fun renderOverflowMenu(
    componentData: ComponentData<*>,
    primaryText: String,
    actionHandler: (ComponentAction) -> Unit,
    modifier: Modifier = Modifier
) {

    // The caller's modifier comes before clickable and the test tag, so any padding it adds lies
    // outside the clickable area.
    Icon(
        painterResource(R.drawable.ic_overflow_menu),
        stringResource(R.string.overflow_menu_description),
        modifier = modifier
            .clickable {
                // The overflow action is sent straight from the icon's click handler.
                actionHandler.invoke(
                    ComponentAction(
                        action = ComponentAction.Action(
                            title = primaryText,
                            uri = getOverflowUri()
                        ),
                        componentData = componentData
                    )
                )
            }
            .testTag("inlineCardOverflowMenu"),
        tint = CuentoComponentFeedThemeAccessor.colorScheme.inline.overFlowMenuColor
    )
}

/**
 * Renders the thumbnail image for the inline card
 * @param cardStyle the card style providing the aspect ratio of the image
 * @param image the image to render; nothing is rendered when it is null
 */

@Composable
private fun renderThumbnail(
    cardStyle: CardStyle,
    image: Image?
) {
    // This one color pair is used twice: its background fills behind the image, and its foreground
    // tints the error placeholder.
    val colorStyle = CuentoComponentFeedThemeAccessor.colorScheme.inline.thumbnailBackgroundContentColor
    // When image is null nothing is drawn, and the parent box shows only its badges and progress
    // indicator over empty space.
    if (image != null) {
        CuentoImage(
            image = image,
            modifier =
            Modifier
                .background(colorStyle.background)
                .clipToShape(CuentoComponentFeedThemeAccessor.style.menuStyle.imageStyle.shape)
                .testTag("inlineCardThumbnail"),
            aspectRatio = cardStyle.aspectRatio ?: AspectRatio.Fit,
            defaultAspectRatio = cardStyle.aspectRatio as? AspectRatio.Ratio ?: AspectRatio.Ratio.Square,
            contentOptions =
            ImageOptions(
                contentDescription = stringResource(R.string.inline_card_thumbnail_description),
                errorPlaceholder =
                resourcePlaceholder(
                    R.drawable.ic_inline_card_thumbnail_placeholder,
                    colorStyle.foreground
                )
            )
        )
    }
}

/**
 * Renders the subscriber badge, the title, the metadata texts, the download status
 * and the progress badge of the inline card
 */

@Composable
fun RowScope.renderInlineDataContent(
    title: String,
    metadataToTestTag: ImmutableList<Pair<String, String>>,
    availabilityBadge: AvailabilityBadge?,
    downloadState: DownloadState?,
    progressState: StateValue<Progress>?
) {
    // The whole menuStyle is read once and reused for padding, the wrapCenter switch and the
    // progress badge style.
    val style = CuentoComponentFeedThemeAccessor.style.menuStyle
    // The column fills the row's intrinsic height and takes the row's leftover width through
    // weight(1f, true), so its children are arranged inside a bounded height.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .weight(1f, true)
            .padding(style.internalHorizontalPaddingValues),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically)
    ) {
        // Only subscription and family bundle badges render here; a TITLE badge renders over the
        // thumbnail instead.
        renderSubscriberBadge(availabilityBadge)
        // With wrapCenter true, this title block and the metadata block below each get weight 1,
        // so they split the remaining height equally: the title sits just above the middle and the
        // metadata starts just below it.
        Column(
            modifier = if (style.wrapCenter) Modifier.weight(1f, true) else Modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp, if (style.wrapCenter) Alignment.Bottom else Alignment.Top)
        ) {
            // The spacer takes the title block's spare height, pushing the title down to meet the
            // metadata block.
            if (style.wrapCenter) Spacer(Modifier.weight(1f, true))
            renderTitleText(title)
        }
        // Without wrapCenter both blocks size to their content, and the outer column's
        // CenterVertically arrangement centers them as a group with 4dp gaps.
        Column(
            modifier = if (style.wrapCenter) Modifier.weight(1f, true) else Modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top)
        ) {
            // Pairs render in list order, one text each with its own tag; an empty list renders no
            // metadata lines.
            metadataToTestTag.forEach { (text, testTag) ->
                renderMetaDataText(
                    text = text,
                    testTag = testTag
                )
            }
            // The download state may be null; the same inline metaData color is used so the status
            // matches the metadata text.
            DownloadStatus(
                modifier = Modifier.testTag("inlineCardDownloadStatus"),
                downloadState = downloadState,
                style = CuentoComponentFeedThemeAccessor.style.menuStyle.downloadStatusStyle,
                color = CuentoComponentFeedThemeAccessor.colorScheme.inline.metaData
            )
            // This spacer takes whatever height the block has beyond its content, pushing the
            // progress badge to the bottom of the block.
            Spacer(modifier = Modifier.weight(1f, true))
            // Only the style and color scheme are passed alongside the progress state; whether a
            // badge appears for a null state is up to ProgressBadge.
            ProgressBadge(
                modifier = Modifier.testTag("inlineCardImageProgressBadge"),
                progress = progressState,
                progressBadgeStyle = style.progressBarStyle.progressBadgeStyle,
                progressColorScheme = CuentoComponentFeedThemeAccessor.colorScheme.inline.progressColorScheme,
            )
        }
    }
}

/**
 * Renders the thumbnail with its badges and the progress indicator below them
 */
@Composable
fun renderInlineMediaContent(
    cardStyle: CardStyle,
    image: Image?,
    availabilityBadge: AvailabilityBadge?,
    mediaBadge: MediaBadge,
    timeBadge: DurationInfo?,
    imageAspectRatio: AspectRatio?,
    progressState: StateValue<Progress>?
) {
    // A null ratio falls back to Square before it sizes the box; for example, a card style with no
    // aspect ratio gets a square thumbnail area.
    val ratio = imageAspectRatio ?: AspectRatio.Ratio.Square
    // The box's width is fixed by the theme and its height follows from the aspect ratio, so
    // thumbnails of the same ratio line up across cards.
    Box(
        modifier =
        Modifier
            .width(CuentoComponentFeedThemeAccessor.style.menuStyle.imageWidth)
            .aspectRatio(ratio.requireAspectRatio(AspectRatio.Ratio._16x9))
            .fillMaxHeight(),
        contentAlignment = Alignment.BottomStart
    ) {
        // Both values are read up front and only used by the progress indicator below.
        val indicatorStyle = CuentoComponentFeedThemeAccessor.style.menuStyle.progressBarStyle
        val indicatorColor = CuentoComponentFeedThemeAccessor.colorScheme.inline.progressColorScheme

        // Drawn first, so the badge column that follows paints on top of the image.
        renderThumbnail(cardStyle, image)
        // Inside the column the badge area is weighted, so it takes the height left after the
        // progress indicator, which therefore sits along the thumbnail's bottom edge.
        Column(verticalArrangement = Arrangement.Top) {
            renderImageBadges(mediaBadge, availabilityBadge, timeBadge)
            // The state is passed as it is; the indicator itself decides what to show for null.
            ProgressIndicator(
                modifier = Modifier.testTag("inlineCardImageProgressIndicator"),
                showProgressIndicator = progressState,
                backgroundPadding = indicatorStyle.progressBackgroundPadding,
                progressColorScheme = indicatorColor
            )
        }
    }
}

/**
 * Renders the availability, media and duration badges stacked over the thumbnail
 */
@Composable
private fun ColumnScope.renderImageBadges(
    mediaBadge: MediaBadge,
    availabilityBadge: AvailabilityBadge?,
    timeBadge: DurationInfo?
) {
    // Badges are placed in this box in call order, so the duration badge paints over the media
    // badge, which paints over the availability badge, wherever they overlap.
    Box(Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
        // A null availability badge skips this branch; a non-null one still renders nothing unless
        // it is a TITLE badge with a non-blank title.
        if (availabilityBadge != null) {
            val availabilityBadgeStyle = CuentoComponentFeedThemeAccessor.style.menuStyle.availabilityBadge
            renderAvailabilityBadge(
                modifier = Modifier.align(availabilityBadgeStyle.alignment),
                badge = availabilityBadge,
                style = availabilityBadgeStyle
            )
        }
        // The media badge is emitted on every call, aligned by its own style rather than by the
        // box's TopStart default.
        val mediaBadgeStyle = CuentoComponentFeedThemeAccessor.style.menuStyle.mediaBadgeStyle
        MediaBadge(
            modifier = Modifier.align(mediaBadgeStyle.alignment).testTag("inlineCardMediaIcon"),
            mediaBadge = mediaBadge,
            style = mediaBadgeStyle,
            cuentoBackgroundContentColor = CuentoComponentFeedThemeAccessor.colorScheme.inline.mediaBadgeBackgroundContentColor
        )
        // The duration badge has no align modifier, so it takes the box's TopStart alignment.
        if (timeBadge != null) {
            renderDurationBadge(timeBadge)
        }
    }
}


/**
 * Draws the duration text on a plain rectangle; the first padding keeps it 8dp from the start and
 * bottom edges, the rectangle is painted behind everything after that, and the inner 8dp by 4dp
 * padding sets the space between rectangle edge and text.
 */
@Composable
private fun renderDurationBadge(durationBadge: DurationInfo) {
    // The text style comes from menuStyle, while the foreground and background colors come from
    // the inline color scheme.
    val style = CuentoComponentFeedThemeAccessor.style.menuStyle.durationBadge
    val colorStyle = CuentoComponentFeedThemeAccessor.colorScheme.inline.durationBadgeBackgroundContentColor
    cuentoStringText(
        text = durationBadge.text,
        style = style,
        color = colorStyle.foreground,
        modifier = Modifier
            .padding(start = 8.dp, bottom = 8.dp)
            .drawBehind {
                // drawRect fills the whole area inside the outer padding, including the inner
                // padding around the text.
                drawRect(colorStyle.background)
            }
            .padding(horizontal = 8.dp, vertical = 4.dp).testTag("inlineCardDurationBadge")
    )
}

/**
 * Draws the availability badge's title as text on a rounded rectangle, and only for TITLE badges;
 * the subscription and family types are drawn next to the text by renderSubscriberBadge instead.
 */
@Composable
private fun renderAvailabilityBadge(
    modifier: Modifier = Modifier,
    badge: AvailabilityBadge,
    style: AvailabilityBadgeStyle
) {
    // Here the whole inline scheme is kept, because both the text color and the badge background
    // are read from it.
    val colorStyle = CuentoComponentFeedThemeAccessor.colorScheme.inline
    val name = badge.title
    // A null, empty or whitespace-only title renders nothing even for a TITLE badge, so no empty
    // colored box appears.
    if (!name.isNullOrBlank() && badge.badgeType == BadgeType.TITLE) {
        val textStyle = style.textStyle
        val textColor = colorStyle.availabilityBadgeTextColor
        cuentoStringText(
            text = name,
            modifier = modifier
                .padding(start = 4.dp, bottom = 4.dp)
                .drawBehind {
                    // The corner radius is converted to pixels inside the draw scope, because
                    // drawing works in pixels rather than dp.
                    drawRoundRect(
                        colorStyle.titleAvailabilityBadgeBackground,
                        cornerRadius = CornerRadius(1.dp.toPx())
                    )
                }
                .padding(horizontal = 2.dp).testTag("inlineCardAvailabilityBadge"),
            style = textStyle,
            color = textColor
        )
    }
}

/**
 * Draws an icon badge above the title for two badge types; a null badge makes the when subject
 * null, which falls to else and draws nothing.
 */
@Composable
private fun renderSubscriberBadge(availabilityBadge: AvailabilityBadge?) {
    // Both branches use the same test tag, so tests find either icon under
    // "inlineCardSubscriberBadge".
    when (availabilityBadge?.badgeType) {
        BadgeType.SUBSCRIPTION_REQUIRING -> {
            Image(
                painter = painterResource(R.drawable.ic_subscriber_exclusive_badge),
                modifier = Modifier.padding(bottom = 4.dp).testTag("inlineCardSubscriberBadge"),
                alignment = Alignment.TopStart,
                contentDescription = stringResource(R.string.subscriber_exclusive_badge_description)
            )
        }
        // Same layout as the subscription branch; only the drawable and its content description
        // differ.
        BadgeType.FAMILY_BUNDLE -> {
            Image(
                painter = painterResource(R.drawable.ic_family_bundle_badge),
                modifier = Modifier.padding(bottom = 4.dp).testTag("inlineCardSubscriberBadge"),
                alignment = Alignment.TopStart,
                contentDescription = stringResource(R.string.family_bundle_badge_description)
            )
        }
        else -> Unit
    }
}
