/*
 * JSON model of a styled text span with optional start offset, length, style name and color.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.HexColor
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextSpanStyle(val start: Int?, val length: Int?, val style: String?, val color: HexColor?)
