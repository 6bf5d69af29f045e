/*
 * Draws an availability badge as a text label on a coloured, clipped background, taking its text
 * from the badge model and its spacing, shape and text style from the style argument.
 */
package com.evtetec.prism.cards.compose.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.theme.components.AvailabilityBadgeStyle
import com.evtetec.model.core.AvailabilityBadge2
import com.evtetec.model.core.BadgeType

@Composable
fun AvailabilityBadge(
    modifier: Modifier = Modifier,
    badge: AvailabilityBadge2?,
    backgroundColor: Color,
    textColor: Color,
    style: AvailabilityBadgeStyle,
) {
    // A null badge, or any badge type other than TITLE, draws nothing; once this check passes, the
    // code reads badge.title with no further null check.
    if (badge?.badgeType == BadgeType.TITLE) {
        // Outer padding comes before clipping, so it lies outside the coloured shape; inner
        // padding comes after the background, so it sits inside it.
        cuentoStringText(
            modifier
                .padding(style.outerPadding)
                .clip(style.backgroundShape)
                .background(backgroundColor)
                .padding(style.innerPadding),
            badge.title,
            style.textStyle,
            textColor,
        )
    }
}
