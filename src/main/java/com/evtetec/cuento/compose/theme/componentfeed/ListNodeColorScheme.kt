/*
 * Wraps a single divider color in an immutable data class.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class ListNodeColorScheme(
    val divider: Color,
)
