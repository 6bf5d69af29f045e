/*
 * Holds a logo's url and ratio, plus an optional crops list that defaults to null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Logo(
  val url: String?,
  val ratio: String?,
  val crops: List<Crop>? = null
)
