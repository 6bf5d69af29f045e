/*
 * Lays out a horizontally scrolling tab row and scrolls it so that the selected tab is centred
 * when the selection changes. CuentoScrollableTabRow subcomposes and measures the tabs, places
 * them in a row padded at both ends, records each tab's left edge and width, then draws the
 * divider along the bottom and the indicator over the whole row. After every placement pass it
 * hands the positions to ScrollableTabData, which works out a centring scroll value and animates
 * the shared ScrollState to it. Each animation runs in the remembered coroutine scope with the
 * shared 250ms tween.
 */
package com.evtetec.cuento.compose.components

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Remembered per scroll state and coroutine scope, so lastSelectedTab survives recompositions.
 */
private class ScrollableTabData(
    private val scrollState: ScrollState,
    private val coroutineScope: CoroutineScope
) {
    /**
     * Null until the first layout, which makes the first pass scroll to the initial selection.
     */
    private var lastSelectedTab: Int? = null

    /**
     * @return the value of ScrollState.value that should be kept by the ScrollableTabRow
     */
    private fun computeScrollTarget(
        selectedTab: TabPosition2,
        density: Density,
        edgeOffset: Int,
        tabPositions: List<TabPosition2>
    ): Int {
        val totalTabRowWidth = with(density) { tabPositions.last().right.roundToPx() } + edgeOffset
        // Visible width is the row width minus the maximum scroll, since maxValue is how far the
        // content extends past the viewport.
        val visibleWidth = totalTabRowWidth - scrollState.maxValue
        val tabOffset = with(density) { selectedTab.left.roundToPx() }
        // For example, tabs ending at 600px with 16px padding give a total of 616; with maxValue
        // 256 the visible width is 360, so a tab at left 300 with width 100 gives 300 - (180 - 50)
        // = 170.
        val scrollOffset = tabOffset - (visibleWidth / 2 - with(density) { selectedTab.width.roundToPx() } / 2)
        // The upper bound equals the maximum scroll, so a result of 170 stays 170, while the first
        // tabs clamp to 0.
        return scrollOffset.coerceIn(0, (totalTabRowWidth - visibleWidth).coerceAtLeast(0))
    }

    fun onLaidOut(
        density: Density,
        edgeOffset: Int,
        tabPositions: List<TabPosition2>,
        selectedTab: Int
    ) {
        // Layout passes that keep the same selection do nothing, so a scroll made by the user is
        // not undone on every relayout.
        if (lastSelectedTab == null || lastSelectedTab != selectedTab) {
            lastSelectedTab = selectedTab
            // An index outside the tabs is recorded but causes no scroll; an empty list also ends
            // here, so last() in computeScrollTarget always has a tab.
            tabPositions.getOrNull(selectedTab)?.let {
                val target = computeScrollTarget(
                    selectedTab = it,
                    density = density,
                    edgeOffset = edgeOffset,
                    tabPositions = tabPositions
                )
                // No animation is started when the row is already at the target.
                if (scrollState.value != target) {
                    coroutineScope.launch {
                        scrollState.animateScrollTo(
                            value = target,
                            animationSpec = CuentoScrollableTabRow.scrollAnimationSpec
                        )
                    }
                }
            }
        }
    }
}

/**
 * The scroll animation of [CuentoScrollableTabRow].
 */
internal object CuentoScrollableTabRow {
    /**
     * Every scroll caused by a change of selection uses this 250ms ease-in-out tween.
     */
    val scrollAnimationSpec: AnimationSpec<Float> = tween(durationMillis = 250, easing = FastOutSlowInEasing)
}

/**
 * A horizontally scrolling row of tabs that keeps the selected tab in view. Each tab is at least
 * [minWidth] wide (the default minimum when unspecified), the row is placed by [tabAlignment]
 * when it is narrower than the screen, [edgePadding] pads both ends, and [indicator] gets the
 * measured tab positions.
 */
@Composable
internal fun CuentoScrollableTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    minWidth: Dp = Dp.Unspecified,
    containerColor: Color,
    tabAlignment: Alignment = Alignment.CenterStart,
    edgePadding: Dp = 0.dp,
    indicator: @Composable (tabPositions: List<TabPosition2>) -> Unit,
    divider: @Composable () -> Unit = {},
    tabs: @Composable () -> Unit
) {
    Surface(modifier = modifier, color = containerColor) {
        val scrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()
        val scrollableTabData = remember(scrollState, coroutineScope) {
            ScrollableTabData(scrollState = scrollState, coroutineScope = coroutineScope)
        }
        SubcomposeLayout(
            Modifier
                .fillMaxWidth()
                .wrapContentSize(tabAlignment)
                .horizontalScroll(scrollState)
                .selectableGroup()
        ) { constraints ->
            val minTabWidth = (if (minWidth == Dp.Unspecified) TabRowDefaults2.minTabWidth else minWidth).roundToPx()
            val padding = edgePadding.roundToPx()
            val tabPlaceables = subcompose("tabs", tabs).map {
                // Tabs may grow wider than the minimum, and their height is not forced, so the row
                // takes the tallest tab.
                it.measure(constraints.copy(minWidth = minTabWidth, minHeight = 0))
            }
            // The row width is the sum of all tab widths plus padding on both ends; with no tabs
            // the height is 0.
            val layoutWidth = tabPlaceables.sumOf { it.width } + padding * 2
            val layoutHeight = tabPlaceables.maxOfOrNull { it.height } ?: 0
            layout(layoutWidth, layoutHeight) {
                val tabPositions = mutableListOf<TabPosition2>()
                var left = padding
                tabPlaceables.forEach {
                    it.placeRelative(left, 0)
                    // Positions are stored in dp from the padded left edge, and these are what the
                    // indicator and the scroll target use.
                    tabPositions.add(TabPosition2(left = left.toDp(), width = it.width.toDp()))
                    left += it.width
                }
                subcompose("divider", divider).forEach {
                    // The divider is forced to the full row width and sits on the row's bottom
                    // edge.
                    val placeable = it.measure(constraints.copy(minHeight = 0, minWidth = layoutWidth, maxWidth = layoutWidth))
                    placeable.placeRelative(0, layoutHeight - placeable.height)
                }
                subcompose("indicator") { indicator(tabPositions) }.forEach {
                    // The indicator may take up to the whole row and is placed at the origin, so
                    // it draws at the tab positions it receives.
                    it.measure(constraints.copy(minWidth = 0, maxWidth = layoutWidth, minHeight = 0, maxHeight = layoutHeight))
                        .placeRelative(0, 0)
                }
                // Runs on every placement pass, with the layout scope acting as the density.
                scrollableTabData.onLaidOut(
                    density = this@SubcomposeLayout,
                    edgeOffset = padding,
                    tabPositions = tabPositions,
                    selectedTab = selectedTabIndex
                )
            }
        }
    }
}
