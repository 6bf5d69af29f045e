/*
 * Renders an immersive card whose gallery images scroll in a horizontal pager, with a text overlay
 * and page indicator on top. Tapping the card dispatches its default action with the current page
 * attached. Render gets the images and page count from collectCovers and builds one pager state.
 * That state is shared by the click handler and the gallery content, so the tap position and the
 * visible page always agree. RenderGalleryContent keeps a flag that picks between the normal text
 * overlay and the last-image overlay.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.theme.componentfeed.ImmersiveComponentStyle
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.cuento.compose.theme.componentfeed.ImmersiveComponentColorScheme
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.ModelReference.TypedReference
import com.evtetec.model.core.ImageGallery
import com.evtetec.prism.card.Card2.CardVariant.EnhancedCard
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentData.CardComponentData
import com.evtetec.prism.cards.compose.CardRenderer.StandardCardRenderer
import com.evtetec.prism.cards.compose.helper.requireAspectRatio
import com.evtetec.prism.cards.compose.ui.components.MediaBadge
import com.evtetec.prism.compose.cards.CardStrings
import com.evtetec.ui.image.compose.CuentoImage
import com.evtetec.ui.image.compose.ImageOptions
import com.evtetec.prism.cards.compose.helper.delimitedDetailTags
import com.evtetec.prism.cards.compose.helper.dispatchDefaultAction
import com.evtetec.prism.cards.ui.collectCovers

/**
 * When an [ImageGallery] is provided, displays image galleries styled for
 * enhanced immersive cards.
 */
class EnhancedImageGalleryComponentBinder(
    private val actionHandler: (ComponentAction) -> Unit
) : StandardCardRenderer<EnhancedCard> {

    @Composable
    override fun Render(componentData: ComponentData<EnhancedCard>) {
        // Throws IllegalArgumentException for any other ComponentData subtype; it also smart-casts
        // componentData so detail and model can be read below.
        require(componentData is CardComponentData<EnhancedCard>)
        val detail = componentData.detail
        val (images, pageCount) = loadGalleryImages(componentData)
        // The lambda is evaluated by the pager, so the count can exceed the image list. For
        // example, 5 images with a TypedReference model give 6 pages.
        val pagerState = rememberPagerState(pageCount = { adjustPageCount(componentData, pageCount) })
        val style = CuentoComponentFeedThemeAccessor.style

        // The theme's default aspect ratio is handed to requireAspectRatio alongside the card
        // style's own ratio. The click lambda reads pagerState only when tapped.
        CuentoCard(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(
                    ratio = detail.cardStyle.aspectRatio.requireAspectRatio(style.dialogStyle.defaultAspectRatio)
                )
                .testTag("enhancedImmersiveCardParent"),
            onClick = { handleImageClick(componentData, actionHandler, pagerState) },
            content = { RenderGalleryContent(componentData, pagerState, images) }
        )
    }

    /**
     * Draws the gradient first, then stacks the badge, title, optional secondary text and
     * metadata. Tooltip style supplies most typography, and dialog style supplies the title style
     * and bottom margin.
     */
    @Composable
    private fun PhotoContentOverlay(componentData: CardComponentData<EnhancedCard>) {
        val typography = CuentoComponentFeedThemeAccessor.style.tooltipStyle
        val colors = CuentoComponentFeedThemeAccessor.colorScheme.immersive
        val imageThumbnailStyle = CuentoComponentFeedThemeAccessor.style.dialogStyle

        ImmersiveGradientOverlay(gradientColors = colors.gradientColors)

        Column(
            modifier = Modifier.padding(20.dp)
        ) {
            MediaBadge(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .testTag("immersiveCardMediaBadge"),
                mediaBadge = componentData.detail.mediaBadge,
                style = typography.mediaBadge,
                cuentoBackgroundContentColor = colors.badge
            )

            TitleText(
                text = componentData.detail.primaryText,
                textStyle = imageThumbnailStyle.title,
                endPadding = typography.subscriberExclusiveMargin,
                immersiveCardColorScheme = colors
            )
            Spacer(modifier = Modifier.height(4.dp))

            ImageGallerySecondaryText(
                text = componentData.detail.secondaryText,
                typography = typography,
                colorScheme = colors
            )
            MetaDataText(
                text = componentData.detail.delimitedDetailTags(),
                immersiveTextStyle = typography,
                immersiveCardColorScheme = colors
            )

            Spacer(modifier = Modifier.height(imageThumbnailStyle.bottomMargin))
        }
    }

    @Composable
    private fun RenderGalleryContent(
        componentData: CardComponentData<EnhancedCard>,
        pagerState: PagerState,
        images: List<String>
    ) {
        // Written inside the pager's page lambda and read after the pager. Because it is snapshot
        // state, changing it recomposes this Box and swaps the overlays.
        var showLastImageOverlay by remember { mutableStateOf(false) }
        val mediaBadge = componentData.detail.mediaBadge
        val pageCount = images.size

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomStart
        ) {
            // Pages past the end of images, such as the extra TypedReference page, reuse the last
            // image. An empty list yields an empty URL.
            HorizontalPager(state = pagerState) { page ->
                ImmersiveImageGalleryThumbnail(url = images.getOrElse(page) { images.lastOrNull().orEmpty() })

                // Show the content overlay for all but the last image.
                // The last image replaces the content overlay with a badge
                showLastImageOverlay = (pageCount - 1) == pagerState.settledPage

                if (showLastImageOverlay) {
                    // The count passed here is the pager's count, which includes any extra page
                    // from adjustPageCount, not images.size.
                    LastPhotoContentOverlay(
                        mediaBadge = mediaBadge,
                        count = pagerState.pageCount
                    )
                }
            }
            if (!showLastImageOverlay) {
                PhotoContentOverlay(componentData)
            }

            // Uses images.size, so the indicator ignores the extra page the pager may have.
            PageIndicator(
                count = pageCount,
                pagerState = pagerState
            )
        }
    }

    /**
     * Adds one page to the gallery page count when the card's model is a [TypedReference].
     */
    private fun adjustPageCount(componentData: CardComponentData<*>, pageCount: Int): Int {
        // Called through the pager's pageCount lambda. For example, 3 covers give 4 pages for a
        // TypedReference model.
        return when (componentData.model) {
            is TypedReference<*> -> pageCount + 1
            else -> pageCount
        }
    }

    /**
     * The URI transform appends position as the page current at tap time. For example, page 2 adds
     * position=2 after any query parameters the URI already has.
     */
    private fun handleImageClick(
        componentData: ComponentData<EnhancedCard>,
        actionHandler: (ComponentAction) -> Unit,
        pagerState: PagerState
    ) {
        componentData.dispatchDefaultAction(actionHandler) { uri ->
            uri.buildUpon()
                .appendQueryParameter("position", pagerState.currentPage.toString())
                .build()
        }
    }

    private fun loadGalleryImages(componentData: CardComponentData<EnhancedCard>): Pair<List<String>, Int> = run {
        // This cast is unchecked, so the generic argument is not verified. A model that is not a
        // ModelReference at all fails with ClassCastException.
        val imageGalleryModel = componentData.model as ModelReference<ImageGallery>
        // A missing thumbnail or ratioUrl is passed to collectCovers as an empty string.
        val assetUrl = componentData.detail.thumbnail?.ratioUrl

        val (images, pageCount) = collectCovers(
            imageGalleryModel,
            assetUrl ?: "",
            componentData.detail.deviceAspectRatio.aspectRatio
        )
        images to pageCount
    }
}

/**
 * Renders the secondary text followed by an 8dp gap.
 */
@Composable
private fun ImageGallerySecondaryText(
    text: String,
    typography: ImmersiveComponentStyle,
    colorScheme: ImmersiveComponentColorScheme,
) {
    // Blank text, meaning empty or whitespace only, returns before the Spacer too, so no stray gap
    // is left in the column.
    if (text.isBlank()) return

    SecondaryText(
        text = text,
        immersiveTextStyle = typography,
        immersiveCardColorScheme = colorScheme,
    )
    Spacer(
        modifier = Modifier.height(8.dp),
    )
}

/**
 * Fills the whole space given by the pager page and crops the image. It keeps the top edge in view
 * because of the TopCenter alignment. It is internal, so other binders in the module can use it,
 * and its content description comes from CardStrings.
 */
@Composable
internal fun ImmersiveImageGalleryThumbnail(
    url: String,
) {
    CuentoImage(
        url = url,
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .testTag("immersiveCardThumbnail"),
        options = ImageOptions(
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop,
            contentDescription = stringResource(CardStrings.thumbnailContentDescription),
        ),
    )
}
