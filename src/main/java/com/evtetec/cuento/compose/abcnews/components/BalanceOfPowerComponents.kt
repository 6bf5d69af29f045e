/*
 * Draws a centered vertical strip of three equal-width columns, with the line color between two
 * background-colored columns, and converts Segment2 models into stacked-bar Segment values.
 * CenterLineBox draws the strip only when a line color is given.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp

import com.evtetec.cuento.compose.abcnews.components.providers.color
import com.evtetec.cuento.compose.stackedBar.Segment
import com.evtetec.model.core.Segment2

// Three boxes side by side: the line color framed by the background color on both sides.
@Composable
fun BoxScope.CenterLine(boxWidth: Dp, lineHeight: Dp, lineColor: Color, backgroundColor: Color) {
    // The Row is centered in the enclosing box and its height is fixed to lineHeight, which each
    // column fills. The strip is three times boxWidth wide: with 2.dp it spans 6.dp, and only the
    // middle 2.dp shows lineColor.
    Row(
        Modifier
            .align(alignment = Alignment.Center)
            .height(lineHeight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(Modifier.width(boxWidth).fillMaxHeight().background(backgroundColor))
        Box(Modifier.width(boxWidth).fillMaxHeight().background(lineColor))
        Box(Modifier.width(boxWidth).fillMaxHeight().background(backgroundColor))
    }
}

/**
 * A null lineColor renders nothing at all. Otherwise the caller's modifier and a test tag go on
 * the wrapping Box.
 */
@Composable
fun CenterLineBox(
    modifier: Modifier = Modifier,
    lineColor: Color?,
    backgroundColor: Color,
    boxWidth: Dp,
    lineHeight: Dp
) {
    lineColor?.let {
        Box(modifier.testTag("balanceOfPowerCenterLineBox"))
        {
            CenterLine(boxWidth, lineHeight, lineColor, backgroundColor)
        }
    }
}

/**
 * Maps one-to-one in order, reusing id as the label. A missing hexColors gives Color.Unspecified,
 * and a missing labelHexColors gives white.
 */
@Composable
fun List<Segment2>.toStackBarSegments(): List<Segment> {
    return map { model ->
        Segment(
            id = model.id,
            initiallyExpanded = model.initiallyExpanded,
            label = model.id,
            proportion = model.proportion,
            color = model.hexColors?.color ?: Color.Unspecified,
            labelColor = model.labelHexColors?.color ?: Color.White
        )
    }
}
