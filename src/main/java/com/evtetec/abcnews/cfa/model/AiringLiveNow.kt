/*
 * Holds one live airing entry with a required id and title and an optional logo and attributes.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Thumbnail
import com.evtetec.api.unison.raw.componentfeed.Attributes
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AiringLiveNow(
    val id: String,
    val title: String,
    val logo: Thumbnail?,
    val attributes: Attributes?
)
