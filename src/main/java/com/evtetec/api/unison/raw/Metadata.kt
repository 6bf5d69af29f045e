/*
 * Holds fifteen metadata fields. Ten are nullable with no default and must be passed.
 * contentPackages, flags and access default to empty lists, and shareTitle and origin default to
 * null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Metadata(
  val accessibilityCaption: String?,
  val canonicalUrl: String?,
  val container: List<Container>?,
  val contentPackages: List<ContentPackage> = listOf(),
  val contributors: List<Contributor>?,
  val created: String?,
  val excerpt: String?,
  val flags: List<String> = listOf(),
  val layoutUrl: String?,
  val modified: String?,
  val published: String?,
  val taxonomy: List<Taxonomy>?,
  val access: List<String> = listOf(),
  val shareTitle: String? = null,
  val origin: Origin? = null
)
