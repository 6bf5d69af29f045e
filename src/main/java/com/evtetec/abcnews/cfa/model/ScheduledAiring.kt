/*
 * Holds one scheduled airing: id, title and programTime are required, while attributes may be
 * null.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.componentfeed.Attributes
import com.evtetec.api.unison.raw.componentfeed.DetailTag
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduledAiring(
    val id: String,
    val title: String,
    val programTime: DetailTag,
    val attributes: Attributes?
)
