/*
 * Holds a video's fields for Moshi; the JSON key "mediaRatio" fills mediaAspectRatio, and only the
 * last four fields may be null.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Container
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Video(
  val id: String,
  val content: ContentReference,
  @Json(name = "mediaRatio") val mediaAspectRatio: String,
  val container: Container?,
  val actions: Actions?,
  val overrideTitle: String?,
  val playlist: List<ContentReference>?,
)
