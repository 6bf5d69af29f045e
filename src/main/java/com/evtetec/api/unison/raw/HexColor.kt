/*
 * Color pair in which light is required and dark may be null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HexColor(
    val light: String,
    val dark: String?
)
