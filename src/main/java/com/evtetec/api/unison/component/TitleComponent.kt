/*
 * Moshi-annotated holder of a type string, Title data and optional refresh.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TitleComponent(
  public val type: kotlin.String,
  public override val data: Title,
  val refresh: Updates? = null,
) : Component<Title>
