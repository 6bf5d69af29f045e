/*
 * Draws a rounded seek-bar track on a Canvas: a full-size inactive background, an active segment
 * covering the played fraction, and a vertical mark for each ad break. Geometry is computed from
 * the start edge, which flips to the right side in right-to-left layouts, so progress and marks
 * grow in the reading direction.
 */
package com.evtetec.media.ui.feature.controls.transport.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

@ExperimentalMaterial3Api
@Composable
fun renderExpandableTrack(
    fraction: Float,
    width: Float,
    adBreaks: ImmutableList<Pair<Int, Boolean>>,
    inactiveColor: Color,
    activeColor: Color,
    adColor: Color,
    secondaryAdColor: Color,
    cornerRadius: Dp,
    modifier: Modifier = Modifier
) {
    // The draw lambda is remembered against every input, so it is rebuilt whenever fraction or any
    // color, radius or ad list changes, and Canvas redraws with the new values.
    val drawTrack: DrawScope.() -> Unit = remember(cornerRadius, inactiveColor, fraction, activeColor, adBreaks, adColor, secondaryAdColor){
        {
            drawTrackOnCanvas(cornerRadius, inactiveColor, activeColor, adBreaks, adColor, secondaryAdColor, fraction, this)
        }
    }
    // The width parameter sets the canvas height in dp, while the track always fills the available
    // width.
    Canvas(modifier = modifier.fillMaxWidth().height(width.dp), onDraw = drawTrack)
}

private fun drawTrackOnCanvas(cornerRadius: Dp,
                              inactiveColor: Color,
                              activeColor: Color,
                              adBreaks: ImmutableList<Pair<Int, Boolean>>,
                              adColor: Color,
                              secondaryAdColor: Color,
                              fraction: Float,
                              drawScope: DrawScope) {
    val isRtl = drawScope.layoutDirection == LayoutDirection.Rtl
    val width = drawScope.size.width
    // In RTL the track starts at the right edge and ends at x = 0, which makes trackLength
    // negative below.
    val startDrawAtoX = if (isRtl) width else 0f
    val endDrawingAtX = if (isRtl) 0f else width
    // The Dp radius is converted to pixels with the draw scope's density before building corner
    // radii.
    val updatedCornerRadius = with(drawScope) { CornerRadius(cornerRadius.toPx(), cornerRadius.toPx()) }
    // The inactive background spans the whole canvas, so the active segment and marks are painted
    // over it.
    drawScope.drawRoundRect(
        color = inactiveColor,
        size = drawScope.size,
        cornerRadius = updatedCornerRadius,
    )
    val trackLength = endDrawingAtX - startDrawAtoX
    val progressPath = Path().apply {
        addRoundRect(
            RoundRect(
                Rect(minOf(startDrawAtoX, startDrawAtoX + trackLength * fraction), 0f, maxOf(startDrawAtoX, startDrawAtoX + trackLength * fraction), drawScope.size.height),
                topLeft = updatedCornerRadius,
                bottomLeft = updatedCornerRadius
            )
        )
    }

    drawScope.drawPath(path = progressPath, color = activeColor)
    // Draw adBreaks marks on seek bar
    adBreaks.forEach {
        // The first value is treated as a percentage of the track: in RTL with width 200, an entry
        // of 40 gives 200 + 40 × (-200) / 100 = 120.
        val point = startDrawAtoX + it.first * trackLength / 100
        drawScope.drawLine(
            color = if (it.second) adColor else secondaryAdColor,
            start = Offset(point, drawScope.size.height),
            end = Offset(point, 0f),
            strokeWidth = 5f
        )
    }
}
