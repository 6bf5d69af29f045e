/*
 * Describes a follow-race layout: outer and inner content padding, the spacing between content
 * items and between parties, and a card style.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.components.CardStyle

@Immutable
data class FollowRaceStyle(
    val contentPadding: PaddingValues,
    val contentInternalPadding: PaddingValues,
    val contentSpacing: Dp,
    val partySpacing: Dp,
    val card: CardStyle
)
