/*
 * Holds one section of a group card: optional actions, primary and secondary text, thumbnail,
 * logo, badge and tags, marked immutable for Compose.
 */
package com.evtetec.model.core

import androidx.compose.runtime.Immutable

@Immutable
data class GroupCardSection2(
    val actions: Actions2?,
    val primaryText: String?,
    val secondaryText: String?,
    val thumbnail: Image2?,
    val logo: Image2?,
    val icon: AvailabilityBadge2?,
    val tags: List<String>? = null,
    val id: String = ""
) {
  /**
   * The printed name is GroupCardSection, which matches the typealias rather than the class name.
   */
  override fun toString(): String {
    return "GroupCardSection(actions=$actions, primaryText=$primaryText, secondaryText=$secondaryText, thumbnail=$thumbnail, logo=$logo, icon=$icon, tags=$tags, id=$id)"
  }
}

/** The name some callers use for [GroupCardSection2]. */
typealias GroupCardSection = GroupCardSection2
