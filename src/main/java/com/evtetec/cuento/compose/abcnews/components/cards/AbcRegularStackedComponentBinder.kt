/*
 * Renders a regular card variant as a stacked card, with a thumbnail and its badges above a
 * headline and a footer of detail tags. Render passes the constructor's flag and handler to
 * renderRegularStackedComponent. That method resolves the style, wraps the content in a clickable
 * CuentoCard with merged accessibility semantics, and leaves the drawing to renderContent. A tap
 * builds a ComponentAction from the card's primary text and tap action and gives it to the
 * handler.
 */
package com.evtetec.cuento.compose.abcnews.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcPlaylistEntryDefaultConfiguration
import com.evtetec.cuento.compose.abcnews.theme.styles.StackedCardStyle
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.core.AspectRatio
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.helper.delimitedDetailTags
import com.evtetec.prism.cards.compose.ui.ConfigurationMapper
import kotlinx.collections.immutable.toImmutableList

@Stable
class AbcRegularStackedComponentBinder(
    private val actionHandler: ((ComponentAction) -> Unit),
    private val showMediaBadge: Boolean = true,
    private val styleOverride: ConfigurationMapper<StackedCardStyle> = AbcPlaylistEntryDefaultConfiguration(),
    private val stringHelper: StringHelper
) : CardRenderer.StandardCardRenderer<Card2.CardVariant.RegularCard> {

    /**
     * Render always uses the constructor's showMediaBadge and actionHandler, so a caller that
     * needs other values must call renderRegularStackedComponent directly.
     */
    @Composable
    override fun Render(
        componentData: ComponentData<Card2.CardVariant.RegularCard>
    ) = renderRegularStackedComponent(componentData, showMediaBadge, actionHandler)

    /**
     * @param componentData Data model to be rendered
     * @param showMediaBadge Whether the thumbnail shows the media badge
     * @param onCardClick Action handler
     */
    @Composable
    fun renderRegularStackedComponent(
        componentData: ComponentData<Card2.CardVariant.RegularCard>,
        showMediaBadge: Boolean,
        onCardClick: (ComponentAction) -> Unit
    ) {
        // The mapper gets both the card detail and the theme's stacked card style, so the
        // resulting style can vary per card. Only its cardContentStyle is used at this level.
        val style = styleOverride.map(componentData.detail, AbcNewsThemeAccessor.style.stackedCardStyle)
        val modifier = Modifier.fillMaxWidth()
            .wrapContentHeight()
        val cardModifier = modifier
            .semantics(mergeDescendants = true) {
                // With mergeDescendants set, screen readers treat the whole card as one element,
                // and this label is announced as its state.
                stateDescription =  componentData.detail.buildLabelForFeature(stringHelper)
            }
            .testTag("regularStackedCardParent")

        // The action is built inside the click lambda, so nothing is allocated until the card is
        // actually tapped.
        CuentoCard(
            modifier =cardModifier,
            style = style.cardContentStyle,
            onClick = { onCardClick(buildCardModel(componentData = componentData)) }) {
            renderContent(componentData.detail, showMediaBadge)
        }
    }

    @Composable
    private fun renderContent(card: Card2.CardVariant.RegularCard, showMediaBadge: Boolean) {
        // The style is mapped again here because this method receives only the card, not the style
        // already resolved by its caller.
        val style = styleOverride.map(card, AbcNewsThemeAccessor.style.stackedCardStyle)
        val colorSchemeC = AbcNewsThemeAccessor.colorScheme.stackedCardColorScheme

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When the card style has no aspect ratio, the thumbnail falls back to
            // AspectRatio.Ratio.DEFAULT.
            StackedCardThumbnail(
                image = card.thumbnail,
                colorScheme = colorSchemeC,
                badgeStyle = style.mediaBadge,
                mediaBadge = card.mediaBadge,
                showMediaBadge = showMediaBadge,
                durationInfo = card.durationBadge,
                durationBadgeStyle = style.durationBadgeStyle,
                stateBadge = card.stateBadge,
                stateBadgeStyle = style.stateBadge,
                stringHelper = stringHelper,
                aspectRatio = card.cardStyle.aspectRatio ?: AspectRatio.Ratio.DEFAULT,
                style = style
            )

            // Only a tagless card nested in a group gets the single-space placeholder line, which
            // keeps the footer's height and padding. Every other card gets the tag text, even when
            // that text is blank.
            StackedCardHeadlineContent(
                title = card.primaryText,
                titleStyle = style.title,
                colorValue = colorSchemeC.title,
                footerContent = {
                    if (card.delimitedDetailTags().isBlank() && isGroupNested(card)) {
                        // A blank line keeps the footer spacing for tagless cards nested in a group
                        Text(
                            text = " ",
                            style = style.metaData.textStyle,
                            modifier = Modifier
                                .padding(vertical = style.footerVerticalPadding)
                                .testTag("STACKED_CARD_BLANK_FOOTER_TEXT")
                        )
                    } else {
                        // For a card that is not group-nested and has no tags, this still draws
                        // the blank text with its vertical padding.
                        cuentoStringText(
                            text = card.delimitedDetailTags(),
                            style = style.metaData,
                            color = colorSchemeC.metaData,
                            modifier = Modifier
                                .padding(vertical = style.footerVerticalPadding)
                                .testTag("STACKED_CARD_FOOTER_TEXT")
                        )
                    }
                },
                verticalPadding = style.bottomContentSpacing,
                horizontalPadding = style.horizontalContentSpacing,
                tags = card.tags.toImmutableList()
            )
        }
    }

    /**
     * The action carries the full componentData along with the title and URI, so the handler can
     * tell which component was tapped.
     */
    private fun buildCardModel(componentData: ComponentData<Card2.CardVariant.RegularCard>) =
        ComponentAction(
            action = ComponentAction.Action(
                title = componentData.detail.primaryText,
                uri = componentData.detail.tapAction
            ),
            componentData = componentData
        )

    /**
     * Both checks must pass: the tags contain "NestedInNode" and the context holds a non-null
     * "GroupOrientation". For example, a card with the tag but no orientation returns false and
     * gets the regular footer.
     */
    private fun isGroupNested(componentDetail: Card2): Boolean =
        componentDetail.tags.contains("NestedInNode") &&
                componentDetail.context["GroupOrientation"] != null
}
