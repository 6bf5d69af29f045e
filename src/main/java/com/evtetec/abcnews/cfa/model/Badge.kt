/*
 * A required title, with tags that default to an empty list.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Badge(
    val title: String,
    val tags: List<String> = emptyList()
)
