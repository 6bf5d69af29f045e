/*
 * Component whose payload is an Empty value, labelled by a type string.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class EmptyComponent(
  val type: String,
  override val `data`: Empty
) : Component<Empty>
