package com.evtetec.cuento.compose.helper

import androidx.compose.foundation.background
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.evtetec.cuento.compose.theme.components.PageBackground

fun Modifier.background(
    pageBackground: PageBackground,
    shape: Shape = RectangleShape
): Modifier {
    // composed is required because painterResource can only be called during composition.
    return composed {
        var modifier = this
            .clip(shape)
            .background(pageBackground.color)
        pageBackground.drawableResId?.let {
            modifier = modifier.paint(
                painterResource(id = it),
                contentScale = ContentScale.Crop,
                alignment = Alignment.Center,
            )
        }
        if (pageBackground.overlay != null) {
            // The overlay is drawn above the color and drawable but beneath the content that
            // follows in the chain.
            modifier = modifier.drawWithContent {
                drawRect(pageBackground.overlay!!)
                drawContent()
            }
        }
        modifier
    }
}

/**
 * A null value returns the receiver unchanged.
 */
inline fun <T> Modifier.applyIfNotNull(
    value: T?,
    modifier: Modifier.(T) -> Modifier
) = if (value != null) modifier(this, value) else this

/**
 * Chains the modifier that [modifier] builds for [value] after this one, or leaves this one as it
 * is when [value] is null. [modifier] starts from an empty [Modifier], so what it returns is
 * added once.
 */
inline fun <T> Modifier.thenIfNotNull(
    value: T?,
    modifier: Modifier.(T) -> Modifier
): Modifier = if (value != null) this.then(Modifier.modifier(value)) else this
