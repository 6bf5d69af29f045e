/*
 * Wraps one content color for the empty component as an immutable value.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class EmptyComponentColorScheme(val content: Color)
