/*
 * Holds a label's colors, text style and truncation behaviors, each with a default.
 */
package com.evtetec.practical.label

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.evtetec.practical.ColorSource

/**
 * Defaults are an unspecified background, black text, TextStyle.Default and no truncation
 * behaviors.
 */
@Immutable
data class LabelStyleConfiguration(
    val backgroundColor: ColorSource = ColorSource.ColorValue(Color.Unspecified),
    val textColor: ColorSource = ColorSource.ColorValue(Color.Black),
    val textStyle: LabelStyleVariant = LabelStyleVariant.LabelStyle(TextStyle.Default),
    val behaviors: List<TextTruncation> = emptyList()
)
