/*
 * Holds one color for the enabled state and one for the disabled state. When no disabled color is
 * given, the enabled color is reused for both.
 */
package com.evtetec.cuento.compose.theme.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class InteractiveColor(
    val enabled: Color,
    val disabled: Color = enabled
) {
    override fun toString(): String {
        return "CuentoInteractiveColor(" +
                "enabled=$enabled, " +
                "disabled=$disabled)"
    }
}
