package com.evtetec.model.core

/**
 * Defines a taxonomy topic
 *
 * @property identifier Taxonomy identifier
 * @property type Taxonomy type
 * @property title Taxonomy title
 */
data class Taxonomy2 constructor(val identifier: String? = null, val type: String? = null,
  val title: String? = null) {
  /**
   * Labels the type Taxonomy, dropping the 2 suffix; null fields print as null.
   */
  override fun toString(): String {
    return "Taxonomy(identifier=$identifier, type=$type, title=$title)"
  }
}
