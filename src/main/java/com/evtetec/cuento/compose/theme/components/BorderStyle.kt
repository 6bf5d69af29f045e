/*
 * Bundles an optional clip shape with an optional border marker, and both are null by default.
 */
package com.evtetec.cuento.compose.theme.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape

@Immutable
public class BorderStyle(
    public val shape: Shape? = null,
    public val border: ComponentsMarker? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderStyle) return false

        if (shape != other.shape) return false
        if (border != other.border) return false

        return true
    }

    /**
     * Only shape feeds the hash. Instances that are equal share a shape, so they still hash alike,
     * and a null shape contributes 0.
     */
    override fun hashCode(): Int {
        var result = shape?.hashCode() ?: 0
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "CuentoBorderStyle(shape=$shape, border=$border)"
    }
}
