/*
 * Carries url, crops, placeholder, credit and accessibilityCaption values, each nullable with no
 * default.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Crop
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Headshot(
  val url: String?,
  val crops: List<Crop>?,
  val placeholder: String?,
  val credit: String?,
  val accessibilityCaption: String?
)
