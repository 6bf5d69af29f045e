/*
 * Adds a modifier that paints a top-to-bottom colour gradient across the whole component, on top
 * of its content. The brush is built inside the draw cache, so it is reused across redraws rather
 * than rebuilt each frame.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * We use [drawWithCache] for a one time vertical gradient painting over the content.
 */
fun Modifier.withVerticalGradient(
    colors: List<Color>,
): Modifier {
    return drawVerticalGradientWithCache(this, colors)
}

private fun drawVerticalGradientWithCache(source: Modifier, colors: List<Color>) =
    source.drawWithCache {
        buildGradientDrawResult(colors, this@drawWithCache)
    }

private fun buildGradientDrawResult(
    colors: List<Color>,
    cacheDrawScope: CacheDrawScope,
): DrawResult {
    // Without explicit start and end points the gradient spans the full drawing height.
    val brush = Brush.verticalGradient(colors)
    return cacheDrawScope.onDrawWithContent {
        // Content is drawn first so the rectangle lands over it; reversing the order would hide
        // the gradient.
        drawContent()
        // With no size or offset given, the rectangle fills the whole draw area.
        drawRect(
            brush = brush,
        )
    }
}
