/*
 * Wraps the cards of a placeholder feed, with an empty list as the default.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.evtetec.api.unison.component.PlaceholderFeedResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceholderCardFeedResponse(
    val cards: List<Card> = emptyList()
) : PlaceholderFeedResponse
