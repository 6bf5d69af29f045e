/*
 * Holds one article: its id, optional titles, required metadata and content, and an optional
 * thumbnail.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Article(
   val id: String,
   val title: String?,
   val subtitle: String?,
   val metadata: Metadata,
   val content: ArticleContent,
   val thumbnail: Thumbnail? = null
)
