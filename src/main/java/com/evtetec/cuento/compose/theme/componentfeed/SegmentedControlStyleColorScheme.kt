/*
 * Holds a segmented control's colors: plain border and toggle background colors, plus
 * BackgroundContentColor values for the primary selected, secondary selected and unselected
 * toggles.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor

data class SegmentedControlStyleColorScheme(
    val borderColor: Color,
    val toggleBackground: Color,
    val selectedTogglePrimary: BackgroundContentColor,
    val selectedToggleSecondary: BackgroundContentColor,
    val unSelectedToggle: BackgroundContentColor
)
