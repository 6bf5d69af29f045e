package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Color defaults for a group section card.
 *
 * Using:
 * [title] for the card title color
 * [description] for the card description color
 * [headerAction] for the optional header action text color
 */
@Immutable
public data class GroupComponentColorScheme(
    val title: Color,
    val description: Color,
    val headerAction: Color,
)
