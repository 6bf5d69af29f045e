package com.evtetec.cuento.compose.theme

import androidx.compose.runtime.Composable

/**
 * Configuration holding a custom theme that takes a dark theme flag and the content to wrap.
 */
data class CustomThemeConfiguration(
    val theme: @Composable (Boolean, @Composable () -> Unit) -> Unit,
)
