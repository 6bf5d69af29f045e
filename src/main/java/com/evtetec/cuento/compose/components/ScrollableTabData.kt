package com.evtetec.cuento.compose.components

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ScrollableTabData(
    private val scrollState: ScrollState,
    private val coroutineScope: CoroutineScope
) {
    /**
     * Null until the first layout, so the first call always scrolls to the selection.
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
        val visibleWidth = totalTabRowWidth - scrollState.maxValue
        val tabOffset = with(density) { selectedTab.left.roundToPx() }
        // Centre the selected tab: left 500, width 100 and visible width 400 give 500 - (200 - 50)
        // = 350.
        val scrollOffset = tabOffset - (visibleWidth / 2 - with(density) { selectedTab.width.roundToPx() } / 2)
        // Clamp to the valid scroll range, which is never negative.
        return scrollOffset.coerceIn(0, (totalTabRowWidth - visibleWidth).coerceAtLeast(0))
    }

    fun onLaidOut(
        density: Density,
        edgeOffset: Int,
        tabPositions: List<TabPosition2>,
        selectedTab: Int
    ) {
        // Only a change of selection triggers scrolling, not every relayout.
        if (lastSelectedTab == null || lastSelectedTab != selectedTab) {
            lastSelectedTab = selectedTab
            tabPositions.getOrNull(selectedTab)?.let {
                val target = computeScrollTarget(
                    selectedTab = it,
                    density = density,
                    edgeOffset = edgeOffset,
                    tabPositions = tabPositions
                )
                // Skip the animation when the row is already at the target.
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
