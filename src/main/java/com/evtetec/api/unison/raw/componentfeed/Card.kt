/*
 * Declares the card model used in feed responses. A card carries an id, optional text, images,
 * badges, tags, header and footer sections, actions, and an optional list of nested child cards of
 * the same shape.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonClass

/**
 * Moshi reads and writes this class through the annotation. Only id is non-nullable, so any other
 * property may be absent or null in the JSON and still parse. Nested cards reuse this same type at
 * every level.
 */
@JsonClass(generateAdapter = true)
data class Card(
    val actions: Actions?,
    val attributes: Attributes?,
    val availabilityBadge: AvailabilityBadge?,
    val cards: List<Card>?,
    val content: Content?,
    val contentTypeBadge: ContentTypeBadge?,
    val detailTags: List<DetailTag>?,
    val footer: GroupCardSection?,
    val header: GroupCardSection?,
    val id: String,
    val metadataTags: List<MetadataTag>?,
    val primaryText: String?,
    val secondaryText: String?,
    val thumbnail: Thumbnail?,
    val logo: Thumbnail?,
    val images: ImageGroup?,
    val type: String?,
    val url: String?,
    val contentStateBadge: ContentStateBadge?
)
