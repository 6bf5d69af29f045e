/*
 * Holds the text and border colours for a purchase badge. Both are white unless given, and
 * equality and hashing cover those two colours.
 */
package com.evtetec.cuento.compose.theme.components

import androidx.compose.ui.graphics.Color

public class PurchaseBadgeColorScheme(
    private val textColor: Color = Color.White,
    private val borderColor: Color = Color.White,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseBadgeColorScheme) return false

        if (textColor != other.textColor) return false
        if (borderColor != other.borderColor) return false

        return true
    }

    /**
     * Here hash = 31 * textColor.hashCode() + borderColor.hashCode(), so swapping the two colours
     * usually changes the hash.
     */
    override fun hashCode(): Int {
        var result = textColor.hashCode()
        result = 31 * result + borderColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "PurchaseBadgeColorScheme(textColor=$textColor, borderColor=$borderColor)"
    }
}
