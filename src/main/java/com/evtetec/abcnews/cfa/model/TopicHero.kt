package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonClass

/**
 * Hero data for a Topic.
 */
@JsonClass(generateAdapter = true)
data class TopicHero(
    val id: String,
    val thumbnail: Thumbnail?,
    val primaryText: String,
    @Transient val secondaryText: String = ""
)
