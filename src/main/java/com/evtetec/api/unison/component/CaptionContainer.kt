/*
 * Wraps a single non-null caption, as read from JSON by Moshi.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CaptionContainer(
    val caption: Caption
)
