/*
 * BodyBehaviour holding a type string and integer collapsed counts for lines and characters.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ExpandableBodyBehaviour(
  val type: String,
  public val collapsedLineCount: Int,
  public val collapsedCharacterCount: Int
) : BodyBehaviour
