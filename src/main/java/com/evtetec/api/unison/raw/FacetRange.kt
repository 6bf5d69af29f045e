/*
 * Holds a range as required min and max strings.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacetRange (
  val min: String,
  val max: String
){
}
