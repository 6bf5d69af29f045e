/*
 * Renders a regular card variant as a full-width clickable card with an optional thumbnail on the
 * left and a title over a metadata line on the right. Control runs from Render to renderComponent,
 * which builds the card shell, its accessibility semantics and its click handling. It then passes
 * through renderCardContent and renderMainContent to the thumbnail, badge and footer composables.
 * Those composables read style and colour values from AbcNewsThemeAccessor themselves, except the
 * duration badge, which receives them as arguments. The only state the class holds is the injected
 * action handler, which receives a ComponentAction for every tap.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription

import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.abcnews.theme.styles.InlineCardColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.InlineCardStyle
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.model.core.DurationInfo
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.Image
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.MediaBadge
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.helper.CuentoImage
import com.evtetec.prism.cards.compose.helper.asRatioOrDefault
import com.evtetec.prism.cards.compose.helper.delimitedDetailTags
import com.evtetec.prism.compose.cards.CardResources
import com.evtetec.ui.image.compose.ImageOptions
import com.evtetec.ui.image.compose.resourcePlaceholder

/**
 * A [Composable] which displays a [CuentoCard] with a inline text.
 * It displays the data from a [Card.CardVariant.RegularCard] contained within the [ComponentData].
 *
 * Styles are applied to the following elements:
 *       main content (title, metadata), thumbnail, card colors, badges/icons.
 * These styles are read from the [AbcNewsThemeAccessor]:
 * - [AbcNewsThemeAccessor.colorScheme.inlineCardColorScheme]
 * - [AbcNewsThemeAccessor.style.inlineCardStyle]
 */
class AbcRegularInlineComponentBinder(
    private val actionHandler: (ComponentAction) -> Unit
) : CardRenderer.StandardCardRenderer<Card2.CardVariant.RegularCard> {

    /**
     * Entry point called by the card rendering framework; all drawing and click handling is
     * delegated to renderComponent.
     */
    @Composable
    override fun Render(componentData: ComponentData<Card2.CardVariant.RegularCard>) {
        // Each ComponentAction built on tap is forwarded unchanged to the handler supplied at
        // construction.
        renderComponent(componentData) { actionHandler.invoke(it) }
    }

    // region Main content
    @Composable
    private fun renderMainContent(card: Card2.CardVariant.RegularCard) {
        // Style and colours are re-read from the theme on each composition, so a theme change is
        // picked up without passing values down.
        val cardStyle = AbcNewsThemeAccessor.style.inlineCardStyle
        val cardColors = AbcNewsThemeAccessor.colorScheme.inlineCardColorScheme
        // Vertically centres the thumbnail against the text column, with contentSpacing between
        // them; a card without a thumbnail has only the text column, which then starts at the left
        // edge.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(cardStyle.contentSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Image
            card.thumbnail?.let {
                // The duration badge value decides which badge is drawn over the thumbnail; see
                // renderInlineMediaContent.
                renderInlineMediaContent(it, card.mediaBadge, card.durationBadge)
            }

            // Title and metadata stack from the top, left-aligned, beside the thumbnail.
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Title text
                cuentoStringText(
                    modifier = Modifier.testTag("REGULAR_INLINE_CARD_TITLE"),
                    text = card.primaryText,
                    style = cardStyle.title,
                    color = cardColors.title
                )

                // Footer content
                renderMainContentFooter(card)
            }
        }
    }


    /**
     * Draws the metadata line, built by delimitedDetailTags from the card's detail tags, using the
     * footerPadding, metadata style and metadata colour.
     */
    @Composable
    private fun renderMainContentFooter(card: Card2.CardVariant.RegularCard) {
        val cardStyle = AbcNewsThemeAccessor.style.inlineCardStyle
        val cardColors = AbcNewsThemeAccessor.colorScheme.inlineCardColorScheme
        // Metadata
        cuentoStringText(
            modifier = Modifier.padding(cardStyle.footerPadding),
            text = card.delimitedDetailTags(),
            style = cardStyle.metadata,
            color = cardColors.metadata,
        )
    }
    // endregion

    // region Media badge

    @Composable
    private fun renderDurationBadge(
        durationInfo: DurationInfo,
        cardStyle: InlineCardStyle,
        cardColors: InlineCardColorScheme
    ) {
        // AbcDurationBadge takes its icon as a trailing slot, so the icon's size and tint are set
        // here rather than inside the badge.
        AbcDurationBadge(
            durationInfo,
            style = cardStyle.durationBadge,
            colorScheme = cardColors.durationBadgeColorScheme
        ) {
            // The icon is decorative (null contentDescription); its tint matches the badge
            // foreground so it reads against the badge background.
            Icon(
                imageVector = ImageVector.vectorResource(CardResources.durationBadgeIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(cardStyle.durationBadge.iconSize)
                    .testTag(
                        "REGULAR_INLINE_CARD_DURATION_MEDIA_BADGE"
                    ),
                tint = cardColors.durationBadgeColorScheme.badge.foreground,
            )
        }
    }

    // region Inline media content
    @Composable
    private fun renderInlineMediaContent(
        image: Image,
        mediaBadge: MediaBadge,
        durationInfo: DurationInfo?
    ) {
        val cardStyle = AbcNewsThemeAccessor.style.inlineCardStyle
        val cardColors = AbcNewsThemeAccessor.colorScheme.inlineCardColorScheme
        // A fixed width of imageWidth bounds the thumbnail. The BottomStart content alignment
        // places any child without its own align modifier at the bottom-left corner.
        Box(
            modifier = Modifier.width(cardStyle.imageWidth),
            contentAlignment = Alignment.BottomStart
        ) {
            // Drawn first so that the badge added afterwards in the Box is layered on top of the
            // thumbnail.
            renderInlineThumbnail(image)
            // Exactly one badge is shown. With a null duration the media badge appears; with a
            // duration present, only the duration badge is drawn and mediaBadge is ignored.
            if (durationInfo == null) {
                // Fully qualified because the simple name MediaBadge already refers to the
                // imported model type passed in as mediaBadge.
                com.evtetec.prism.cards.compose.ui.components.MediaBadge(
                    modifier = Modifier
                        .align(mediaBadgeAlignment(mediaBadge))
                        .testTag("REGULAR_INLINE_CARD_MEDIA_BADGE"),
                    mediaBadge = mediaBadge,
                    style = cardStyle.mediaBadge,
                    cuentoBackgroundContentColor = cardColors.mediaBadgeContentColor
                )
            } else {
                // No align modifier is given, so the badge takes the Box default and sits
                // bottom-left over the thumbnail.
                renderDurationBadge(
                    durationInfo = durationInfo,
                    cardStyle = cardStyle,
                    cardColors = cardColors
                )
            }
        }
    }

    /**
     * A null image draws nothing, leaving only the badge inside the fixed-width Box.
     */
    @Composable
    private fun renderInlineThumbnail(image: Image?) {
        val cardColors = AbcNewsThemeAccessor.colorScheme.inlineCardColorScheme
        val cardStyle = AbcNewsThemeAccessor.style.inlineCardStyle

        // The image is clipped with the same imageRadius shape used for the background, so the
        // background colour shows only inside the rounded corners. A failed load shows the
        // placeholder resource tinted with the thumbnail foreground colour.
        image?.let { image ->
            CuentoImage(
                image = image,
                modifier = Modifier
                    .clip(shape = cardStyle.imageRadius)
                    .background(
                        color = cardColors.thumbnailContentColor.background,
                        shape = cardStyle.imageRadius
                    )
                    .testTag("inlineCardThumbnail"),
                aspectRatio = cardStyle.thumbnailAspectRatio,
                cardStyle.thumbnailAspectRatio.asRatioOrDefault(null) ?: AspectRatio.Ratio.DEFAULT,
                contentOptions = ImageOptions(
                    contentDescription = null,
                    errorPlaceholder = resourcePlaceholder(
                        resourceId = CardResources.thumbnailPlaceholder,
                        tintColor =
                        cardColors.thumbnailContentColor.foreground
                    )
                )

            )
        }
    }
    // endregion

    // region Main content composition

    @Composable
    private fun renderCardContent(card: Card2.CardVariant.RegularCard) {
        // Full-width column wrapper that places the main content at the top-start of the card.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Main content
            renderMainContent(card)
        }
    }

    /**
     * Positions the media badge over the thumbnail by badge type.
     */
    private fun mediaBadgeAlignment(mediaBadge: MediaBadge): Alignment =
        when (mediaBadge.type) {
            // Video badges are centred on the image; every other type sits in the bottom-left
            // corner.
            MediaBadge.MediaBadgeType.VIDEO -> Alignment.Center
            else -> Alignment.BottomStart
        }

    // region Card component
    /**
     * Level-0 entry-point composition for the [CuentoCard].
     *
     * Invokes child compositions to build the card content.
     */
    @Composable
    private fun renderComponent(
        componentData: ComponentData<Card2.CardVariant.RegularCard>,
        onAction: (ComponentAction) -> Unit
    ) {
        // The card variant carries all displayed fields and the tap action; componentData itself
        // is kept for the click payload and semantics.
        val card = componentData.detail
        // mergeDescendants combines the title, metadata and badges into one accessibility node,
        // announced together with the state description.
        CuentoCard(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {
                    // The semantics block runs against this card's receiver, so the state
                    // description is attached to the merged node.
                    applyStateDescription(componentData, this)
                },
            onClick = {
                onComponentClick(onAction, card, componentData)
            }
        ) {
            // The content lambda only lays out the card; clicks are handled by the card's onClick.
            renderCardContent(card)
        }
    }

    /**
     * Exposes the card type as the state description of the card.
     */
    private fun applyStateDescription(
        componentData: ComponentData<Card2.CardVariant.RegularCard>,
        semantics: SemanticsPropertyReceiver
    ) {
        // The state description is the string form of the card's type value, so screen readers
        // announce the card kind alongside its merged text.
        semantics.stateDescription = componentData.detail.type.toString()
    }
    // endregion

    private fun onComponentClick(
        onAction: (ComponentAction) -> Unit,
        card: Card2.CardVariant.RegularCard,
        componentData: ComponentData<Card2.CardVariant.RegularCard>
    ) {
        // Pairs an Action built from the title and tapAction with the full componentData, so the
        // handler knows both what to do and which component was tapped.
        onAction(
            ComponentAction(
                ComponentAction.Action(card.primaryText, card.tapAction),
                componentData
            )
        )
    }
}
