/*
 * Two nullable strings, action and title, neither with a default.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tap(
  val action: String?,
  val title: String?
)
