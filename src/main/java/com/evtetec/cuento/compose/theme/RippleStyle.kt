package com.evtetec.cuento.compose.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.ui.graphics.Color

/**
 * A style which configures ripples.
 *
 * @property color the color of the ripple.
 * @property alpha the alpha settings of the ripple across its variants.
 */
public class RippleStyle(
    public val color: Color,
    public val alpha: RippleAlpha = RippleAlpha(
        draggedAlpha = 0.16f,
        focusedAlpha = 0.12f,
        hoveredAlpha = 0.08f,
        pressedAlpha = 0.12f,
    ),
) {
    /**
     * Two styles are equal when both color and alpha match, so styles built from the same values
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RippleStyle) return false
        if (color != other.color) return false
        if (alpha != other.alpha) return false
        return true
    }

    /**
     * Combines color and alpha with the usual 31 multiplier, consistent with equals.
     */
    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "RippleStyle(color=$color, alpha=$alpha)"
    }
}
