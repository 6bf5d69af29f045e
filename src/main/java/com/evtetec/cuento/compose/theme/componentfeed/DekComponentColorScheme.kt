/*
 * Holds the single content color for a dek component as an immutable value.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class DekComponentColorScheme(val content: Color)
