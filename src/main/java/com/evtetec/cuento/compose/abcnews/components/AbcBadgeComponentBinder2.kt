/*
 * Draws a badge from an AbcBadgeComponentDetail. The public bindBadge forwards to a private
 * composable that returns early for PINNED badges; for other styles it takes the background,
 * shape, height, padding and title style from the AbcNewsThemeAccessor badge entries. It then lays
 * out an optional dot icon and the title in a centered row. The icon and the title share the badge
 * foreground color, so both match the same background.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.evtetec.cuento.compose.abc.AbcResources
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.model.abcnews.AbcBadgeComponentDetail
import com.evtetec.model.abcnews.AbcBadgeComponentDetail.BadgeStyle

internal object AbcBadgeComponentBinder2 {
    @Composable
    private fun BadgeComponent(detail: AbcBadgeComponentDetail) {
        val badgeStyle = detail.style
        // pinned badges are not shown
        if (badgeStyle == BadgeStyle.PINNED) {
            // Returning here emits nothing, so a PINNED badge takes no space in its parent layout.
            return
        }
        with(AbcNewsThemeAccessor) {
            val badgeColor = colorScheme.badge.text
            // Background comes before padding in the chain, so the colored shape covers the
            // padding as well as the content, at the fixed badge height.
            val modifier = Modifier
                .background(
                    color = badgeColor.background,
                    shape = style.badge.shape
                )
                .height(style.badge.height)
                .padding(style.badge.padding)
                .testTag("badge")
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only LIVE badges get the leading dot; every other style that reaches this point
                // shows text alone.
                if (badgeStyle == BadgeStyle.LIVE) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = AbcResources.iconDot),
                        contentDescription = null, // decorative
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .testTag("badgeIcon"),
                        tint = badgeColor.foreground
                    )
                }
                // The title has its own test tag, so tests can find it apart from the badge row
                // and the icon.
                cuentoStringText(
                    modifier = Modifier
                        .testTag("badgeTitle"),
                    text = detail.primaryText,
                    style = style.badge.title,
                    color = badgeColor.foreground,
                )
            }
        }
    }

    /**
     * bindBadge only forwards, so the pinned check and styling stay in one place.
     */
    @Composable
    fun bindBadge(detail: AbcBadgeComponentDetail) {
        BadgeComponent(detail)
    }
}
