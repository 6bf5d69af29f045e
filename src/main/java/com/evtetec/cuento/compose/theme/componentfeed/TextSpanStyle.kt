/*
 * Gives an optional font weight and text decoration for a text span.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * Both fields default to null.
 */
@Immutable
data class TextSpanStyle(
    val fontWeight: FontWeight? = null,
    val textDecoration: TextDecoration? = null
)
