/*
 * Describes a styled text range by start and length, with optional style id and colour, compared
 * by value on all four fields.
 */
package com.evtetec.model.core

/**
 * Model representing a range of styles to apply
 */
class TextSpanStyle2 constructor(
  val startIndex: Int,
  val length: Int,
  val styleId: String?,
  val color: HexColors?
) {

  /**
   * Start plus length, so start 3 with length 4 gives 7.
   */
  fun getEndIndex(): Int {
    return startIndex + length
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is TextSpanStyle2) return false

    if (startIndex != other.startIndex) return false
    if (length != other.length) return false
    if (styleId != other.styleId) return false
    if (color != other.color) return false

    return true
  }

  /**
   * Combines fields in the same order as equals, with a null style id or colour contributing 0.
   */
  override fun hashCode(): Int {
    var result = startIndex
    result = 31 * result + length
    result = 31 * result + (styleId?.hashCode() ?: 0)
    result = 31 * result + (color?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "TextSpanStyle(startIndex=$startIndex, length=$length, styleId=$styleId, color=$color)"
  }
}
