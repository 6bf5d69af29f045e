package com.evtetec.api.unison.entity.layout

import com.evtetec.api.unison.raw.Vertical
import com.squareup.moshi.JsonClass

/**
 * The view options.
 */
@JsonClass(generateAdapter = true)
data class ViewOption(
        /**
         * The title
         */
        val title: String?,
        /**
         * The vertical query name
         */
        val queryName: String?,
        /**
         * The selected value
         */
        val selectedValue: String?,
        val verticals: List<Vertical>?
)
