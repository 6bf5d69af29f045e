/*
 * Holds one row of a congress result; bottomText is its only parameter with a default, which is
 * why its adapter needs a separate default-constructor path.
 */
package com.evtetec.api.unison.raw.elections.liveactivity

import com.evtetec.api.unison.raw.Badge
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CongressElectionResultDetail(
  val leadingText: String,
  val showCheck: Boolean?,
  val checkStyle: String?,
  val trailingParagraphs: List<Paragraph>,
  val progressBar: ProgressBar?,
  val bottomText: String? = null,
  val leadingBadge: Badge?,
  val showRunoff: Boolean?
)
