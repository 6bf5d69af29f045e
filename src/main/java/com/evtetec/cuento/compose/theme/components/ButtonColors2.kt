/*
 * Groups the border, container and content colours of a button, each an InteractiveColor, and
 * compares them field by field.
 */
package com.evtetec.cuento.compose.theme.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
public class ButtonColors2(
    public val border: InteractiveColor = InteractiveColor(Color.Unspecified),
    public val container: InteractiveColor,
    public val content: InteractiveColor
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonColors2) return false

        if (border != other.border) return false
        if (container != other.container) return false
        if (content != other.content) return false

        return true
    }

    /**
     * Mixes the three fields in the same order that equals checks them.
     */
    override fun hashCode(): Int {
        var result = border.hashCode()
        result = 31 * result + container.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return "CuentoButtonColors(border=$border, container=$container, content=$content)"
    }
}
