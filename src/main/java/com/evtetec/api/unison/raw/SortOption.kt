/*
 * Pairs optional display text with an optional value string.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SortOption(
        val text: String?,
        val value: String?
)
