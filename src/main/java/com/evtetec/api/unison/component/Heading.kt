/*
 * Heading text with nullable plaintext; level, links and alignment are optional and default to
 * null.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Link
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Heading(
    val plaintext: String?,
    val level: String? = null,
    val links: List<Link>? = null,
    val alignment: String? = null,
)
