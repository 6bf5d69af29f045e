/*
 * Gathers an input field's six colors (background, hint, text, cursor, icon, border), all required
 * with no defaults.
 */
package com.evtetec.cuento.compose.theme.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
public data class InputFieldColor(
    val inputFieldBackground: Color,
    val inputFieldHint: Color,
    val inputFieldText: Color,
    val inputFieldCursor: Color,
    val inputFieldIcon: Color,
    val inputFieldBorder: Color,
)
