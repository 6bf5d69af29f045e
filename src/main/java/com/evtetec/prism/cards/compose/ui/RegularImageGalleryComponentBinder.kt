/*
 * Shows a regular card as a swipeable image gallery. Render takes the image URLs and an index from
 * the card's model, sizes a pager state to that list and wraps the gallery in a clickable card.
 * RenderGalleryContent draws the pages, picks one of two overlays and adds the page indicator. A
 * click forwards the card's actions with the settled page added as a position parameter.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.ImageGallery
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.helper.bindCardActions
import com.evtetec.prism.cards.compose.helper.delimitedDetailTags
import com.evtetec.prism.cards.compose.helper.requireAspectRatio
import com.evtetec.prism.cards.compose.ui.components.MediaBadge
import com.evtetec.prism.cards.ui.collectCovers

/**
 * Receives the actions that bindCardActions produces when the card is clicked.
 */
class RegularImageGalleryComponentBinder(
    private val actionHandler: (ComponentAction) -> Unit,
) : CardRenderer.StandardCardRenderer<Card2.CardVariant.RegularCard> {

    /**
     * Reads settledPage at click time. After a swipe to the third image (page 2), the
     * customParameters lambda appends position=2 to each URI it builds.
     */
    private fun onCardClicked(
        componentData: ComponentData.CardComponentData<Card2.CardVariant.RegularCard>,
        state: PagerState,
    ) {
        componentData.bindCardActions(
            customParameters = { uri ->
                uri.buildUpon().appendQueryParameter("position", state.settledPage.toString()).build()
            },
            actionHandler = actionHandler
        )
    }

    @Composable
    private fun RenderGalleryContent(
        cardData: ComponentData.CardComponentData<Card2.CardVariant.RegularCard>,
        state: PagerState,
        galleryItems: List<String>,
        galleryCurrentItemIndex: Int,
    ) {
        // Remembered across recompositions, so the chosen overlay persists. It is rewritten
        // whenever a pager page composes.
        val showLastItemOverlay = remember { mutableStateOf(false) }
        val detail = cardData.detail

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomStart,
        ) {
            HorizontalPager(
                state = state,
            ) { i ->
                val currentPagerIndex = state.settledPage
                ImmersiveImageGalleryThumbnail(url = galleryItems[i])
                // With 5 items, lastIndex is 4, so the flag is true only while the pager has
                // settled on page 4. It compares settledPage rather than i, so composing a
                // neighbouring page does not flip it.
                showLastItemOverlay.value = galleryItems.lastIndex == currentPagerIndex
            }

            // On the last page, LastPhotoContentOverlay replaces the badge and title overlay and
            // receives the index from galleryData as its count.
            if (showLastItemOverlay.value) {
                LastPhotoContentOverlay(mediaBadge = detail.mediaBadge, count = galleryCurrentItemIndex)
            } else {
                PhotoContentOverlay(cardData)
            }

            // Declared last inside the bottom-start Box, so it is drawn above the pager and both
            // overlays.
            PageIndicator(galleryItems.size, state)
        }
    }

    @Composable
    private fun PhotoContentOverlay(
        cardData: ComponentData.CardComponentData<Card2.CardVariant.RegularCard>,
    ) {
        val style = CuentoComponentFeedThemeAccessor.style
        val immersiveTypography = style.tooltipStyle
        val immersiveColors = CuentoComponentFeedThemeAccessor.colorScheme.immersive

        // Painted before the Column, so the badge and text sit on top of the gradient.
        ImmersiveGradientOverlay(gradientColors = immersiveColors.gradientColors)
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MediaBadge(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .testTag("immersiveCardMediaBadge"),
                mediaBadge = cardData.detail.mediaBadge,
                style = immersiveTypography.mediaBadge,
                cuentoBackgroundContentColor = immersiveColors.badge,
            )
            // The title uses the dialog title style, while the badge and metadata use the tooltip
            // style. Its end padding is the subscriber-exclusive margin.
            TitleText(
                cardData.detail.primaryText,
                textStyle = style.dialogStyle.title,
                endPadding = immersiveTypography.subscriberExclusiveMargin,
                immersiveCardColorScheme = immersiveColors,
            )
            Spacer(modifier = Modifier.height(8.dp))
            MetaDataText(
                cardData.detail.delimitedDetailTags(),
                immersiveTextStyle = immersiveTypography,
                immersiveCardColorScheme = immersiveColors,
            )
        }
    }

    /**
     * Returns the gallery image URLs and the index reported by collectCovers, in that order.
     */
    private fun galleryData(
        cardData: ComponentData.CardComponentData<Card2.CardVariant.RegularCard>,
    ): Pair<List<String>, Int> {
        // Requires the model to be a ModelReference, or the cast throws ClassCastException.
        val content = cardData.model as ModelReference<ImageGallery>
        // A missing thumbnail is passed on as an empty string rather than null.
        val heroImages = collectCovers(
            content,
            cardData.detail.thumbnail?.ratioUrl.orEmpty(),
            cardData.detail.deviceAspectRatio.aspectRatio,
        )
        return heroImages.first to heroImages.second
    }

    @Composable
    override fun Render(componentData: ComponentData<Card2.CardVariant.RegularCard>) {
        // Any other ComponentData subtype throws IllegalArgumentException. The check also
        // smart-casts componentData for galleryData and the click handler.
        require(componentData is ComponentData.CardComponentData)
        val detail = componentData.detail
        val (galleryItems, galleryCurrentItemIndex) = galleryData(componentData)
        // Every model gets one page per gallery item
        val pagerState = rememberPagerState(pageCount = {
            galleryItems.size
        })
        val style = CuentoComponentFeedThemeAccessor.style
        // The cardStyle ratio goes through requireAspectRatio with the theme's dialog default. The
        // click handler gets the same pagerState the gallery uses, so the reported position
        // matches the page on screen.
        CuentoCard(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(detail.cardStyle.aspectRatio.requireAspectRatio(style.dialogStyle.defaultAspectRatio))
                .testTag("regularImmersiveCardParent"),
            onClick = { onCardClicked(componentData, pagerState) },
        ) {
            RenderGalleryContent(componentData, pagerState, galleryItems, galleryCurrentItemIndex)
        }
    }
}
