/*
 * Pairs a type string with ImageData, plus an optional refresh (default null) and tags (default
 * empty).
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageComponent(
  val type: String,
  override val data: ImageData,
  val refresh: Updates? = null,
  val tags: List<String> = emptyList()
) : Component<ImageData>
