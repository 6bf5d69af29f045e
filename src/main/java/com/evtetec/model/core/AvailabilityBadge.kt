package com.evtetec.model.core

import androidx.compose.runtime.Immutable

/**
 * Every field is nullable, so consumers must handle each one missing on its own.
 */
@Immutable
data class AvailabilityBadge(
    val badgeType: BadgeType?,
    val icon: String?,
    val title: String?
)

/** The name most callers use for [AvailabilityBadge]. */
typealias AvailabilityBadge2 = AvailabilityBadge
