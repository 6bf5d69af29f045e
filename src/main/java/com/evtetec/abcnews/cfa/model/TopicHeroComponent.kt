package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Component
import com.squareup.moshi.JsonClass

/**
 * Topic hero component.
 */
@JsonClass(generateAdapter = true)
data class TopicHeroComponent(
    val type: String,
    override val data: TopicHero
) : Component<TopicHero>
