/*
 * Required text with an optional color style name, read by Moshi.
 */
package com.evtetec.api.unison.raw.elections.liveactivity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Paragraph(
    val text: String,
    val colorStyle: String?
)
