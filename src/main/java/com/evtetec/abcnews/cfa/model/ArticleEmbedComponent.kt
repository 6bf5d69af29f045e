/*
 * Wraps an ArticleEmbed as a Component's data, along with a type and an optional refresh.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Component
import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleEmbedComponent(
    val type: String,
    override val data: ArticleEmbed,
    val refresh: Updates? = null
) : Component<ArticleEmbed>
