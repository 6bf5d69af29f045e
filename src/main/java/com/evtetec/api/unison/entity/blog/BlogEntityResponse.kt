/*
 * Wraps a blog with its associated data; when the "associated" key is missing, Associated() is
 * used instead.
 */
package com.evtetec.api.unison.entity.blog

import com.evtetec.api.unison.raw.Associated
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlogEntityResponse (
    val blog: Blog,
    val associated: Associated = Associated()
)
