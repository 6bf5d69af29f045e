/*
 * Wraps a Body with its type, an optional refresh, and tags that default to empty.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BodyComponent(
  val type: String,
  override val data: Body,
  val refresh: Updates? = null,
  val tags: List<String> = emptyList()
) : Component<Body>
