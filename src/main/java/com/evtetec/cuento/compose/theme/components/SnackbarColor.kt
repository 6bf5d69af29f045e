/*
 * Holds a snackbar's three colors: one for the background, one for the message text and one for
 * the action, all required with no defaults.
 */
package com.evtetec.cuento.compose.theme.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class SnackbarColor(
    val background: Color,
    val message: Color,
    val action: Color
) {
    override fun toString(): String {
        return "CuentoSnackbarColor(" +
                "background=$background, " +
                "message=$message, " +
                "action=$action)"
    }
}
