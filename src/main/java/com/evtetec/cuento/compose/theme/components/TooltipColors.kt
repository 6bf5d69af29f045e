/*
 * Holds the container, body text, title and action colours of a tooltip, and all four are
 * required. Equality checks the four colours in turn and returns false at the first mismatch.
 * hashCode mixes the same four values, so equal instances always hash alike.
 */
package com.evtetec.cuento.compose.theme.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
public class TooltipColors(
    private val containerColor: Color,
    private val contentColor: Color,
    private val titleContentColor: Color,
    private val actionContentColor: Color
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TooltipColors) return false

        if (containerColor != other.containerColor) return false
        if (contentColor != other.contentColor) return false
        if (titleContentColor != other.titleContentColor) return false
        if (actionContentColor != other.actionContentColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = containerColor.hashCode()
        result = 31 * result + contentColor.hashCode()
        result = 31 * result + titleContentColor.hashCode()
        result = 31 * result + actionContentColor.hashCode()
        return result
    }

    /**
     * The two literals joined with + yield one string that lists all four colours.
     */
    override fun toString(): String {
        return "CuentoTooltipColor(containerColor=$containerColor, contentColor=$contentColor, " +
            "titleContentColor=$titleContentColor, actionContentColor=$actionContentColor)"
    }
}
