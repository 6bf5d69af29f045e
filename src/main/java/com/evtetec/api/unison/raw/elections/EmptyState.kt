/*
 * Holds a nullable text paragraph and a nullable background color, mapped to JSON by Moshi.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.HexColor
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmptyState(
        val text: Paragraph?,
        val backgroundColor: HexColor?
)
