/*
 * Describes a stacked bar: its segments, leading and trailing labels, two divider colors and
 * tooltip paragraphs, with every field nullable.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.HexColor
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StackedBar(
    val segments: List<StackedBarSegment>?,
    val leadingLabel: Paragraph?,
    val trailingLabel: Paragraph?,
    val dividerColor: HexColor?,
    val centerDividerColor: HexColor?,
    val tooltip: List<Paragraph>?
)
