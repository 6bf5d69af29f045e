/*
 * Component carrying a Flow, so one flow can nest inside another flow's component list.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FlowComponent(
  val type: String,
  override val data: Flow,
  public val refresh: Updates? = null,
  public val tags: List<String> = emptyList()
) : Component<Flow>
