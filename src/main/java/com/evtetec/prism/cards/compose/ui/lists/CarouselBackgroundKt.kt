/*
 * Builds a layered page background as a modifier. Clipping comes first, so every later layer stays
 * inside the shape. The chain is wrapped in composed because painterResource must be called during
 * composition to resolve the drawable.
 */
package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.foundation.background
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import com.evtetec.cuento.compose.helper.thenIfNotNull
import com.evtetec.cuento.compose.theme.components.PageBackground

/**
 * Clip to the given shape, fill it with the page background color, then draw the optional
 * drawable and the optional overlay brush on top.
 */
internal fun Modifier.background(pageBackground: PageBackground, shape: Shape = RectangleShape): Modifier =
    composed {
        this
            .clip(shape)
            .background(pageBackground.color)
            .let { modifier ->
                if (pageBackground.drawableResId != null) {
                    // The !! repeats the null check above because the property is read again here.
                    // paint draws the drawable before the content that follows it.
                    modifier.paint(
                        painterResource(pageBackground.drawableResId!!),
                        alignment = Alignment.Center,
                        contentScale = pageBackground.drawableContentScale,
                    )
                } else {
                    modifier
                }
            }.thenIfNotNull(pageBackground.overlay) {
                drawWithContent {
                    // The rectangle fills the whole node, over the color and the drawable. Because
                    // drawContent runs afterwards, the node's own content stays above the overlay.
                    drawRect(it)
                    drawContent()
                }
            }
    }
