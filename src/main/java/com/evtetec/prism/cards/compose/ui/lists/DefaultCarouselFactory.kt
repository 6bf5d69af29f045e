package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.layout.lerp
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.prism.PrismListItemSpacingConfiguration
import com.evtetec.cuento.compose.prism.PrismListItemSpacingConfiguration.Spacing
import com.evtetec.cuento.compose.theme.componentfeed.CarouselStyle
import com.evtetec.cuento.compose.theme.componentfeed.CarouselStyle.CarouselAlignment
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.model.core.Scale
import com.evtetec.model.prism.ItemWidth2
import com.evtetec.model.prism.ItemWidth.ItemWidthUnit
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardItem
import com.evtetec.prism.cards.ui.layoutmanager.PrismLayoutConfiguration
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.drop
import kotlin.math.abs

/**
 * Default implementation of [CarouselFactory] that lays out carousel items in a horizontal pager
 * with configurable item widths and visual effects.
 *
 * All carousel items share the same width; peripheral items can be scaled depending on the
 * carousel's visual effect.
 *
 * @property layoutConfiguration Grid configuration for calculating item widths
 * @property itemSpacingConfiguration Spacing configuration for item gaps and padding
 *
 * @see CarouselFactory
 */
@Stable
class DefaultCarouselFactory(
    private val layoutConfiguration: PrismLayoutConfiguration,
    private val itemSpacingConfiguration: PrismListItemSpacingConfiguration
) : ListFactory {

    @Composable
    override fun createList(
        componentData: ComponentData<Card2.AdCard.Carousel2>,
        components: ImmutableList<CardItem<Card2>>,
        width: Float?,
        onPageChanged: (Int) -> Unit,
        pageContent: @Composable (Int, CardItem<Card2>) -> Unit
    ) {
        val componentStyle = CuentoComponentFeedThemeAccessor.style.sliderStyle
        val carousel = componentData.detail

        val spacing = itemSpacingConfiguration.carouselSpacing()
        // The page count is read from the list through a lambda, so it follows components.size; an
        // empty list yields zero pages.
        val pagerState = rememberPagerState(pageCount = { components.size })
        // BoxWithConstraints provides the maxWidth of its parent, automatically allowing to center
        // any set size carousel
        BoxWithConstraints(
            Modifier
                .fillMaxWidth()
                .background(componentStyle.background)
                .testTag("horizontalPagerContainer"),
            Alignment.Center
        ) {
            // Reports settled page changes, skipping the initial page
            LaunchedEffect(pagerState) {
                // snapshotFlow emits the current settled page as soon as collection starts, so
                // drop(1) keeps that initial value from being reported as a change.
                snapshotFlow { pagerState.settledPage }
                    .drop(1)
                    .collect { page -> onPageChanged?.invoke(page) }
            }

            // remember is keyed on its inputs, so this width is recomputed when maxWidth or
            // carousel.itemWidth change; the same applies to pageSize and pagerContentPadding below.
            val itemWidth = remember(maxWidth, carousel.itemWidth) {
                calculateItemWidth(layoutConfiguration, maxWidth.value, carousel.itemWidth)
            }
            val pageSize: PageSize = remember(itemWidth) {
                // Without a configured width, each page takes the full pager width minus the
                // content padding.
                if (itemWidth != Dp.Unspecified) PageSize.Fixed(itemWidth) else PageSize.Fill
            }

            // Set the padding, which could be the component padding, go flush to edge, or center the content
            val pagerContentPadding: PaddingValues = remember(componentStyle, spacing, itemWidth, maxWidth, carousel.itemWidth) {
                // When no item width is configured, itemWidth.value is NaN from Dp.Unspecified. It
                // is only read in the branches where carousel.itemWidth is non-null, so NaN never
                // reaches a padding.
                calculateContentPaddingByAlignment(
                    componentStyle,
                    spacing,
                    itemWidth.value,
                    maxWidth.value,
                    carousel.itemWidth,
                )
            }

            val pagerModifier = Modifier.fillMaxWidth().testTag("horizontalPager")
            val pageSpacing = spacing.gutters
            val flingBehavior = PagerDefaults.flingBehavior(
                state = pagerState,
            )

            HorizontalPager(
                state = pagerState,
                modifier = pagerModifier,
                contentPadding = pagerContentPadding,
                pageSize = pageSize,
                pageSpacing = pageSpacing,
                key = { index -> componentData.detail.id + components[index].data.detail.id },
                flingBehavior = flingBehavior
            ) { page ->
                Box(
                    Modifier
                        .fillMaxWidth()
                        .applyVisualEffect(carousel.contentScale, pagerState, page)
                ) {
                    // page is always below pageCount, so indexing components stays in range while
                    // the list matches that count.
                    pageContent(page, components[page])
                }
            }
        }
    }

    private fun calculateContentPaddingByAlignment(
        carouselStyle: CarouselStyle,
        spacing: Spacing,
        pageWidth: Float,
        parentMaxWidth: Float,
        itemWidth: ItemWidth2?
    ): PaddingValues {

        val pagerContentPadding = when (carouselStyle.alignment) {
            // keeps the component level padding the same
            CarouselAlignment.START -> spacing.contentPadding
            CarouselAlignment.CENTER -> calculateCenteredContentPadding(
                spacing,
                pageWidth,
                parentMaxWidth,
                itemWidth
            )

            CarouselAlignment.END -> calculateEndContentPadding(
                spacing,
                pageWidth,
                parentMaxWidth,
                itemWidth
            )
        }
        return pagerContentPadding
    }

    private fun calculateCenteredContentPadding(
        spacing: Spacing,
        pageWidth: Float,
        parentMaxWidth: Float,
        itemWidth: ItemWidth2?
    ): PaddingValues {
        // When the itemWidth is null, that means the page width is unspecified and is instead following
        // the same padding as the component, which used the horizontal padding in the component padding
        return if (itemWidth != null) {
            // This splits the leftover width evenly, e.g. a 400dp parent and a 320dp page give
            // 40dp per side. The page must not be wider than the parent, because PaddingValues
            // rejects negative values.
            PaddingValues(
                horizontal = ((parentMaxWidth - pageWidth) / 2).dp
            )
        } else {
            spacing.contentPadding
        }
    }

    private fun calculateEndContentPadding(
        spacing: Spacing,
        pageWidth: Float,
        parentMaxWidth: Float,
        itemWidth: ItemWidth2?
    ): PaddingValues {
        // When the itemWidth is null, that means the page width is unspecified and is instead following
        // the same padding as the component, which used the horizontal padding in the component padding
        return if (itemWidth != null) {
            // TODO: RTL should be considered here for beginPadding or endPadding based on direction
            val verticalPadding = spacing.contentPadding.calculateTopPadding()
            val horizontalPadding = spacing.contentPadding.calculateBottomPadding()
            // The start padding takes the remaining width, minus the end padding
            val rightPadding = spacing.contentPadding.calculateEndPadding(LayoutDirection.Ltr)
            // The end inset is always taken in left-to-right terms, and the start gets everything
            // else. For example, 400dp parent, 320dp page and 16dp end padding give a 64dp start.
            // The start is kept at zero or more, as PaddingValues rejects negative values.
            PaddingValues(
                start = ((parentMaxWidth - pageWidth).dp - rightPadding).coerceAtLeast(0.dp),
                top = verticalPadding,
                end = rightPadding,
                bottom = horizontalPadding
            )
        } else {
            spacing.contentPadding
        }
    }

    /**
     * Calculates the width to use for a carousel item based on constraints and configuration.
     *
     * This method determines the appropriate width for carousel items using configurable units:
     * - DP: Uses the exact dp value specified
     * - COLUMNS: Calculates width based on grid columns and available space
     * - PERCENTAGE: Uses a percentage of the available parent width
     * - null: Returns [Dp.Unspecified], so the page fills the available width
     *
     * @param layoutConfiguration The layout configuration providing grid information
     * @param parentMaxWidth The maximum width available for carousel items in dp
     * @param itemWidth The item width configuration with unit and value, or null for full-width layouts
     * @return The calculated width, or [Dp.Unspecified] when no item width is configured
     */
    private fun calculateItemWidth(
        layoutConfiguration: PrismLayoutConfiguration,
        parentMaxWidth: Float,
        itemWidth: ItemWidth2?
    ): Dp {
        return when (itemWidth?.unit) {
            ItemWidthUnit.DP -> itemWidth.value.dp
            // The configuration's result is divided by gridCount and multiplied by the parent
            // width, so it is treated as a column span relative to the whole grid.
            ItemWidthUnit.COLUMNS -> (layoutConfiguration.calculateItemWidth(itemWidth.value) / layoutConfiguration.gridCount.toFloat() * parentMaxWidth).dp
            // The value is used as a fraction of the parent width, not as 0–100. For example, 0.8
            // with a 400dp parent gives 320dp.
            ItemWidthUnit.PERCENTAGE -> (itemWidth.value * parentMaxWidth).dp
            null -> Dp.Unspecified
        }
    }

    // Scales the page between minScale and full size depending on its distance from the current page
    private fun Modifier.scaled(index: Int, minScale: Float, pagerState: PagerState): Modifier =
        this then Modifier.graphicsLayer {
            // Distance in pages from the visible position, e.g. currentPage 2, offset fraction 0.4
            // and index 3 give |−1 + 0.4| = 0.6.
            val pageOffset = abs((pagerState.currentPage - index) + pagerState.currentPageOffsetFraction)
            // The distance is clamped to 1, so pages a full page or more away stay at minScale.
            // With minScale 0.8 and distance 0.6 the scale is 0.8 + 0.2 × 0.4 = 0.88.
            val scaleFactor = lerp(minScale.toScaleFactor(), 1.0f.toScaleFactor(), 1 - pageOffset.coerceIn(0f, 1f))

            scaleX = scaleFactor.scaleX
            scaleY = scaleFactor.scaleY
        }

    private fun Float.toScaleFactor() = ScaleFactor(this, this)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultCarouselFactory) return false
        if (layoutConfiguration != other.layoutConfiguration) return false
        if (itemSpacingConfiguration != other.itemSpacingConfiguration) return false
        return true
    }

    override fun hashCode(): Int {
        var result = layoutConfiguration.hashCode()
        result = 31 * result + itemSpacingConfiguration.hashCode()
        return result
    }

    override fun toString(): String {
        return "DefaultCarouselFactory(" +
                "layoutConfiguration=$layoutConfiguration" +
                ", itemSpacingConfiguration=$itemSpacingConfiguration" +
                ")"
    }

    private fun Modifier.applyVisualEffect(
        visualEffect: Scale,
        pagerState: PagerState,
        pagerIndex: Int
    ): Modifier {
        // This when is exhaustive over Scale, so a new Scale subtype will not compile until it is
        // handled here.
        return when (visualEffect) {
            is Scale.LinearScale -> scaled(pagerIndex, visualEffect.peripheralScale, pagerState)
            Scale.None -> this
        }
    }
}
