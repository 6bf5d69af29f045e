/*
 * Component wrapping a Heading, with refresh defaulting to null and tags to an empty list.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeadingComponent(
  val type: String,
  override val data: Heading,
  val refresh: Updates? = null,
  val tags: List<String> = listOf(),
) : Component<Heading>
