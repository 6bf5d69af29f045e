package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

/**
 * Audio contained within an AudioResponse
 */
@JsonClass(generateAdapter = true)
public data class Audio(
  val id: String,
  val title: String?,
  val playbackId: String?,
  val metadata: Metadata?,
  val thumbnail: Thumbnail?
)
