/*
 * Names the node kinds of a condition tree, which Moshi serializes as lowercase strings.
 */
package com.evtetec.api.conditionevaluator.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ConditionType {
  @Json(name = "and")
  AND,

  @Json(name = "not")
  NOT,

  @Json(name = "or")
  OR,

  @Json(name = "expression")
  EXPRESSION
}
