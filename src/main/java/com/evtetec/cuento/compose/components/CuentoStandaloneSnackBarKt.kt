/*
 * Shows a single message as a themed snackbar placed at the bottom center of a full-size, padded
 * box, then reports when it is gone. CuentoStandaloneSnackBar owns a SnackbarHostState and reads
 * the snackbar style and colors from CuentoApplicationThemeAccessor. A keyed effect posts the
 * message to that host. The host hands each SnackbarData to the private CuentoSnackbar, which
 * draws the message and, if given, a clickable action text.
 */
package com.evtetec.cuento.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeAccessor
import com.evtetec.cuento.compose.theme.components.SnackbarColor
import com.evtetec.cuento.compose.theme.components.SnackbarStyle
import com.evtetec.cuento.compose.theme.components.padding

@Composable
private fun CuentoSnackbar(
    data: SnackbarData,
    action: CuentoSnackbarAction? = null,
    style: SnackbarStyle,
    color: SnackbarColor,
) {
    // The action slot is built only for a non-null action; null gives Snackbar no action content.
    val actionContent = action?.let { action ->
        @Composable {
            cuentoStringText(
                modifier = Modifier
                    .clickable { action.onClick() }
                    .testTag("cuento_snack_bar_action_test_tag"),
                text = action.text,
                style = style.action,
                color = color.action
            )
        }
    }
    // The message text comes from data.visuals, the string passed to showSnackbar.
    Snackbar(
        containerColor = color.background,
        action = actionContent,
        content = {
            cuentoStringText(
                modifier = Modifier.testTag("cuento_snack_bar_message_test_tag"),
                text = data.visuals.message,
                style = style.message,
                color = color.message
            )
        },
    )
}

@Composable
public fun CuentoStandaloneSnackBar(
    message: String,
    action: CuentoSnackbarAction? = null,
    onDismiss: () -> Unit,
) {
    // Remembered so the same host, and thus the same effect key, survives recomposition.
    val hostState = remember { SnackbarHostState() }
    val style = CuentoApplicationThemeAccessor.style.snackbarStyle
    val color = CuentoApplicationThemeAccessor.colorScheme.snackbar
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(style.padding),
        contentAlignment = Alignment.BottomCenter
    ) {
        SnackbarHost(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .testTag("cuento_snack_bar_test_tag"),
            hostState = hostState,
            snackbar = { data ->
                CuentoSnackbar(
                    data = data,
                    action = action,
                    style = style,
                    color = color
                )
            }
        )
        // A new message restarts this effect. showSnackbar suspends until the snackbar closes, so
        // onDismiss runs only afterwards; a cancelled run skips onDismiss.
        LaunchedEffect(hostState, message) {
            hostState.showSnackbar(message, duration = SnackbarDuration.Short)
            onDismiss()
        }
    }
}
