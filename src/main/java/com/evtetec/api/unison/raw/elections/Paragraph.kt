/*
 * Holds one piece of styled text: its string, an accessibility alternative, a style name, a
 * colour, badges on either side, span styling and links. Every field is optional.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.Badge
import com.evtetec.api.unison.raw.HexColor
import com.evtetec.api.unison.raw.Link
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Paragraph(
  public val text: String?,
  public val accessibilityText: String?,
  public val style: String?,
  public val color: HexColor?,
  public val leadingBadge: Badge?,
  public val trailingBadge: Badge?,
  public val styling: List<TextSpanStyle>?,
  public val links: List<Link>?,
)
