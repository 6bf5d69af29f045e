package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Component
import com.squareup.moshi.JsonClass

/**
 * Show hero component.
 */
@JsonClass(generateAdapter = true)
data class ShowHeroComponent(
    val type: String,
    override val data: ShowHero
) : Component<ShowHero>
