/*
 * Describes a facet in which every field is optional, including its nested options list and a
 * value range.
 */
package com.evtetec.api.unison.raw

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
){
}
