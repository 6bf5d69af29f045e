/*
 * Holds optional actions, two text strings, a thumbnail, an ImageGroup, and an AvailabilityBadge
 * stored under the name icon, each defaulting to null.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupCardSection(
    val actions: Actions? = null,
    val primaryText: String? = null,
    val secondaryText: String? = null,
    val thumbnail: Thumbnail? = null,
    val images: ImageGroup? = null,
    val icon: AvailabilityBadge? = null,
)
