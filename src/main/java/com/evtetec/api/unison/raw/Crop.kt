/*
 * Named crop with an optional url and optional size.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Crop(
    val name: String?,
    val url: String?,
    val size: Size?
)
