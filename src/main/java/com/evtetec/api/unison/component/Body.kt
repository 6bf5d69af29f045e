/*
 * Holds the text of a body: its plain text, its behaviours, and optional links and style spans,
 * with adapter code generated by Moshi.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.FormattedTextSpanStyle
import com.evtetec.api.unison.raw.Link
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Body (
    val plaintext: String?,
    val behaviors: List<BodyBehaviour>?,
    val links: List<Link>? = null,
    val styling: List<FormattedTextSpanStyle>? = null
)
