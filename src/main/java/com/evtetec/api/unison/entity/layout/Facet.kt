/*
 * Facet data with all eight fields nullable, so any subset of keys can be decoded without failing.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Facet(
    val id: String?,
    val queryName: String?,
    val text: String?,
    val selectionType: String?,
    val selected: Boolean?,
    val options: List<FacetOption>?,
    val range: FacetRange?,
    val configuration: String?
)
