package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.components.InteractiveColor

/**
 * The colors for the action bar.
 *
 * @param buttonText the color of the button text.
 * @param selectedOptionsText the color of the selected options text, [buttonText] by default.
 * @param divider the color of the divider.
 */
@Immutable
public data class ActionBarColorScheme(
    val buttonText: InteractiveColor,
    val selectedOptionsText: InteractiveColor = buttonText,
    val divider: Color,
)
