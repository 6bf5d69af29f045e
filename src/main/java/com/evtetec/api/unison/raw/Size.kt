/*
 * Holds optional integer width and height; either may be absent.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Size(
        val width: Int?,
        val height: Int?
)
