/*
 * Stack of Content entries along a required axis, with optional alignment.
 */
package com.evtetec.api.unison.raw.practical

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Stack(
    val axis: String,
    val alignment: String?,
    val content: List<Content>
)
