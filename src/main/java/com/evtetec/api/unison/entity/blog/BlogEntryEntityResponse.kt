/*
 * Response body wrapping a single non-null blog entry, read by Moshi.
 */
package com.evtetec.api.unison.entity.blog

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlogEntryEntityResponse(
    val blogEntry: BlogEntry
)
