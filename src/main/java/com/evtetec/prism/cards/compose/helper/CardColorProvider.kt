/*
 * Declares a composable contract that resolves a Compose Color from a list of nullable color
 * strings and a name, possibly returning null.
 */
package com.evtetec.prism.cards.compose.helper

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList

interface CardColorProvider {
    @Composable
    fun resolveColor(
        colors: ImmutableList<String?>,
        name: String
    ): Color?
}
