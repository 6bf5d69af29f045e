/*
 * Draws an enhanced card as a full-width, clickable stacked card: a thumbnail with media, duration
 * and state badges sits above a headline block with secondary text, a detail-tag footer and tags.
 * Render hands off to RenderRegularStackedComponent, which wraps the content in CuentoCard, merges
 * the card's accessibility semantics, and on click sends a ComponentAction to actionHandler.
 * RenderContent works out the style on every composition by mapping the card through styleOverride
 * against the theme's stacked card style, and takes its colors from the theme's stacked card color
 * scheme.
 */
package com.evtetec.cuento.compose.abcnews.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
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
import com.evtetec.prism.cards.compose.ui.ConfigurationMapper
import com.evtetec.prism.cards.compose.helper.delimitedDetailTags
import kotlinx.collections.immutable.toImmutableList

/**
 * One binder holds a fixed actionHandler and showMediaBadge flag, so every card it renders shares
 * them; styleOverride defaults to AbcPlaylistEntryDefaultConfiguration when the caller passes
 * none.
 */
@Stable
class AbcEnhancedStackedComponentBinder(
    private val actionHandler: (ComponentAction) -> Unit,
    private val showMediaBadge: Boolean = true,
    private val styleOverride: ConfigurationMapper<StackedCardStyle> = AbcPlaylistEntryDefaultConfiguration(),
    private val stringHelper: StringHelper
) : CardRenderer.StandardCardRenderer<Card2.CardVariant.EnhancedCard> {

    @Composable
    override fun Render(componentData: ComponentData<Card2.CardVariant.EnhancedCard>) {
        // Forwards the binder's own flag and handler, so other values reach the card only when
        // RenderRegularStackedComponent, which is public, is called directly.
        RenderRegularStackedComponent(componentData = componentData,
            showMediaBadge = showMediaBadge,
            onCardClick = actionHandler
        )
    }

    @Composable
    private fun RenderContent(
        enhancedCard: Card2.CardVariant.EnhancedCard,
        showMediaBadge: Boolean,
    ) {
        // The mapper receives both the card and the theme's base style, so the resulting style can
        // differ from card to card.
        val style =
            styleOverride.map(
                enhancedCard,
                AbcNewsThemeAccessor.style.stackedCardStyle
            )
        val stackedCardColorScheme = AbcNewsThemeAccessor.colorScheme.stackedCardColorScheme
        // Cards whose card style has no aspect ratio fall back to AspectRatio.Ratio.DEFAULT
        // instead of passing null to the thumbnail.
        val aspectRatio = enhancedCard.cardStyle.aspectRatio ?: AspectRatio.Ratio.DEFAULT
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            StackedCardThumbnail(
                image = enhancedCard.thumbnail,
                colorScheme = stackedCardColorScheme,
                badgeStyle = style.mediaBadge,
                mediaBadge = enhancedCard.mediaBadge,
                showMediaBadge = showMediaBadge,
                durationInfo = enhancedCard.durationBadge,
                durationBadgeStyle = style.durationBadgeStyle,
                stateBadge = enhancedCard.stateBadge,
                stateBadgeStyle = style.stateBadge,
                stringHelper = stringHelper,
                aspectRatio = aspectRatio,
                style = style,
            )

            StackedCardHeadlineContent(
                title = enhancedCard.primaryText,
                titleStyle = style.title,
                colorValue = stackedCardColorScheme.title,
                headlineContent = {
                    cuentoStringText(
                        modifier = Modifier
                            .padding(top = style.bottomContentVerticalArrangement)
                            .testTag("stackedCardSubtitle2"),
                        text = enhancedCard.secondaryText,
                        style = style.secondaryText,
                        color = stackedCardColorScheme.secondaryText
                    )
                },
                footerContent = {
                    renderFooter(
                        text = enhancedCard.delimitedDetailTags(),
                        values = style.metaDataPaddingValues,
                        metaDataTextStyle = style.metaData,
                        color = stackedCardColorScheme.metaData
                    )
                },
                verticalPadding = style.bottomContentSpacing,
                horizontalPadding = style.horizontalContentSpacing,
                tags = enhancedCard.tags.toImmutableList(),
            )
        }
    }

    @Composable
    fun RenderRegularStackedComponent(
        componentData: ComponentData<Card2.CardVariant.EnhancedCard>,
        showMediaBadge: Boolean,
        onCardClick: (ComponentAction) -> Unit
    ) = CuentoCard(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .semantics(mergeDescendants = true) {
                // With mergeDescendants set, accessibility services treat the whole card as a
                // single node that carries this state description, built from the card detail with
                // stringHelper.
                stateDescription = componentData.detail.buildLabelForItem(
                    stringHelper
                )
            }.testTag("enhancedStackedCardParent"),
        onClick = { onCardClick(componentData.buildCardData()) },
    ) {
        // Only the card detail goes to the content, and the click is handled here at card level.
        RenderContent(componentData.detail, showMediaBadge)
    }

    /**
     * Builds the click payload: primaryText becomes the action title and tapAction its uri. The
     * whole ComponentData travels with it, so the handler can reach the full card.
     */
    private fun ComponentData<Card2.CardVariant.EnhancedCard>.buildCardData() = ComponentAction(
        action = ComponentAction.Action(
        title = detail.primaryText, uri = detail.tapAction
        ), componentData = this
    )
}
