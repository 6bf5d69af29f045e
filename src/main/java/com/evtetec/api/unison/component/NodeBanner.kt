/*
 * Type of a Node's header and footer: primary and secondary text, actions, tags, images and an
 * availability badge icon, all nullable and none with a default.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.componentfeed.AvailabilityBadge
import com.evtetec.api.unison.raw.componentfeed.ImageGroup
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NodeBanner(
    val primaryText: String?,
    val secondaryText: String?,
    val actions: Actions?,
    val tags: List<String>?,
    val images: ImageGroup?,
    val icon: AvailabilityBadge?,
)
