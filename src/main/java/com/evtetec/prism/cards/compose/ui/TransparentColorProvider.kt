/*
 * Returns Color.Transparent's packed value as a Long for any color name, ignoring the name.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.ui.graphics.Color
import com.evtetec.practical.provider.ColorProvider

internal object TransparentColorProvider : ColorProvider {
    override fun getColor(name: String): Long {
        return Color.Transparent.value.toLong()
    }
}
