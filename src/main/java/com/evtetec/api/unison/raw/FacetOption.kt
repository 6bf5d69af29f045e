/*
 * Describes one facet option in which every field is optional, including a range and a selected
 * range.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacetOption(
  val id: String?,
  val queryName: String?,
  val text: String?,
  val selectionType: String?,
  val selected: Boolean?,
  val range: FacetRange?,
  val selectedRange: FacetRange?,
  val configuration: String?
) {
}
