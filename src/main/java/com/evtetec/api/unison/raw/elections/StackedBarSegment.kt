/*
 * Immutable JSON model of one stacked-bar segment; every field is nullable except the
 * initiallyExpanded flag, which defaults to false.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.HexColor
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StackedBarSegment(val id: String?, val proportion: Int?, val color: HexColor?, val labelColor: HexColor?, val initiallyExpanded: Boolean = false)
