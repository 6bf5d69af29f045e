package com.evtetec.cuento.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * A set of colors used by the Cuento design spec to make aspects of the toggle switch.
 *
 * A toggle switch has four different states: enabled checked/unchecked, disabled checked/unchecked.
 *
 * Each toggle switch state requires different colors for its track, thumb, border, and icon.
 */
data class CuentoSwitchColors(
    val checkedThumbColor: Color,
    val checkedTrackColor: Color,
    val checkedBorderColor: Color,
    val checkedIconColor: Color,
    val uncheckedThumbColor: Color,
    val uncheckedTrackColor: Color,
    val uncheckedBorderColor: Color,
    val uncheckedIconColor: Color,
    val disabledCheckedThumbColor: Color,
    val disabledCheckedTrackColor: Color,
    val disabledCheckedBorderColor: Color,
    val disabledCheckedIconColor: Color,
    val disabledUncheckedThumbColor: Color,
    val disabledUncheckedTrackColor: Color,
    val disabledUncheckedBorderColor: Color,
    val disabledUncheckedIconColor: Color,
)
