/*
 * Pairs a type string with a PodcastHero payload as a Component, with no refresh field.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Component
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PodcastHeroComponent(
    val type: String,
    override val data: PodcastHero
) : Component<PodcastHero>
