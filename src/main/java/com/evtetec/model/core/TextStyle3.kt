package com.evtetec.model.core

/**
 * Types of styles that can be applied to segments of text
 */
enum class TextStyle3 {
  /**
   * Declaration order defines ordinals and natural ordering, so reordering changes both.
   */
  UPPERCASE,
  LOWERCASE,
  UNDERLINE,
  BOLD,
  ITALIC,
  LINK,
  STRIKETHROUGH
}
