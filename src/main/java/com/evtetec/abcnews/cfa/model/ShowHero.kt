package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonClass

/**
 * Hero data for a Show.
 */
@JsonClass(generateAdapter = true)
data class ShowHero(
    val id: String,
    val background: Thumbnail?,
    val logo: Thumbnail?,
    val primaryText: String
)
