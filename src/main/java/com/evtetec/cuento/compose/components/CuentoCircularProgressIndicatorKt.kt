/*
 * Two composables wrap the Material 3 CircularProgressIndicator, taking size, stroke width and
 * colours from the app theme accessor unless the caller passes them. The determinate version draws
 * a fixed fraction and rejects NaN. The indeterminate version has no progress value. Each applies
 * its own test tag.
 */
package com.evtetec.cuento.compose.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeAccessor

@androidx.compose.runtime.Composable
fun cuentoCircularProgressIndicator(
    size: Dp = CuentoApplicationThemeAccessor.style.progressIndicator.size,
    strokeWidth: Dp = CuentoApplicationThemeAccessor.style.progressIndicator.strokeWidth,
    trackColor: Color = CuentoApplicationThemeAccessor.colorScheme.circularProgressIndicator.track,
    color: Color = CuentoApplicationThemeAccessor.colorScheme.circularProgressIndicator.color,
    progress: Float
) {
    // Only NaN is rejected, and the exception is thrown during composition. Out-of-range values
    // such as -0.5 or 1.5 are passed to Material unchanged.
    if (progress.isNaN()) {
        throw IllegalStateException("Progress value must be a valid float")
    }

    val modifier = Modifier.testTag("loadingIndicator").size(size)

    // Progress goes in as a lambda, the form this Material overload takes, returning the same
    // captured value each time.
    CircularProgressIndicator(
        progress = { progress },
        modifier = modifier,
        color = color,
        strokeWidth = strokeWidth,
        trackColor = trackColor,
    )
}

@androidx.compose.runtime.Composable
fun indeterminateCuentoCircularProgressIndicator(
    size: Dp = CuentoApplicationThemeAccessor.style.progressIndicator.size,
    strokeWidth: Dp = CuentoApplicationThemeAccessor.style.progressIndicator.strokeWidth,
    trackColor: Color = CuentoApplicationThemeAccessor.colorScheme.circularProgressIndicator.track,
    color: Color = CuentoApplicationThemeAccessor.colorScheme.circularProgressIndicator.color
) {
    // Calling the overload without progress makes Material animate the indicator indefinitely.
    val modifier = Modifier.testTag("indeterminateLoadingIndicator").size(size)

    CircularProgressIndicator(
        modifier = modifier,
        color = color,
        strokeWidth = strokeWidth,
        trackColor = trackColor,
    )
}
