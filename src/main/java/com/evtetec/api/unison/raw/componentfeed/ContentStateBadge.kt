/*
 * Holds a single optional icon string for a card's content state badge.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentStateBadge(
    val icon: String?
)
