/*
 * Facet option data; it repeats Facet's fields except id's siblings options, all nullable.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacetOption(
    val id: String?,
    val queryName: String?,
    val text: String?,
    val selectionType: String?,
    val selected: Boolean?,
    val range: FacetRange?,
    val configuration: String?
)
