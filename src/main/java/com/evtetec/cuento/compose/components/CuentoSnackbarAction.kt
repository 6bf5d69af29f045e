/*
 * Pairs a snackbar action's label with its click callback.
 */
package com.evtetec.cuento.compose.components

data class CuentoSnackbarAction(
    val text: String,
    val onClick: () -> Unit
)
