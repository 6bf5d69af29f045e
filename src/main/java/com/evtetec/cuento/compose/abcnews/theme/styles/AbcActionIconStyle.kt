/*
 * Bundles an action icon's size and padding into one value that Compose treats as immutable.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
data class AbcActionIconStyle(
    val size: Dp,
    val padding: PaddingValues
)
