/*
 * Holds one optional icon string for a card's content type badge.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentTypeBadge(
    val icon: String?
)
