/*
 * A titled group of embed resources, with tags that default to an empty list.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleEmbedResources (
    val title: String?,
    val resources: List<ArticleEmbedResource>?,
    val tags: List<String> = emptyList()
)
