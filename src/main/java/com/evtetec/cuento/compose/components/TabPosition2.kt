package com.evtetec.cuento.compose.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/**
 * [left], [right] and [width] represent the offsets and width of a tab.
 * @param left the left offset of the tab
 * @param width the width of the tab
 */
@Immutable
public class TabPosition2(val left: Dp, val width: Dp) {
    val right: Dp get() = left + width

    /**
     * For example, left 10.dp and width 40.dp give right 50.dp and center 30.dp.
     */
    val center: Dp get() = (left + right) / 2

    /**
     * Only left and width are compared, since right and center derive from them; hashCode matches
     * this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabPosition2) return false
        if (left != other.left) return false
        if (width != other.width) return false
        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + width.hashCode()
        return result
    }

    override fun toString(): String {
        return "TabPosition(left=$left, right=$right, width=$width, center=$center)"
    }
}
