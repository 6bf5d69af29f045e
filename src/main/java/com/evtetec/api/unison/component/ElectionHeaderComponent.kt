/*
 * Wraps an ElectionHeader as a Component with a type string, an optional refresh and tags.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.elections.ElectionHeader
import com.squareup.moshi.JsonClass

/**
 * When the JSON omits them, refresh becomes null and tags an empty list.
 */
@JsonClass(generateAdapter = true)
public data class ElectionHeaderComponent(
  val type: String,
  override val data: ElectionHeader,
  public val refresh: Updates? = null,
  public val tags: List<String> = emptyList()
) : Component<ElectionHeader>
