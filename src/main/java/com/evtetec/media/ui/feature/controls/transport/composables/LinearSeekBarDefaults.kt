/*
 * Groups fixed default sizes, a zero minimum padding, two fully transparent colors and a stroke
 * width taken from Material 3's circular progress indicator default.
 */
package com.evtetec.media.ui.feature.controls.transport.composables

import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object LinearSeekBarDefaults {
    val indicatorSize: Dp = 60.dp

    val dotSize: Dp = 24.dp

    val minPadding: Dp = 0.dp

    val trackColor: Color = Color.Transparent
    val indicatorColor: Color = Color.Transparent
    val strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth
}
