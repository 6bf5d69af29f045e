package com.evtetec.api.unison.raw.elections.liveactivity

import com.squareup.moshi.JsonClass

/** An image used in an election live activity. */
@JsonClass(generateAdapter = true)
data class ElectionImage(
  /** The name identifier of the image. */
  val name: String,
  /** The image url. */
  val url: String,
  /** The name of the icon to fall back to. */
  val fallbackIcon: String?
)
