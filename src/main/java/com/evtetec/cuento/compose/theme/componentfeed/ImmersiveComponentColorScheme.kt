/*
 * Groups the colors for drawing an immersive feed component: single colors for text and icons, and
 * composite color sets for the badge and transition button.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor
import com.evtetec.cuento.compose.theme.components.TransitionButtonColors

@Immutable
data class ImmersiveComponentColorScheme(
    val title: Color,
    val secondaryText: Color,
    val metaData: Color,
    val badge: BackgroundContentColor,
    val iconTint: Color,
    val transitionButton: TransitionButtonColors,
    val gradientColors: List<Color>,
)
