/*
 * Caption text with optional links and styling spans; JSON key "plaintext" maps to plainText, and
 * every field may be null.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.FormattedTextSpanStyle
import com.evtetec.api.unison.raw.Link
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class Caption(
    @Json(name = "plaintext") val plainText: String?,
    val links: List<Link>?,
    val styling: List<FormattedTextSpanStyle>?
)
