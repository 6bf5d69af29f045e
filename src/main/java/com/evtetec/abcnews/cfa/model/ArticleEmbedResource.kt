/*
 * Nullable title and action pair, read and written as JSON.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleEmbedResource (
    val title: String?,
    val action: String?
)
