/*
 * Describes one article in an issue's digital lists. When contributors is absent it becomes an
 * empty list. Title, subtitle, thumbnail and content are required, and actions may be null.
 */
package com.evtetec.api.unison.raw.issue

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Contributor
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IssueArticle(
    val title: String,
    val subtitle: String,
    val thumbnail: Thumbnail,
    val contributors: List<Contributor> = listOf(),
    val content: Content,
    val actions: Actions?
)
