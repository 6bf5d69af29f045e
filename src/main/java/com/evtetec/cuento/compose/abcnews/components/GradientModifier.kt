package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

// Modifiers to add different background gradients.

/**
 * Simple modifier for drawing a gradient background behind a section.
 */
fun Modifier.gradientModifier(colors: List<Color>): Modifier =
    this.gradientDrawModifier(colors)

/**
 * Draws the gradient through the [drawWithCache] modifier.
 */
private fun Modifier.gradientDrawModifier(colors: List<Color>): Modifier =
    this.drawWithCache {
        // drawWithCache keeps the brush across draws and rebuilds it only when the size or any
        // state it reads changes.
        buildGradientDrawResult(colors, this)
    }

/**
 * Custom [DrawResult] builder for our gradient.
 */
private fun buildGradientDrawResult(
    colors: List<Color>,
    cacheScope: CacheDrawScope
): DrawResult {
    // Vertical is the only gradient supported at this time.
    val shader = Brush.verticalGradient(colors)

    // The vertical gradient spans the full height of the drawn area. Fewer than two colours makes
    // shader creation throw.
    return cacheScope.onDrawWithContent {
        drawGradientContent(shader, this)
    }
}

/**
 * Basic content draw implementation for a [Brush] gradient.
 */
private fun drawGradientContent(
    shader: Brush,
    contentDrawScope: ContentDrawScope
) {
    // Draw the gradient first, behind the content
    contentDrawScope.drawRect(brush = shader)
    // Then draw the content over it
    contentDrawScope.drawContent()
}
