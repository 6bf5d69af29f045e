/*
 * Optional action, category and title, each defaulting to null.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetadataTag(
    val action: Action? = null,
    val category: String? = null,
    val title: String? = null,
)
