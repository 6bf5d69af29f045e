/*
 * A nullable text string and a nullable value string, neither with a default.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Vertical(
  val text: String?,
  val value: String?
)
