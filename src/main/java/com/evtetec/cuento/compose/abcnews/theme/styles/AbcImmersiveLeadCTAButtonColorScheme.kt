/*
 * Holds container and content colours for a call-to-action button, with separate colours for its
 * disabled state.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class AbcImmersiveLeadCTAButtonColorScheme(
    val containerColor: Color,
    val contentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
)
