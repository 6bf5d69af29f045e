/*
 * Wraps a Byline with its type and an optional refresh that defaults to null.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BylineComponent(
  val type: String,
  override val data: Byline,
  val refresh: Updates? = null
) : Component<Byline>
