package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import com.evtetec.cuento.compose.theme.CuentoSwitchColors

/**
 * Colors of the live activity toggle: the switch's colors.
 */
@Immutable
data class AbcLiveActivityToggleColorScheme(
    val switchColor: CuentoSwitchColors,
)
