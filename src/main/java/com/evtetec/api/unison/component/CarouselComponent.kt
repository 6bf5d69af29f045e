/*
 * Wraps a Carousel with a type, tags and an optional refresh that defaults to null.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarouselComponent(
    val type: String,
    override val data: Carousel,
    val refresh: Updates? = null,
    val tags: List<String>,
) : Component<Carousel>
