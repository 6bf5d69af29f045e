/*
 * Holds the shared metadata of a content item as an immutable value also mapped for Room, where
 * the fields marked Ignore are left out of storage; convenience booleans are derived from the
 * stored flag strings.
 */
package com.evtetec.model.core

import androidx.compose.runtime.Immutable
import androidx.room.ColumnInfo
import androidx.room.Ignore

/**
 * Common Metadata fields
 */
@Immutable
data class Metadata2 constructor(
  val canonicalUrl: String?,
  @Ignore val contributors: List<Contributor2>,
  val excerpt: String?,
  private val accessibilityCaption: String?,
  @Ignore val taxonomy: List<Taxonomy2>,
  @Ignore val container: List<Container2>,
  val flags: List<String>,
  val created: String?,
  val published: String?,
  val modified: String?,
  @ColumnInfo(defaultValue = "UNGATED") val access: AccessLevel,
  @Ignore val contentPackages: List<ContentPackage2>,
  val shareTitle: String?,
  @Ignore val origin: Origin2?
) {
  @get:Ignore
  val downloadable: Boolean by lazy { flags.contains("downloadable") }

  @get:Ignore
  val sharable: Boolean by lazy { flags.contains("sharable") }

  @get:Ignore
  val bookmarkable: Boolean by lazy { flags.contains("bookmarkable") }

  @get:Ignore
  val premium: Boolean by lazy { flags.contains("premium") }

  /**
   * Needs the exact element orientation:vertical, not a prefix.
   */
  @get:Ignore
  val verticalOrientation: Boolean by lazy { flags.contains("orientation:vertical") }

  override fun toString(): String {
    return "Metadata(canonicalUrl=$canonicalUrl, contributors=$contributors, excerpt=$excerpt, " +
      "accessibilityCaption=$accessibilityCaption, taxonomy=$taxonomy, container=$container, " +
      "flags=$flags, created=$created, published=$published, modified=$modified, access=$access, " +
      "contentPackages=$contentPackages, shareTitle=$shareTitle, origin=$origin)"
  }
}

/** The name some callers use for [Metadata2]. */
typealias Metadata = Metadata2
