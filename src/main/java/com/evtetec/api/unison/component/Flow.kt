/*
 * Optionally identified list of components with tags; absent lists decode as empty.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Flow(
  public val id: String?,
  public val components: List<Component<*>> = emptyList(),
  public val tags: List<String> = emptyList()
)
