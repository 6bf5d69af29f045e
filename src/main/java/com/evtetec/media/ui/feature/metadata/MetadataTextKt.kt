/*
 * Passes the text, modifier, alignment, color and style unchanged to a Material3 Text, so callers
 * must supply every styling value because none has a default.
 */
package com.evtetec.media.ui.feature.metadata

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

@Composable
fun MetadataText(
    text: String,
    modifier: Modifier,
    textAlign: TextAlign,
    color: Color,
    style: TextStyle,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        style = style,
    )
}
