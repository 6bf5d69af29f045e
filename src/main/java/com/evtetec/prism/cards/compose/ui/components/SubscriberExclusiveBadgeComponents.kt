/*
 * Shows an availability badge image for subscription-only or family-bundle items, and nothing for
 * any other badge or a missing one. The badge type picks a drawable and a description resource,
 * and the image is drawn inside a padded, rounded, colored box.
 */
package com.evtetec.prism.cards.compose.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.model.core.AvailabilityBadge2
import com.evtetec.model.core.BadgeType
import com.evtetec.prism.compose.cards.CardColors2
import com.evtetec.prism.compose.cards.CardStrings

@Composable
fun SubscriberExclusiveBadge(
    modifier: Modifier = Modifier,
    badge: AvailabilityBadge2?,
    backgroundColor: Color,
    padding: Dp
) {
    // Pair of drawable resource id and content description resource id
    val badgeResources = when (badge?.badgeType) {
        BadgeType.SUBSCRIPTION_REQUIRING -> CardColors2.subscriberExclusiveBadge to CardStrings.subscriberExclusiveBadgeDescription
        BadgeType.FAMILY_BUNDLE -> CardColors2.familyBundleBadge to CardStrings.familyBundleBadgeDescription
        else -> null
    }

    // Null here covers a null badge, a null badge type and every other BadgeType, and in each of
    // these cases nothing is composed.
    if (badgeResources != null) {
        // Padding comes before clip and background, so it stays outside the colored area, and the
        // clip rounds the background's corners by 4dp.
        Box(
            modifier = modifier
                .padding(padding)
                .clip(RoundedCornerShape(4.dp))
                .background(color = backgroundColor),
        ) {
            // The 8dp padding on the image keeps the drawable off the rounded edges of the
            // background.
            Image(
                painter = painterResource(badgeResources.first),
                contentDescription = stringResource(badgeResources.second),
                modifier = Modifier.padding(8.dp),
                alignment = Alignment.TopStart
            )
        }
    }
}
