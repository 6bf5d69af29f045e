/*
 * Video model whose id and playbackId are non-null; the other nine properties are nullable, and
 * none of the eleven has a default.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Video(
  val id: String,
  val playbackId: String,
  val title: String?,
  val subtitle: String?,
  val duration: String?,
  val caption: String?,
  val metadata: Metadata?,
  val thumbnail: Thumbnail?,
  val streamType: String?,
  val logo: Logo?,
  val aspectRatio: String?
)
