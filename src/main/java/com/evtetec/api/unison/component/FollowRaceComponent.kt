/*
 * Component holding a FollowRace payload; refresh defaults to null and tags to an empty list.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.elections.FollowRace
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowRaceComponent(
  val type: String,
  override val data: FollowRace,
  val refresh: Updates? = null,
  val tags: List<String> = listOf(),
) : Component<FollowRace>
