/*
 * Holds a required date string with optional semantics and format strings.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Date (
  val value: String,
  val semantics: String?,
  val format: String?
){
}
