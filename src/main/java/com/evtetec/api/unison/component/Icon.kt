/*
 * Pairs an optional title with a required, non-null icon string.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Icon(
  val title: String?,
  val icon: String
)
