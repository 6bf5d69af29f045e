/*
 * Pairs a type string with a Podcast payload and an optional refresh that defaults to null, for
 * Moshi-generated parsing.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Component
import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PodcastEpisodeComponent(
    val type: String,
    override val data: Podcast,
    val refresh: Updates? = null
) : Component<Podcast>
