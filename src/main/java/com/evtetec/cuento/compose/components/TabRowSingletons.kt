/*
 * Holds one shared composable lambda that draws a Material 3 horizontal divider.
 */
package com.evtetec.cuento.compose.components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

internal object TabRowSingletons {
    val tabRowDividerLambda: @Composable (() -> Unit) = {
        HorizontalDivider()
    }
}
