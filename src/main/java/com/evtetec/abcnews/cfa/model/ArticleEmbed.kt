/*
 * Holds an embedded article whose fields are all optional; tags defaults to an empty list and
 * overrideTitle to null.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Content
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleEmbed(
    val content: Content?,
    val actions: Actions?,
    val aspectRatio: String?,
    val style: String?,
    val tags: List<String> = emptyList(),
    val overrideTitle: OverrideTitle? = null
)
