/*
 * Wraps RecentProjections as a Component with a type string, a refresh value defaulting to null,
 * and a tags list defaulting to empty.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.elections.RecentProjections
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RecentProjectionComponent(
  public val type: String,
  public override val `data`: RecentProjections,
  public val refresh: Updates? = null,
  public val tags: List<String> = emptyList()
) : Component<RecentProjections>
