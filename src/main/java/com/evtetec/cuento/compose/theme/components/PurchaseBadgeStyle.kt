/*
 * Carries the text style, outline shape and border width for a purchase badge. The defaults give a
 * rectangle with a zero-width border, so only the text style is required.
 */
package com.evtetec.cuento.compose.theme.components

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

public class PurchaseBadgeStyle(
    private val textStyle: CuentoTextStyle,
    private val shape: Shape = RectangleShape,
    private val borderWidth: Dp = 0.dp
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseBadgeStyle) return false

        if (textStyle != other.textStyle) return false
        if (shape != other.shape) return false
        if (borderWidth != other.borderWidth) return false

        return true
    }

    /**
     * Folds textStyle, shape and borderWidth in declaration order, matching the fields that equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = textStyle.hashCode()
        result = 31 * result + shape.hashCode()
        result = 31 * result + borderWidth.hashCode()
        return result
    }

    override fun toString(): String {
        return "PurchaseBadgeStyle(textStyle=$textStyle, shape=$shape, borderWidth=$borderWidth)"
    }
}
