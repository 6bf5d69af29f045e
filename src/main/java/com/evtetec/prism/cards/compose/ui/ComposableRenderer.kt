/*
 * Declares a single composable entry point that renders a root, placed and sized through the given
 * modifier.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Provides a root composable.
 */
interface ComposableRenderer {
    @Composable
    fun render(modifier: Modifier)
}
