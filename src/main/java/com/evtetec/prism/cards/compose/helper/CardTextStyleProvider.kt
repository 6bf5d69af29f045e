/*
 * Declares a composable contract that resolves a CuentoTextStyle from a list of nullable style
 * strings and a name, possibly returning null.
 */
package com.evtetec.prism.cards.compose.helper

import androidx.compose.runtime.Composable
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import kotlinx.collections.immutable.ImmutableList

interface CardTextStyleProvider {
    @Composable
    fun resolveTextStyle(
        styles: ImmutableList<String?>,
        name: String
    ): CuentoTextStyle?
}
