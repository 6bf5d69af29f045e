/*
 * Selected sort, filters and view options for a feed; every field may be absent, defaulting to
 * null or to an empty list.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentSiftingInfo (

        val selectedSort: String? = null,
        val selectedFilters: List<SelectedFilter> = emptyList(),
        val selectedViewOptions: List<SelectedViewOption> = emptyList()
)
