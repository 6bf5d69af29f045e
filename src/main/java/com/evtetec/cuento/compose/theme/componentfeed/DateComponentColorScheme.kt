/*
 * Holds the single content color a date component draws with.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
public data class DateComponentColorScheme(
    internal val content: Color
)
