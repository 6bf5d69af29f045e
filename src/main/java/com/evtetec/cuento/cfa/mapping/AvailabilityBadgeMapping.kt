/*
 * Converts a raw availability badge into AvailabilityBadge2. It derives a BadgeType from the icon
 * string and keeps the icon and title as given.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.raw.componentfeed.AvailabilityBadge
import com.evtetec.model.core.AvailabilityBadge2
import com.evtetec.model.core.BadgeType

/**
 * The matches are case-sensitive substring checks, tried in order, so an icon containing both
 * markers gets SUBSCRIPTION_REQUIRING. A null or unmatched icon yields null.
 */
private fun toAvailabilityIcon(availabilityBadgeIcon: String?): BadgeType? =
    when {
        availabilityBadgeIcon?.contains("badge:subscriptionRequiring", false) == true ->
            BadgeType.SUBSCRIPTION_REQUIRING
        availabilityBadgeIcon?.contains("badge:none", false) == true -> BadgeType.TITLE
        else -> null
    }

fun AvailabilityBadge?.toAvailabilityBadge(): AvailabilityBadge2? {
    return this?.let {
        AvailabilityBadge2(
            badgeType = toAvailabilityIcon(it.icon),
            icon = it.icon,
            title = it.title,
        )
    }
}
