package com.evtetec.model.core

/**
 * Represents some formatted text
 *
 * @property start Start index
 * @property length Number of characters that are affected by this style
 * @property style [TextStyle3] that changes this text
 * @property url URL value
 */
data class FormattedTextSpan constructor(
  val start: Int,
  val length: Int,
  val style: TextStyle3,
  val url: String = ""
)
