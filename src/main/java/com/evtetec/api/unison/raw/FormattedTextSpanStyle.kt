/*
 * Describes a styled span with an optional start, length and TextStyle2 style.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormattedTextSpanStyle(
  val start: Int?,
  val length: Int?,
   val style: TextStyle2?
){
}
