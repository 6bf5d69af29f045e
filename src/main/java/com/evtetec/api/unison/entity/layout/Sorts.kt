package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonClass

/**
 * The sort options.
 */
@JsonClass(generateAdapter = true)
data class Sorts(
        val queryName: String?,
        val verticals: List<SortOption>?
)
