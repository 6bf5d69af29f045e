/*
 * Describes how an availability badge is placed and drawn: where it aligns, which text style it
 * uses, the padding outside and inside it, and the shape behind it. Equality and hashing cover all
 * five properties, so a style built twice from the same values compares equal.
 */
package com.evtetec.cuento.compose.theme.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

public class AvailabilityBadgeStyle(
    public val alignment: Alignment = Alignment.BottomStart,
    public val textStyle: CuentoTextStyle,
    public val outerPadding: PaddingValues = PaddingValues(0.dp),
    public val innerPadding: PaddingValues = PaddingValues(0.dp),
    public val backgroundShape: Shape = RectangleShape,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvailabilityBadgeStyle) return false

        if (alignment != other.alignment) return false
        if (textStyle != other.textStyle) return false
        if (outerPadding != other.outerPadding) return false
        if (innerPadding != other.innerPadding) return false
        if (backgroundShape != other.backgroundShape) return false

        return true
    }

    /**
     * Standard 31-multiplier fold in declaration order: with field hashes a and b the first step
     * gives 31*a+b, and each later field multiplies the running result by 31 again.
     */
    override fun hashCode(): Int {
        var result = alignment.hashCode()
        result = 31 * result + textStyle.hashCode()
        result = 31 * result + outerPadding.hashCode()
        result = 31 * result + innerPadding.hashCode()
        result = 31 * result + backgroundShape.hashCode()
        return result
    }

    override fun toString(): String {
        return "CuentoAvailabilityBadgeStyle(alignment=$alignment, textStyle=$textStyle, outerPadding=$outerPadding, " +
            "innerPadding=$innerPadding, backgroundShape=$backgroundShape)"
    }
}
