/*
 * Groups the text styles for a snackbar's message and action with its padding, kept as
 * DpPaddingValues so that Modifier.padding in this package can apply it.
 */
package com.evtetec.cuento.compose.theme.components

import androidx.compose.runtime.Immutable

@Immutable
data class SnackbarStyle(
    val message: CuentoTextStyle,
    val action: CuentoTextStyle,
    val padding: DpPaddingValues
) {
    override fun toString(): String {
        return "CuentoSnackbarStyle(" +
                "message=$message, " +
                "action=$action, " +
                "padding=$padding)"
    }
}
