/*
 * Holds one congress result entry: required title, subtitle and details, with optional trailing
 * text and description.
 */
package com.evtetec.api.unison.raw.elections.liveactivity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CongressElectionResult(
  val title: String,
  val subtitle: String,
  val trailing: String?,
  val description: Paragraph?,
  val details: List<CongressElectionResultDetail>
)
