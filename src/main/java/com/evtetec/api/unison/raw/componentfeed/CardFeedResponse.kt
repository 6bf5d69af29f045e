/*
 * Models one feed page: an optional lead card, a card list, metadata, paging info, and two
 * optional strings.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.evtetec.api.unison.component.FeedResponse
import com.evtetec.api.unison.raw.Metadata
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so an empty JSON object `{}` parses to an instance with all fields
 * null.
 */
@JsonClass(generateAdapter = true)
data class CardFeedResponse(
    val lead: Card?,
    val cards: List<Card>?,
    val metadata: Metadata?,
    val pageInfo: PageInfo?,
    val reflection: String?,
    val title: String?
) : FeedResponse
