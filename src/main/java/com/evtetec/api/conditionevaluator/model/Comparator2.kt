/*
 * Names the comparison operators a condition may use; constants without @Json are matched by their
 * exact Kotlin names.
 */
package com.evtetec.api.conditionevaluator.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class Comparator {
  CONTAINS,
  IN,

  @Json(name = ">")
  GT,

  @Json(name = "<")
  LT,

  @Json(name = "==")
  EQUALS,

  @Json(name = "!=")
  NOT_EQUALS,
  EMPTY
}
