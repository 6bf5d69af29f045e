/*
 * Describes a photo whose metadata is required while every other field, including the links and
 * styling lists, may be null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Photo(
        val id: String?,
        val image: Image?,
        val title: String?,
        val metadata: Metadata,
        val caption: String?,
        val credit: String?,
        val type: String?,
        val links: List<Link>?,
        val styling : List<FormattedTextSpanStyle>?
)
