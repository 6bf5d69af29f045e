package com.evtetec.prism.cards.compose.helper

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.c

interface CardColorProvider {
    /**
     * Composable, so colors can only be resolved during composition.
     */
    @Composable
    fun resolveColor(
        colors: c<String?>,
        name: String
    ): Color
}
