/*
 * Renders a list of card components as a lazy vertical list or a fixed-column lazy grid, depending
 * on the group style passed to render. render is the only entry point, and it hands the work to
 * VerticalList or GridList. Both lists hook into nested scrolling through nestedScrollConnection.
 * Both can expose their lazy state to the caller by wrapping it in a LazyContainerScrollState.
 * When a progress callback is supplied, both report a percentage from scrollProgress each time the
 * first visible index changes. Vertical items go through contentDecorator, while grid items call
 * content directly and take a span computed per component.
 */
package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.prism.PrismListItemSpacingConfiguration
import com.evtetec.cuento.compose.prism.PrismListItemSpacingConfiguration.Spacing
import com.evtetec.model.prism.GroupStyle
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.helper.calculateTopPadding
import com.evtetec.prism.cards.ui.layoutmanager.PrismLayoutConfiguration
import kotlinx.collections.immutable.ImmutableList

/**
 * Composes top level lists, and accepts the implementation of an [CarouselFactory] to
 * compose the content at each index of the list.
 * @property contentDecorator decorates the content at each index of the vertical list.
 * @property fullSpanListComponentLookup lookup used to decide which components occupy the entire row of a grid.
 * @property overrideContentPaddingConfiguration decides to zero out the top content padding using the provided [Card] as a parameter
 */
@Stable
data class DefaultTopLevelListFactory(
    private val layoutConfiguration: PrismLayoutConfiguration,
    private val itemSpacingConfiguration: PrismListItemSpacingConfiguration,
    private val contentDecorator: CarouselFactory,
    private val fullSpanListComponentLookup: ComponentFilter = ContainerComponentFilter(),
    private val overrideContentPaddingConfiguration: ((Card2) -> Boolean)? = null,
) : ListRenderer {

    /**
     * Builds the vertical list's padding from the spacing's content padding. Only the top side may
     * change: it is zeroed by the override predicate, or derived from the card's tags. Start and
     * end are resolved for the current layout direction, so right-to-left layouts keep the correct
     * sides.
     */
    @Composable
    private fun contentPadding(card: Card2, spacing: Spacing): PaddingValues {
        val padding = spacing.contentPadding
        val layoutDirection = LocalLayoutDirection.current

        // The override wins only when it is present and returns true; a null predicate or a false
        // result falls through to the tag-based value.
        val top = if (overrideContentPaddingConfiguration?.invoke(card) == true) {
            0.dp
        } else {
            // The spacing's top padding, in dp, is passed as the default, and the tags may replace
            // it; the Float result is converted back to dp.
            card.tags.calculateTopPadding(defaultPadding = padding.calculateTopPadding().value).dp
        }

        return PaddingValues(
            start = padding.calculateStartPadding(layoutDirection),
            top = top,
            end = padding.calculateEndPadding(layoutDirection),
            bottom = padding.calculateBottomPadding(),
        )
    }

    // Falls back to an interop connection when no parent connection has been provided.
    @Composable
    private fun nestedScrollConnection(): NestedScrollConnection {
        val parentNestedScrollConnection = nestedScrollConnectionLocal.current
        // Only the NoOpNestedScrollConnection sentinel triggers the interop connection; any other
        // provided connection is passed through unchanged.
        return if (parentNestedScrollConnection == NoOpNestedScrollConnection) {
            rememberNestedScrollInteropConnection()
        } else {
            parentNestedScrollConnection
        }
    }

    // Scroll progress in percent, based on the first visible item.
    private fun scrollProgress(
        indexOfFirstVisibleItem: Int?,
        totalItemCount: Int,
        visibleItemCount: Int,
    ): Int {
        // Items that can scroll out of view. For example, 20 total and 5 visible gives 15, and a
        // first visible index of 6 gives 6 * 100 / 15 = 40 with integer truncation. When every
        // item fits, the result is 0. A null index counts as 0.
        val scrollableItemCount = totalItemCount - visibleItemCount
        return if (scrollableItemCount > 0) {
            (indexOfFirstVisibleItem ?: 0) * 100 / scrollableItemCount
        } else {
            0
        }
    }

    /**
     * Grid variant. Column count comes from layoutConfiguration, and each item's span is computed
     * from the grid spacing value and the full-span lookup.
     */
    @Composable
    private fun GridList(
        components: ImmutableList<ComponentData<out Card2>>,
        spacing: Float,
        onScrollProgress: ((Int) -> Unit)?,
        scrollStateContent: (@Composable (LazyContainerScrollState) -> Unit)?,
        content: @Composable (index: Int, ComponentData<out Card2>) -> Unit,
    ) {
        val gridSpacing = itemSpacingConfiguration.gridSpacing()
        val state = rememberLazyGridState()
        // The wrapper is remembered against the state, so the caller receives the same instance
        // across recompositions until the grid state itself changes.
        scrollStateContent?.invoke(
            remember(state) {
                LazyContainerScrollState.GridScrollState(state)
            },
        )
        // The same gutter size separates rows and columns. Padding comes from the grid spacing,
        // not from contentPadding, so the top-padding override does not apply here.
        LazyVerticalGrid(
            columns = GridCells.Fixed(layoutConfiguration.gridCount),
            modifier = Modifier
                .testTag("lazyVerticalGrid")
                .fillMaxWidth()
                .nestedScroll(nestedScrollConnection())
                .semantics { testTagsAsResourceId = true },
            state = state,
            contentPadding = gridSpacing.contentPadding,
            verticalArrangement = Arrangement.spacedBy(gridSpacing.gutters),
            horizontalArrangement = Arrangement.spacedBy(gridSpacing.gutters),
        ) {
            // Items are keyed by getComponentKey, so state can follow an item when the list
            // changes. Each span is recalculated per item, which lets components matched by
            // fullSpanListComponentLookup take a different width.
            itemsIndexed(
                components,
                { index, component ->
                    getComponentKey(index, component)
                },
                { index, component ->
                    GridItemSpan(
                        calculateCellCount(
                            layoutConfiguration,
                            spacing,
                            component,
                            fullSpanListComponentLookup,
                        ),
                    )
                },
            ) { index, component ->
                content(index, component)
            }
        }

        // The effect is only launched when a callback exists. Inside run, this@run is the callback
        // itself, which is invoked with each computed percentage.
        onScrollProgress?.run {
            // Keyed on the grid state, so collection restarts only when a new state is remembered.
            LaunchedEffect(state) {
                // Emits whenever the first visible index changes, and then reads the current
                // layoutInfo. Scrolling within the same first item therefore produces no new
                // progress value.
                snapshotFlow { state.firstVisibleItemIndex }.collect {
                    val progress = scrollProgress(
                        indexOfFirstVisibleItem = state.layoutInfo.visibleItemsInfo
                            .firstOrNull()?.index,
                        totalItemCount = state.layoutInfo.totalItemsCount,
                        visibleItemCount = state.layoutInfo.visibleItemsInfo.size,
                    )
                    this@run(progress)
                }
            }
        }
    }

    /**
     * Linear variant. Its top padding is taken from the first component's card, so components must
     * not be empty, because first() throws on an empty list.
     */
    @Composable
    private fun VerticalList(
        components: ImmutableList<ComponentData<out Card2>>,
        onScrollProgress: ((Int) -> Unit)?,
        scrollStateContent: (@Composable (LazyContainerScrollState) -> Unit)?,
        content: @Composable (index: Int, ComponentData<out Card2>) -> Unit,
    ) {
        // Unlike the grid, only the content padding of this spacing is used; no arrangement is set
        // between items.
        val itemSpacing = itemSpacingConfiguration.verticalSpacing()
        val state = rememberLazyListState()
        scrollStateContent?.invoke(
            remember(state) {
                LazyContainerScrollState.ListScrollState(state)
            },
        )
        LazyColumn(
            modifier = Modifier
                .testTag("lazyColumn")
                .fillMaxWidth()
                .nestedScroll(nestedScrollConnection())
                .semantics { testTagsAsResourceId = true },
            state = state,
            contentPadding = contentPadding(components.first().detail, itemSpacing),
        ) {
            // Each row goes through contentDecorator.createCarousel with its index. total is
            // lastIndex, not the size, so 5 components give total 4.
            items(
                count = components.size,
                key = { index ->
                    getComponentKey(index, components[index])
                },
            ) { index ->
                contentDecorator.createCarousel(
                    componentData = components[index],
                    index = index,
                    total = components.lastIndex,
                    content = content,
                )
            }
        }

        // Same progress reporting as the grid, keyed on the list state.
        onScrollProgress?.run {
            LaunchedEffect(state) {
                snapshotFlow { state.firstVisibleItemIndex }.collect {
                    val progress = scrollProgress(
                        indexOfFirstVisibleItem = state.layoutInfo.visibleItemsInfo
                            .firstOrNull()?.index,
                        totalItemCount = state.layoutInfo.totalItemsCount,
                        visibleItemCount = state.layoutInfo.visibleItemsInfo.size,
                    )
                    this@run(progress)
                }
            }
        }
    }

    /**
     * Chooses the layout from groupStyle. spacing is only read for grids and is ignored for linear
     * groups.
     */
    @Composable
    override fun render(
        components: ImmutableList<ComponentData<out Card2>>,
        groupStyle: GroupStyle,
        spacing: Float?,
        onScrollProgress: ((Int) -> Unit)?,
        scrollStateContent: (@Composable (LazyContainerScrollState) -> Unit)?,
        content: @Composable (index: Int, ComponentData<out Card2>) -> Unit,
    ) {
        when (groupStyle) {
            is GroupStyle.Linear -> {
                VerticalList(components, onScrollProgress, scrollStateContent, content)
            }

            is GroupStyle.Grid -> {
                // A grid requires spacing. If it is null, requireNotNull throws
                // IllegalArgumentException before anything is composed.
                GridList(
                    components,
                    requireNotNull(spacing),
                    onScrollProgress,
                    scrollStateContent,
                    content,
                )
            }
        }
    }
}
