/*
 * Holds a toggle's title and liveActivity text, both required non-null strings.
 */
package com.evtetec.api.unison.raw.elections

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LiveActivityToggle(
  public val title: String,
  public val liveActivity: String,
)
