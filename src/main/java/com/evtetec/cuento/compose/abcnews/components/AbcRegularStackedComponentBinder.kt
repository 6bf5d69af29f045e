/*
 * Draws a regular feed card in a stacked layout, with the thumbnail on top and a text and badge
 * section below it, and turns taps into component actions. Render is the entry point: it calls
 * RenderRegularStackedComponent, which wraps everything in a CuentoCard and hands off to
 * RenderContent. RenderContent draws the thumbnail with an optional media badge over it, then
 * BottomContainer. BottomContainer picks between LiveSection and the regular image badges based on
 * the state badge. The "decoration:edgeToEdge" context tag changes the card background, corner
 * shape and live-section padding, and every tap goes through toCardModel.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeAccessor
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.cuento.compose.theme.componentfeed.StackedComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.StackedComponentStyle
import com.evtetec.cuento.compose.theme.components.padding
import com.evtetec.cuento.compose.theme.defaults.ShapeDefaults
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.practical.provider.getImage
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.LiveStatus
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.helper.applyEdgeToEdge
import com.evtetec.prism.cards.compose.ui.StackedThumbnail
import com.evtetec.prism.cards.compose.ui.components.MediaBadge
import com.evtetec.prism.cards.compose.ui.imageBadges
import com.evtetec.ui.image.compose.ImageOptions
import com.evtetec.ui.image.compose.defaultImageOptions

/**
 * Holds no state of its own, only the constructor values. actionHandler receives every tap action,
 * abcImageResourceIdProvider resolves the live brand logo, and imageOptions is passed straight to
 * the thumbnail.
 */
@Stable
class AbcRegularStackedComponentBinder(
    private val actionHandler: (ComponentAction) -> Unit,
    private val abcImageResourceIdProvider: ImageProvider,
    private val imageOptions: ImageOptions = defaultImageOptions(),
) : CardRenderer.StandardCardRenderer<Card2.CardVariant.RegularCard> {
    /**
     * Reached only from BottomContainer when the state badge is LIVE. It stacks the state badge,
     * an optional brand logo and the title in one padded column.
     */
    @Composable
    private fun LiveSection(
        componentData: ComponentData<Card2.CardVariant.RegularCard>,
        stackedComponentStyle: StackedComponentStyle,
        stackedCardColorScheme: StackedComponentColorScheme,
    ) {
        // Both decoration flags come from membership checks on the item's context, so an item
        // without either tag gets the plain, non-edge-to-edge layout.
        val isEdgeToEdge = componentData.detail.context.contains("decoration:edgeToEdge")
        val showBrandLogo = componentData.detail.context.contains("decoration:showBrandLogo")
        // Edge-to-edge items use the style's separate edge-to-edge padding, and all other items
        // use the regular padding.
        val padding = if (isEdgeToEdge) stackedComponentStyle.edgeToEdgePadding else stackedComponentStyle.padding
        Column(
            modifier =
                Modifier
                    .padding(padding)
                    .testTag("stackedCardLiveSection"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AbcStateBadge(
                status = componentData.detail.stateBadge,
                textColor = stackedCardColorScheme.stateBadge.foreground,
                backgroundColor = stackedCardColorScheme.stateBadge.background,
                textStyle = stackedComponentStyle.badge,
            )

            if (showBrandLogo) {
                // When the provider has no "brand_live_logo" resource the result is null and no
                // image is drawn. The logo is decorative, so it has no content description.
                abcImageResourceIdProvider.getImage("brand_live_logo")?.let {
                    Image(
                        painter = painterResource(it),
                        contentDescription = null,
                    )
                }
                // The 8dp gap sits inside the flag check rather than the null check, so it still
                // appears when the flag is set but the logo cannot be resolved.
                Spacer(modifier = Modifier.height(8.dp))
            }

            cuentoStringText(
                modifier = Modifier.testTag("stackedCardTitle"),
                text = componentData.detail.primaryText,
                style = stackedComponentStyle.title,
                color = stackedCardColorScheme.title,
            )
        }
    }

    @Composable
    private fun RenderContent(
        componentData: ComponentData<Card2.CardVariant.RegularCard>,
        showMediaBadge: Boolean,
        onCardClick: () -> Unit,
    ) {
        // The style and color scheme are read from the theme once here. They are then passed down,
        // so the thumbnail, media badge and bottom section all share the same values.
        val stackedComponentStyle = CuentoComponentFeedThemeAccessor.style.buttonStyle
        val stackedCardColorScheme = CuentoComponentFeedThemeAccessor.colorScheme.stacked
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The Box stacks the media badge on top of the thumbnail. The badge's own align
            // modifier, taken from the style, overrides the TopStart default.
            Box(contentAlignment = Alignment.TopStart) {
                // A thumbnail tap calls the onCardClick passed in here.
                // RenderRegularStackedComponent wires that to its onThumbnailClick handler, not to
                // its card handler.
                StackedThumbnail.renderStackedThumbnail(
                    image = componentData.detail.thumbnail,
                    contentDescription = componentData.detail.primaryText,
                    stackedCardColorScheme = stackedCardColorScheme,
                    cuentoBorderStyle = stackedComponentStyle.imageStyle,
                    imageOptions = imageOptions,
                    aspectRatio = componentData.detail.deviceAspectRatio.aspectRatio,
                    onClick = onCardClick,
                )
                // Render always passes true, so the badge over the image shows by default and the
                // bottom section never repeats it.
                if (showMediaBadge) {
                    MediaBadge(
                        modifier =
                            Modifier
                                .align(stackedComponentStyle.mediaBadge.alignment)
                                .testTag("stackedCardMediaBadge"),
                        mediaBadge = componentData.detail.mediaBadge,
                        style = stackedComponentStyle.mediaBadge,
                        cuentoBackgroundContentColor = stackedCardColorScheme.mediaBadge,
                    )
                }
            }

            // BottomContainer is a ColumnScope extension, so it can only be called from inside a
            // Column like this one.
            BottomContainer(
                componentData = componentData,
                stackedComponentStyle = stackedComponentStyle,
                stackedCardColorScheme = stackedCardColorScheme,
            )
        }
    }

    @Composable
    fun ColumnScope.BottomContainer(
        componentData: ComponentData<Card2.CardVariant.RegularCard>,
        stackedComponentStyle: StackedComponentStyle,
        stackedCardColorScheme: StackedComponentColorScheme,
    ) {
        // Only LiveStatus.LIVE gets the live section. Every other status, including any status
        // added later, falls through to the regular badges.
        when (componentData.detail.stateBadge) {
            LiveStatus.LIVE -> { LiveSection(componentData, stackedComponentStyle, stackedCardColorScheme) }
            else -> {
                // The media badge is already drawn over the thumbnail, so it is not repeated here.
                imageBadges(
                    mediaBadge = componentData.detail.mediaBadge,
                    showMediaBadge = false,
                    stateBadge = componentData.detail.stateBadge,
                    availabilityBadge = componentData.detail.availabilityBadge,
                    style = stackedComponentStyle,
                    colors = stackedCardColorScheme,
                )
            }
        }
    }

    @Composable
    override fun Render(componentData: ComponentData<Card2.CardVariant.RegularCard>) {
        // The same actionHandler serves both card and thumbnail taps, so from this entry point the
        // two taps send identical actions.
        RenderRegularStackedComponent(
            componentData = componentData,
            showMediaBadge = true,
            onCardClick = actionHandler,
            onThumbnailClick = actionHandler,
        )
    }

    @Composable
    fun RenderRegularStackedComponent(
        componentData: ComponentData<Card2.CardVariant.RegularCard>,
        showMediaBadge: Boolean,
        onCardClick: (ComponentAction) -> Unit,
        onThumbnailClick: (ComponentAction) -> Unit,
    ) {
        // This is the same context-tag check as in LiveSection. It is repeated here because it
        // also controls the card's modifier, background and shape.
        val isEdgeToEdge = componentData.detail.context.contains("decoration:edgeToEdge")
        // Edge-to-edge cards take their background from the feed's stacked scheme, while other
        // cards use the app-wide card view color.
        val cardBackgroundColor =
            if (isEdgeToEdge) CuentoComponentFeedThemeAccessor.colorScheme.stacked.edgeToEdgeCardColor else CuentoApplicationThemeAccessor.colorScheme.cardView
        // Declared with var because edge-to-edge cards replace the shape below; every other card
        // keeps the theme's card style unchanged.
        var cardStyle = CuentoApplicationThemeAccessor.style.cardStyle
        val cardModifier =
            Modifier
                .applyEdgeToEdge(isEdgeToEdge)
                .wrapContentHeight()
                .semantics(mergeDescendants = true) {
                    // mergeDescendants makes the whole card read as one accessibility node. Its
                    // state description is the card type's string form.
                    stateDescription = componentData.detail.type.toString()
                }
                .testTag("regularStackedCardParent")
        // Edge-to-edge cards get square corners by copying the style with a zero-corner shape, so
        // the theme style object is left as it is.
        if (isEdgeToEdge) {
            cardStyle =
                cardStyle.copy(
                    shape = ShapeDefaults.zeroCornerShape,
                )
        }
        CuentoCard(
            modifier = cardModifier,
            style = cardStyle,
            colors = cardBackgroundColor,
            onClick = { onCardClick(toCardModel(componentData)) },
        ) {
            // The lambda passed here wraps onThumbnailClick, so a tap on the thumbnail sends its
            // action through the thumbnail handler rather than the card's onClick.
            RenderContent(
                componentData = componentData,
                showMediaBadge = showMediaBadge,
                onCardClick = { onThumbnailClick(toCardModel(componentData)) },
            )
        }
    }

    // Builds the action dispatched when the card or its thumbnail is tapped.
    fun toCardModel(componentData: ComponentData<Card2.CardVariant.RegularCard>): ComponentAction =
        ComponentAction(
            ComponentAction.Action(componentData.detail.primaryText, componentData.detail.tapAction),
            componentData,
        )
}
