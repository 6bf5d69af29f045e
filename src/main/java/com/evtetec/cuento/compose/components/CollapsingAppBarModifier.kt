/*
 * Lets a top app bar collapse as content scrolls, by reading and updating the height offset kept
 * in a TopAppBarScrollBehavior state. During measure the child gets the incoming constraints, the
 * state's heightOffsetLimit is matched to the child's full height, and the reported height is the
 * full height plus the current (zero or negative) offset. Placement then shifts the child upward
 * according to the CollapseMode, either by half the collapsed amount or by all of it.
 */
package com.evtetec.cuento.compose.components

import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset

internal class CollapsingAppBarModifier(
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val collapseMode: CollapseMode,
    private val minHeightOffset: Int,
    inspectorInfo: InspectorInfo.() -> Unit
) : InspectorValueInfo(inspectorInfo), LayoutModifier {

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(
            Constraints(
                minWidth = constraints.minWidth,
                maxWidth = constraints.maxWidth,
                minHeight = constraints.minHeight,
                maxHeight = constraints.maxHeight
            )
        )
        val collapsingAppBarWidth = placeable.width.coerceIn(constraints.minWidth, constraints.maxWidth)
        val collapsingAppBarMaxHeight = placeable.height.coerceIn(constraints.minHeight, constraints.maxHeight)
        // The limit is only updated when the full height exceeds minHeightOffset.
        if (minHeightOffset < collapsingAppBarMaxHeight) {
            val currentHeightOffsetLimit =
                scrollBehavior.state.heightOffsetLimit
            // The limit is the negative full height, so the bar can collapse to zero height; a
            // 300px bar gets a limit of -300.
            val newHeightOffsetLimit = -collapsingAppBarMaxHeight.toFloat()
            if (currentHeightOffsetLimit != newHeightOffsetLimit) {
                val previousOffset =
                    scrollBehavior.state.heightOffsetLimit
                scrollBehavior.state.heightOffsetLimit =
                    newHeightOffsetLimit
                // A bar that is partly collapsed is shifted by the change in limit, capped at 0;
                // if the limit goes from -200 to -300 with the offset at -50, the offset becomes
                // -50 + (-100) = -150.
                if (0.0f != scrollBehavior.state.heightOffset) {
                    scrollBehavior.state.heightOffset = (scrollBehavior.state.heightOffset
                            + (newHeightOffsetLimit - previousOffset)).coerceAtMost(0.0f)
                }
            }
        }

        // For example, a full height of 300 with an offset of -150 gives 150, which is then
        // clamped to the constraints.
        val collapsedCollapsingAppBarHeight = collapsingAppBarMaxHeight + scrollBehavior.state.heightOffset.toInt()
        val height = collapsedCollapsingAppBarHeight.coerceIn(constraints.minHeight, constraints.maxHeight)

        return layout(collapsingAppBarWidth, height) {
            placeChild(placeable, height, placeable)
        }
    }

    /**
     * The same placeable arrives as both the first and the third argument; the first supplies the
     * height and the third is placed.
     */
    private fun Placeable.PlacementScope.placeChild(
        collapsingAppBarCompletePlaceable: Placeable,
        collapsingAppBarHeight: Int,
        collapsingAppBarPlaceable: Placeable
    ) {
        val collapsingAppBarY = when (collapseMode) {
            CollapseMode.PARALLAX -> {
                // With a bar height of 150 and a child of 300 the space is -150, so the child sits
                // at -75 and moves up half as fast as the bar shrinks.
                Alignment.CenterVertically.align(
                    size = 0,
                    space = collapsingAppBarHeight - collapsingAppBarCompletePlaceable.height
                )
            }
            CollapseMode.NORMAL -> {
                // The child's bottom stays on the bar's bottom, so a 300px child in a 150px bar is
                // placed at -150.
                collapsingAppBarHeight - collapsingAppBarCompletePlaceable.height
            }
        }
        collapsingAppBarPlaceable.place(IntOffset(0, collapsingAppBarY))
    }

    /**
     * Equality and the hash use only scrollBehavior, so instances with different collapseMode or
     * minHeightOffset compare equal.
     */
    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? CollapsingAppBarModifier ?: return false

        return scrollBehavior.equals(otherModifier.scrollBehavior)
    }

    override fun hashCode(): Int {
        return scrollBehavior.hashCode()
    }
}
