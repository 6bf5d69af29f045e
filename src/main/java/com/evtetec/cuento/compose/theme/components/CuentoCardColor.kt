/*
 * Pairs a card's enabled and disabled container colors; border defaults to Color.Unspecified.
 */
package com.evtetec.cuento.compose.theme.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class CardColor(
    val container: Color,
    val containerDisabled: Color,
    val border: Color = Color.Unspecified,
)
