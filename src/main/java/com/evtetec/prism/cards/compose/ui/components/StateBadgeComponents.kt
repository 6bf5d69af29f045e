/*
 * Shows a small live badge, an icon followed by a label, whenever the live status is anything
 * other than NONE. The icon and label come from fixed resources, so every status other than NONE
 * draws the same badge, and only the colors and text style change with the caller's arguments.
 */
package com.evtetec.prism.cards.compose.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.prism.card.LiveStatus
import com.evtetec.prism.cards.ImageResources
import com.evtetec.prism.cards.StringResources

/**
 * liveStatus is nullable, and null is not equal to NONE, so a null status still shows the badge.
 */
@Composable
fun StateBadge(
    modifier: Modifier = Modifier,
    liveStatus: LiveStatus? = LiveStatus.NONE,
    backgroundColor: Color,
    textColor: Color,
    textStyle: CuentoTextStyle
) {
    // If the live status is none, the badge is not shown at all.
    if (liveStatus != LiveStatus.NONE) {
        // The first padding sits outside the background and acts as an 8dp margin at the start and
        // top. The second padding sits inside the background and keeps the content away from the
        // badge edges.
        Row(
            modifier = modifier
                .padding(
                    start = 8.dp,
                    top = 8.dp
                )
                .background(backgroundColor)
                .padding(
                    horizontal = 8.dp,
                    vertical = 6.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // contentDescription is null, so accessibility services skip the icon and read only
            // the label.
            Image(
                imageVector = ImageVector.vectorResource(ImageResources.stateBadgeIcon),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.width(4.dp))
            cuentoStringText(
                text = stringResource(id = StringResources.stateBadgeLabel),
                style = textStyle,
                color = textColor
            )
        }
    }
}
