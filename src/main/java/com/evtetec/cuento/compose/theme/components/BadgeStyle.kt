/*
 * Describes where and how large a badge is drawn: alignment, badge and icon sizes, padding and
 * shape. The defaults are bottom-start alignment, a 36 dp circle, a 12 dp icon, and 8 dp start and
 * bottom padding. The subtypes form a closed set, so callers can branch on them exhaustively.
 * EmptyBadge keeps every default, CenterBadge centres the badge with no padding, and CustomBadge
 * requires every value.
 */
package com.evtetec.cuento.compose.theme.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
sealed class BadgeStyle(
    open val alignment: Alignment = Alignment.BottomStart,
    open val badgeSize: Dp = 36.dp,
    open val iconSize: Dp = 12.dp,
    open val paddingValues: PaddingValues = PaddingValues(
        start = 8.dp,
        bottom = 8.dp
    ),
    open val shape: Shape = CircleShape
) {
    object EmptyBadge : BadgeStyle()

    /**
     * Data-class equality, copy and toString cover only badgeSize, iconSize and shape. Alignment
     * is fixed to Center and paddingValues to empty, all-zero padding.
     */
    data class CenterBadge(
        override val badgeSize: Dp = 24.dp,
        override val iconSize: Dp = 12.dp,
        override val shape: Shape = CircleShape,
    ) : BadgeStyle(
        alignment = Alignment.Center,
        iconSize = iconSize,
        paddingValues = PaddingValues(),
        shape = shape,
    ) {
        override fun toString(): String {
            return "Center(" +
                    "badgeSize=$badgeSize, " +
                    "iconSize=$iconSize, " +
                    "shape=$shape)"
        }
    }

    data class CustomBadge(
        override val alignment: Alignment,
        override val badgeSize: Dp,
        override val iconSize: Dp,
        override val paddingValues: PaddingValues,
        override val shape: Shape,
    ) : BadgeStyle(
        alignment = alignment,
        badgeSize = badgeSize,
        iconSize = iconSize,
        paddingValues = paddingValues,
        shape = shape,
    ) {
        override fun toString(): String {
            return "Custom(" +
                    "alignment=$alignment, " +
                    "badgeSize=$badgeSize, " +
                    "iconSize=$iconSize, " +
                    "paddingValues=$paddingValues, " +
                    "shape=$shape)"
        }
    }
}
