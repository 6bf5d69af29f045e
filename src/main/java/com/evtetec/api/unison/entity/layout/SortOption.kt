package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonClass

/**
 * A sort.
 */
@JsonClass(generateAdapter = true)
data class SortOption(
        /**
         * The sort display string
         */
        val text: String?,
        /**
         * The sort value
         */
        val value: String?
)
