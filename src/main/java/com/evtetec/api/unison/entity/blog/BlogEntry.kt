/*
 * Blog entry record with a required id and metadata and a nullable title, mapped to JSON by Moshi.
 */
package com.evtetec.api.unison.entity.blog

import com.evtetec.api.unison.raw.Metadata
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlogEntry(
    val id: String,
    val title: String?,
    val metadata: Metadata
)
