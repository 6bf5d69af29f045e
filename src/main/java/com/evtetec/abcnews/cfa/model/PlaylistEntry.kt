/*
 * Describes one playlist entry whose fields are all nullable except tags, which falls back to an
 * empty list when the constructor is not given one.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaylistEntry(
    val title: String?,
    val thumbnail: Thumbnail?,
    val duration: String?,
    val published: String?,
    val content: Content?,
    val mediaRatio: String?,
    val actions: Actions?,
    val tags: List<String> = emptyList()
)
