/*
 * Pairs display text with an optional TextStyle, null by default.
 */
package com.evtetec.cuento.compose.components

import androidx.compose.ui.text.TextStyle

public data class StyledText(
    val text: String,
    val style: TextStyle? = null
)
