/*
 * Holds a caption's plain text style and a separate clickableTextStyle.
 */
package com.evtetec.practical.defaults

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

@Immutable
data class CaptionStyleConfiguration(
    val textStyle: TextStyle,
    val clickableTextStyle: TextStyle,
)
