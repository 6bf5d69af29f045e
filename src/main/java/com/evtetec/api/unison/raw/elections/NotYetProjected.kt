/*
 * Holds two optional colours, an optional list of Entries and an optional list of Paragraph items;
 * every field may be null.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.HexColor
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NotYetProjected(
  public val backgroundColor: HexColor?,
  public val tileBackgroundColor: HexColor?,
  public val entries: List<Entries>?,
  public val paragraphs: List<Paragraph>?,
)
