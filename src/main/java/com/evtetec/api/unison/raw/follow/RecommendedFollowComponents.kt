/*
 * Holds a nullable list of components of any type argument, parsed by Moshi.
 */
package com.evtetec.api.unison.raw.follow

import com.evtetec.api.unison.component.Component
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendedFollowComponents(
    val items: List<Component<*>>?
)
