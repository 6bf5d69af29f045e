/*
 * Wraps ArticleEmbedResources as the Component data, with a required type string and an optional
 * refresh that defaults to null.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Component
import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleEmbedResourcesComponent(
    val type: String,
    override val data: ArticleEmbedResources,
    val refresh: Updates? = null
) : Component<ArticleEmbedResources>
